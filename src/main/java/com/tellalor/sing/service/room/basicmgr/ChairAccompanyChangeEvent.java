package com.tellalor.sing.service.room.basicmgr;

/**
 * 麦位陪伴状态变化; type is the chair, as the room owner's screens read it.
 */
public class ChairAccompanyChangeEvent {
    private final int chairId;

    public ChairAccompanyChangeEvent(int chairId) {
        this.chairId = chairId;
    }

    public int getChairId() {
        return chairId;
    }

    public int getType() {
        return chairId;
    }
}
