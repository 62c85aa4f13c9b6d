/*
 * Carries one mode value, fixed at construction and returned unchanged by getValue.
 */
package com.tellalor.sing.service.room.basicmgr;

/**
 * 切换房间模式: the new mode.
 */
public class SwitchRoomModeEvent {
    private final int value;

    public SwitchRoomModeEvent(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
