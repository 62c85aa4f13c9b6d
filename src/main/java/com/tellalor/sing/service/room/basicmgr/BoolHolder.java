package com.tellalor.sing.service.room.basicmgr;

/**
 * Holds one boolean.
 */
public class BoolHolder {
    private final boolean value;

    public BoolHolder(boolean value) {
        this.value = value;
    }

    public boolean getValue() {
        return value;
    }
}
