/*
 * Mutable event object pairing a room id with a rank type integer; the constructor sets both, and
 * each field has its own getter and setter.
 */
package com.tellalor.sing.app.room.rank.data;

public final class EnterRoomEvent
{
    private long roomId;
    private int rankType;

    public EnterRoomEvent(long roomId, int rankType)
    {
        this.roomId = roomId;
        this.rankType = rankType;
    }

    public final int getRankType()
    {
        return this.rankType;
    }

    public final long getRoomId()
    {
        return this.roomId;
    }

    public final void setRankType(int rankType)
    {
        this.rankType = rankType;
    }

    public final void setRoomId(long roomId)
    {
        this.roomId = roomId;
    }
}
