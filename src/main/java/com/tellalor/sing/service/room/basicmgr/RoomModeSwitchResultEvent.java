package com.tellalor.sing.service.room.basicmgr;

/**
 * Result of switching the room mode.
 */
public class RoomModeSwitchResultEvent {
    private final boolean success;

    public RoomModeSwitchResultEvent(boolean success) {
        this.success = success;
    }

    public boolean isSuccess() {
        return success;
    }
}
