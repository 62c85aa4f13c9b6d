package com.tellalor.sing.service.room.basicmgr;

/**
 * 麦位状态变化 (服务器广播): 麦位与它的新状态. type is the chair, as the room owner's screens read it.
 */
public class ChairStatusChangeEvent {
    private final int chairId;
    private final int status;

    public ChairStatusChangeEvent(int chairId, int status) {
        this.chairId = chairId;
        this.status = status;
    }

    public int getChairId() {
        return chairId;
    }

    public int getType() {
        return chairId;
    }

    public int getStatus() {
        return status;
    }
}
