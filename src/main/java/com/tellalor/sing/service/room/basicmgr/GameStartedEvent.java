/*
 * Carries a single started flag, fixed at construction and returned as is by getValue.
 */
package com.tellalor.sing.service.room.basicmgr;

/**
 * 房间游戏已开始 (true) 或未开始.
 */
public class GameStartedEvent {
    private final boolean value;

    public GameStartedEvent(boolean value) {
        this.value = value;
    }

    public boolean getValue() {
        return value;
    }
}
