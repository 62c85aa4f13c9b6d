package com.tellalor.sing.service.room.basicmgr;

/**
 * 清屏开关: true hides the room's animations.
 */
public class ClearScreenEvent {
    private final boolean flag;

    public ClearScreenEvent(boolean flag) {
        this.flag = flag;
    }

    public boolean getFlag() {
        return flag;
    }
}
