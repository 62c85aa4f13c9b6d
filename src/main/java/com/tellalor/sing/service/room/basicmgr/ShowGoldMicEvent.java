package com.tellalor.sing.service.room.basicmgr;

/**
 * 显示/隐藏金麦位: whether the host seat is enabled.
 */
public class ShowGoldMicEvent {
    private final boolean value;

    public ShowGoldMicEvent(boolean value) {
        this.value = value;
    }

    public boolean getValue() {
        return value;
    }
}
