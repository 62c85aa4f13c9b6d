package com.tellalor.sing.service.room.basicmgr;

/**
 * 麦上玩家开/关麦: the player, the new on/off value (1 = speaking) and the chair. type is the
 * chair, as the room owner's screens read it.
 */
public class SpeakOnOffEvent {
    private final long playerId;
    private final int onOff;
    private final int chairId;

    public SpeakOnOffEvent(long playerId, int onOff, int chairId) {
        this.playerId = playerId;
        this.onOff = onOff;
        this.chairId = chairId;
    }

    public long getPlayerId() {
        return playerId;
    }

    public boolean isSpeaking() {
        return onOff == 1;
    }

    public int getChairId() {
        return chairId;
    }

    public int getType() {
        return chairId;
    }
}
