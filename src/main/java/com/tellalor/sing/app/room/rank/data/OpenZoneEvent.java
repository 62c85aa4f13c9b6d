/*
 * Mutable event object carrying a player id and a rank type integer, both set by the constructor
 * and each readable or replaceable afterwards through its own getter and setter.
 */
package com.tellalor.sing.app.room.rank.data;

public final class OpenZoneEvent
{
    private long playerId;
    private int rankType;

    public OpenZoneEvent(long playerId, int rankType)
    {
        this.playerId = playerId;
        this.rankType = rankType;
    }

    public final long getPlayerId()
    {
        return this.playerId;
    }

    public final int getRankType()
    {
        return this.rankType;
    }

    public final void setPlayerId(long playerId)
    {
        this.playerId = playerId;
    }

    public final void setRankType(int rankType)
    {
        this.rankType = rankType;
    }
}
