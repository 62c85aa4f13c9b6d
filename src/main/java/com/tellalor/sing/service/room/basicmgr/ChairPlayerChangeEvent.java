/*
 * Immutable value object for one chair's seating change; every field is final, set once in the
 * constructor, and returned unchanged by its getter.
 */
package com.tellalor.sing.service.room.basicmgr;

import pb.nano.JmRoomExt;

/**
 * 麦位上的玩家变化: 麦位, 是否有人上麦, 以及麦上的玩家 (下麦时为 null).
 */
public class ChairPlayerChangeEvent {
    private final int chairId;
    private final boolean playerSeated;
    /**
     * The constructor does not check this against playerSeated, so test isPlayerSeated before
     * reading it.
     */
    private final JmRoomExt.JmScenePlayer player;

    public ChairPlayerChangeEvent(int chairId, boolean playerSeated, JmRoomExt.JmScenePlayer player) {
        this.chairId = chairId;
        this.playerSeated = playerSeated;
        this.player = player;
    }

    public int getChairId() {
        return chairId;
    }

    public boolean isPlayerSeated() {
        return playerSeated;
    }

    public JmRoomExt.JmScenePlayer getPlayer() {
        return player;
    }
}
