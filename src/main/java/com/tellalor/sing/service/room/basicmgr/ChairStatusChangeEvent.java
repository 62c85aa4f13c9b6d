package com.tellalor.sing.service.room.basicmgr;

/**
 * 麦位状态变化 (服务器广播): 麦位与它的新状态; subscribers read the status as type.
 */
public class ChairStatusChangeEvent {
    private final int chairId;
    private final int type;

    public ChairStatusChangeEvent(int chairId, int type) {
        this.chairId = chairId;
        this.type = type;
    }

    public int getChairId() {
        return chairId;
    }

    public int getType() {
        return type;
    }
}
