/*
 * Holds one mutable int, readable through the public field or getValue.
 */
package com.tellalor.sing.service.room.basicmgr;

public class IntHolderX {
    public int value;

    public IntHolderX(int value) {
        this.value = value;
    }

    public int getValue() { return value; }
}
