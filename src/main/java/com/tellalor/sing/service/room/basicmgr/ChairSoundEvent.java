package com.tellalor.sing.service.room.basicmgr;

import pb.nano.JmRoomExt;

/**
 * 麦位声音状态变化: the chair with its new sound state (read as chair or sound).
 */
public class ChairSoundEvent {
    private final JmRoomExt.JmChair chair;

    public ChairSoundEvent(JmRoomExt.JmChair chair) {
        this.chair = chair;
    }

    public JmRoomExt.JmChair getChair() {
        return chair;
    }

    public JmRoomExt.JmChair getSound() {
        return chair;
    }
}
