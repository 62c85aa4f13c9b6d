/*
 * Immutable pair of a chair id and a player id, both set in the constructor and returned
 * unchanged.
 */
package com.tellalor.sing.service.room.basicmgr;

/**
 * 麦上玩家资料变化: the chair and the player on it.
 */
public class UserInfoChangeEvent {
    private final int chairId;
    /**
     * Not checked against the chair here.
     */
    private final long playerId;

    public UserInfoChangeEvent(int chairId, long playerId) {
        this.chairId = chairId;
        this.playerId = playerId;
    }

    public int getChairId() {
        return chairId;
    }

    public long getPlayerId() {
        return playerId;
    }
}
