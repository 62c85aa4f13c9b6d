package com.tellalor.sing.service.room.basicmgr;

/**
 * Result of setting or removing a room president: success, the error message, the player and
 * the operation (type).
 */
public class PresidentChangedEvent {
    private final boolean success;
    private final String message;
    private final long playerId;
    private final int type;

    public PresidentChangedEvent(boolean success, String message, long playerId, int type) {
        this.success = success;
        this.message = message;
        this.playerId = playerId;
        this.type = type;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public long getPlayerId() {
        return playerId;
    }

    public int getType() {
        return type;
    }
}
