package com.tellalor.sing.service.room.basicmgr;

/**
 * Result of setting the chair score indicator: success and the operation that was asked for.
 */
public class ChairIndicatorSetEvent {
    private final boolean success;
    private final int operateType;

    public ChairIndicatorSetEvent(boolean success, int operateType) {
        this.success = success;
        this.operateType = operateType;
    }

    public boolean isSuccess() {
        return success;
    }

    public int getOperateType() {
        return operateType;
    }
}
