package com.tellalor.sing.service.room.basicmgr;

/**
 * The flag is public and mutable, so getFlag reflects any later direct write.
 */
public class FlagHolder3 {
    public boolean flag;

    public FlagHolder3(boolean flag) {
        this.flag = flag;
    }

    public boolean getFlag() { return flag; }
}
