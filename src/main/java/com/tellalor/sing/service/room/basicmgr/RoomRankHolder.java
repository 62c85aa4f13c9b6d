/*
 * Wraps a JmGetRoomRankRes given at construction, readable through the public rankRes field or
 * getRankRes.
 */
package com.tellalor.sing.service.room.basicmgr;

import pb.nano.JmRoomExt;

public class RoomRankHolder {


    public JmRoomExt.JmGetRoomRankRes rankRes;

    public JmRoomExt.JmGetRoomRankRes getRankRes() {
        return rankRes;
    }


    public RoomRankHolder(JmRoomExt.JmGetRoomRankRes rankRes) {
        this.rankRes = rankRes;
    }


}
