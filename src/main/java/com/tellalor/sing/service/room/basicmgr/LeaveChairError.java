/*
 * Immutable wrapper for one server error code, set at construction and returned by getCode.
 */
package com.tellalor.sing.service.room.basicmgr;

/**
 * 下麦失败: the server's error code.
 */
public class LeaveChairError {
    private final int code;

    public LeaveChairError(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
