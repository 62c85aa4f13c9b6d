package com.tellalor.sing.service.room.basicmgr;

/**
 * 设置房间背景: the background drawable and whether the mask over it shows.
 */
public class SetRoomBgEvent {
    private final int bg;
    private final boolean value;

    public SetRoomBgEvent(int bg, boolean value) {
        this.bg = bg;
        this.value = value;
    }

    public int getBg() {
        return bg;
    }

    public boolean getValue() {
        return value;
    }
}
