package com.tellalor.sing.service.room.basicmgr;

/**
 * 麦位操作: the chair and the player who operates it.
 */
public class ChairOperatorEvent {
    private final int chairId;
    private final long operatorId;

    public ChairOperatorEvent(int chairId, long operatorId) {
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
