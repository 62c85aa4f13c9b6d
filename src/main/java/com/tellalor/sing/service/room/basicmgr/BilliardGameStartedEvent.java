package com.tellalor.sing.service.room.basicmgr;

/**
 * 台球游戏已开始 (true).
 */
public class BilliardGameStartedEvent {
    private final boolean value;

    public BilliardGameStartedEvent(boolean value) {
        this.value = value;
    }

    public boolean getValue() {
        return value;
    }
}
