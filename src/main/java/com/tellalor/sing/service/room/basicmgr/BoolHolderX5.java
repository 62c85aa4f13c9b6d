package com.tellalor.sing.service.room.basicmgr;

/**
 * The value is public and mutable, so getValue reflects later writes.
 */
public class BoolHolderX5 {
    public boolean value;

    public BoolHolderX5(boolean value) {
        this.value = value;
    }

    public boolean getValue() { return value; }
}
