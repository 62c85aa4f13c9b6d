package com.tellalor.sing.service.room.basicmgr;

import pb.nano.JmRoomExt;

/**
 * 麦位禁麦状态变化: 服务器广播与对应的麦位. status (also read as type) is the broadcast's ban state.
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
        return chairSpeak.chairBanSpeak;
    }

    public int getType() {
        return chairSpeak.chairBanSpeak;
    }
}
