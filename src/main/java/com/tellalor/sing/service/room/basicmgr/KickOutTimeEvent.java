/*
 * Immutable pair of a kick duration and the target player's id, both set in the constructor.
 */
package com.tellalor.sing.service.room.basicmgr;

/**
 * 选定的踢人时长: seconds and the player to kick.
 */
public class KickOutTimeEvent {
    /**
     * Kept in seconds as chosen, with no conversion or bounds check here.
     */
    private final long seconds;
    private final long userId;

    public KickOutTimeEvent(long seconds, long userId) {
        this.seconds = seconds;
        this.userId = userId;
    }

    public long getSeconds() {
        return seconds;
    }

    public long getUserId() {
        return userId;
    }
}
