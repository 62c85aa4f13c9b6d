package com.tellalor.sing.service.room.basicmgr;

/**
 * 麦位陪伴状态变化: the chair.
 */
public class AccompanyChangeEvent {
    private final int chairId;

    public AccompanyChangeEvent(int chairId) {
        this.chairId = chairId;
    }

    public int getChairId() {
        return chairId;
    }
}
