/*
 * Carries one boolean flag, set in the constructor and returned as is by getFlag.
 */
package com.tellalor.sing.service.room.basicmgr;

/**
 * 房间是否有红包.
 */
public class RedEnvelopeFlagEvent {
    private final boolean flag;

    public RedEnvelopeFlagEvent(boolean flag) {
        this.flag = flag;
    }

    public boolean getFlag() {
        return flag;
    }
}
