/*
 * Carries a single boolean flag, set by the constructor and read through getFlag.
 */
package com.tellalor.sing.service.room.basicmgr;

public class GoldMicChairEmptyEvent {
    public boolean flag;

    public GoldMicChairEmptyEvent(boolean flag) {
        this.flag = flag;
    }

    public boolean getFlag() { return flag; }
}
