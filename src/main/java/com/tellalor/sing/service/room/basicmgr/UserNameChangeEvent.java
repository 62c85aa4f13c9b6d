package com.tellalor.sing.service.room.basicmgr;

/**
 * 麦上玩家改名; type is the chair, as the room owner's screens read it.
 */
public class UserNameChangeEvent {
    private final int chairId;

    public UserNameChangeEvent(int chairId) {
        this.chairId = chairId;
    }

    public int getChairId() {
        return chairId;
    }

    public int getType() {
        return chairId;
    }
}
