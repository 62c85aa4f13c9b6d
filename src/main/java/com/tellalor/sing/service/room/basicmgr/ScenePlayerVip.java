/*
 * Pairs a JmScenePlayer with a JmUserVipInfo as public fields with no getters.
 */
package com.tellalor.sing.service.room.basicmgr;

import pb.nano.JmRoomExt;

public class ScenePlayerVip {
    public JmRoomExt.JmScenePlayer player;
    public JmRoomExt.JmUserVipInfo vipInfo;

    public ScenePlayerVip(JmRoomExt.JmScenePlayer player, JmRoomExt.JmUserVipInfo vipInfo) {
        this.player = player;
        this.vipInfo = vipInfo;
    }
}
