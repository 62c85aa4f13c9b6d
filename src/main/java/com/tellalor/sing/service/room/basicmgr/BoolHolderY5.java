/*
 * Wraps one mutable boolean, readable through the public field or getValue.
 */
package com.tellalor.sing.service.room.basicmgr;

public class BoolHolderY5 {
    public boolean value;

    public BoolHolderY5(boolean value) {
        this.value = value;
    }

    public boolean getValue() { return value; }
}
