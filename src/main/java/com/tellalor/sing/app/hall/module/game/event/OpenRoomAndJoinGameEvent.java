/*
 * Mutable event object holding a room id (long) and a room pattern (int). Both are set in the
 * constructor and can be read or replaced through final getters and setters.
 */
package com.tellalor.sing.app.hall.module.game.event;

public final class OpenRoomAndJoinGameEvent {

    public OpenRoomAndJoinGameEvent(long roomId, int roomPattern) {
        this.roomId = roomId;
        this.roomPattern = roomPattern;
    }

    private long roomId;

    private int roomPattern;

    public final long getRoomId() {
        return this.roomId;
    }

    public final int getRoomPattern() {
        return this.roomPattern;
    }

    public final void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public final void setRoomPattern(int roomPattern) {
        this.roomPattern = roomPattern;
    }


}
