package com.tellalor.sing.service.room.basicmgr;

/**
 * 被抱上麦: the chair and the manager who did it.
 */
public class ForcedOnMicEvent {
    private final int chairId;
    private final long operatorId;

    public ForcedOnMicEvent(int chairId, long operatorId) {
        this.chairId = chairId;
        this.operatorId = operatorId;
    }

    public int getChairId() {
        return chairId;
    }

    public long getOperatorId() {
        return operatorId;
    }
}
