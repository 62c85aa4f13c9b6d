/*
 * Pairs an integer rank with a RoomHourRankRes message in a mutable holder whose public fields the
 * getters also return.
 */
package com.tellalor.sing.service.room.basicmgr;

import pb.nano.JmRoomExt;

public class HourRankEntry {
    public int rank;
    public JmRoomExt.RoomHourRankRes rankRes;

    public HourRankEntry(int rank2, JmRoomExt.RoomHourRankRes rankRes2) {
        rank = rank2;
        rankRes = rankRes2;
    }

    public int getRank() {
        return rank;
    }

    public JmRoomExt.RoomHourRankRes getRankRes() {
        return rankRes;
    }
}
