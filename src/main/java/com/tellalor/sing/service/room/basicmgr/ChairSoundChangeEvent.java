package com.tellalor.sing.service.room.basicmgr;

import pb.nano.JmRoomExt;

/**
 * 麦上玩家的声音开关变化: the chair (its player holds the new state) and the sound type.
 */
public class ChairSoundChangeEvent {
    private final JmRoomExt.JmChair chair;
    private final int soundType;

    public ChairSoundChangeEvent(JmRoomExt.JmChair chair, int soundType) {
        this.chair = chair;
        this.soundType = soundType;
    }

    public JmRoomExt.JmChair getChair() {
        return chair;
    }

    public int getSoundType() {
        return soundType;
    }
}
