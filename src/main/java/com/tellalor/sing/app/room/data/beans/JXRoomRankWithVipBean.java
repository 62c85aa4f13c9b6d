/*
 * Pairs a protobuf rank entry with the user's VIP info. Either part may be null until it is
 * assigned.
 */
package com.tellalor.sing.app.room.data.beans;

import pb.nano.JmCommonExt;
import pb.nano.JmRoomExt;

public class JXRoomRankWithVipBean {

    /**
     * Public fields and their getters and setters touch the same storage, so a direct write shows
     * up in the accessors.
     */
    public JmRoomExt.JmUserVipInfo mUserVipInfo;
    public JmCommonExt.JmRank mRank;
    public JmCommonExt.JmRank getRank() {
        return mRank;
    }

    public void setRank(JmCommonExt.JmRank rank) {
        this.mRank = rank;
    }


    public JmRoomExt.JmUserVipInfo getUserVipInfo() {
        return mUserVipInfo;
    }

    public void setUserVipInfo(JmRoomExt.JmUserVipInfo userVipInfo) {
        this.mUserVipInfo = userVipInfo;
    }
}
