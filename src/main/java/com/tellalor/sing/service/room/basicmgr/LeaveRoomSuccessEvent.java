/*
 * Immutable wrapper for a single result code, set once and returned by getCode.
 */
package com.tellalor.sing.service.room.basicmgr;

/**
 * 离开房间成功: the result code (0).
 */
public class LeaveRoomSuccessEvent {
    private final int code;

    public LeaveRoomSuccessEvent(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
