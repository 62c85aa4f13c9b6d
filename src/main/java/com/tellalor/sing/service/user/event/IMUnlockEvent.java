package com.tellalor.sing.service.user.event;

/**
 * Paid chat with a player was unlocked (server push).
 */
public final class IMUnlockEvent {
    private final long playerId;

    public IMUnlockEvent(long playerId) {
        this.playerId = playerId;
    }

    public long getPlayerId() {
        return playerId;
    }
}
