package com.tellalor.sing.service.room.basicmgr;

/**
 * Wraps one boolean flag in a public, mutable field.
 */
public class FlagHolder2 {

    public boolean flag;

    public FlagHolder2(boolean flag) {
        this.flag = flag;
    }

    public boolean getFlag() {
        return flag;
    }
}
