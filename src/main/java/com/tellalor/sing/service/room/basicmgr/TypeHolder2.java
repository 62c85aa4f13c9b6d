package com.tellalor.sing.service.room.basicmgr;

/**
 * Wraps one int type in a public, mutable field.
 */
public class TypeHolder2 {
    public int type;

    public TypeHolder2(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
