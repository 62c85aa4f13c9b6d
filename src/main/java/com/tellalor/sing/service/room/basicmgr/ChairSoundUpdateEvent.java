/*
 * Immutable pairing of a chair with a volume reading, both fixed at construction and returned as
 * is by the two getters.
 */
package com.tellalor.sing.service.room.basicmgr;

import pb.nano.JmRoomExt;

/**
 * 麦位音量更新: the chair and its current volume.
 */
public class ChairSoundUpdateEvent {
    private final JmRoomExt.JmChair chair;
    /**
     * Stored as given, with no range enforced here.
     */
    private final int volume;

    public ChairSoundUpdateEvent(JmRoomExt.JmChair chair, int volume) {
        this.chair = chair;
        this.volume = volume;
    }

    public JmRoomExt.JmChair getChair() {
        return chair;
    }

    public int getVolume() {
        return volume;
    }
}
