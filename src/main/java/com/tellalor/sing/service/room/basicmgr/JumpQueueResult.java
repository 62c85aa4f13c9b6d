/*
 * Immutable holder for a single result code, returned unchanged by getCode.
 */
package com.tellalor.sing.service.room.basicmgr;

/**
 * 插队结果: 0 on success.
 */
public class JumpQueueResult {
    private final int code;

    public JumpQueueResult(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
