/*
 * Carries one room id, fixed in the constructor and returned unchanged by getRoomId.
 */
package com.tellalor.sing.service.room.basicmgr;

/**
 * 下一个有奖励的房间.
 */
public class NextRewardRoomEvent {
    private final long roomId;

    public NextRewardRoomEvent(long roomId) {
        this.roomId = roomId;
    }

    public long getRoomId() {
        return roomId;
    }
}
