/*
 * Holds one mutable long, readable through the public field or getValue.
 */
package com.tellalor.sing.service.room.basicmgr;

public class LongHolderU1 {
    public long value;

    public LongHolderU1(long value) {
        this.value = value;
    }

    public long getValue() { return value; }
}
