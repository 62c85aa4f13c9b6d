/*
 * Immutable holder for one result code, read back unchanged through getCode.
 */
package com.tellalor.sing.service.room.basicmgr;

/**
 * 下麦结果: 0 on success.
 */
public class LeaveChairResult {
    private final int code;

    public LeaveChairResult(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
