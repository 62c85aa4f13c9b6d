package com.tellalor.sing.service.room.basicmgr;

import pb.nano.JmRoomExt;

/**
 * 麦位禁麦状态变化: 服务器广播与对应的麦位. status is the broadcast's ban state; type is the chair
 * (the room owner's screens check for chairs 0 and 1).
 */
public class ChairSpeakChangeEvent {
    private final JmRoomExt.JmBroadcastChairSpeak chairSpeak;
    private final int chairId;

    public ChairSpeakChangeEvent(JmRoomExt.JmBroadcastChairSpeak chairSpeak, int chairId) {
        this.chairSpeak = chairSpeak;
        this.chairId = chairId;
    }

    public JmRoomExt.JmBroadcastChairSpeak getChairSpeak() {
        return chairSpeak;
    }

    public int getChairId() {
        return chairId;
    }

    public int getStatus() {
        return chairSpeak.chairBanSpeak ? 1 : 0;
    }

    public int getType() {
        return chairId;
    }
}
