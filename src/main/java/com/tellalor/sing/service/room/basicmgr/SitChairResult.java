package com.tellalor.sing.service.room.basicmgr;

/**
 * Result of taking a chair: 0 on success.
 */
public class SitChairResult {
    private final int code;

    public SitChairResult(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
