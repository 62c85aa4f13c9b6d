package com.tellalor.sing.service.room.basicmgr;

/**
 * 进房成功. type 0: full enter, with the room's heat; type 1: re-entering the current room.
 */
public class RoomJoinEvent {
    private final int type;
    private final long heat;

    public RoomJoinEvent(int type) {
        this(type, 0L);
    }

    public RoomJoinEvent(int type, long heat) {
        this.type = type;
        this.heat = heat;
    }

    public int getType() {
        return type;
    }

    public long getHeat() {
        return heat;
    }
}
