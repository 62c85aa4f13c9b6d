package com.tellalor.sing.service.room.basicmgr;

/**
 * 离开房间失败: the room that could not be left (-1 when unknown).
 */
public class LeaveRoomFailEvent {
    private final long roomId;

    public LeaveRoomFailEvent(long roomId) {
        this.roomId = roomId;
    }

    public long getRoomId() {
        return roomId;
    }
}
