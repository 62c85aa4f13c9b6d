/*
 * Immutable pairing of an error message with its error code, both set once in the constructor.
 */
package com.tellalor.sing.service.room.basicmgr;

/**
 * 排麦操作失败: the server's message and error code.
 */
public class OptQueueError {
    private final String message;
    /**
     * Stored separately from the message, so it can be tested without parsing the text.
     */
    private final int code;

    public OptQueueError(String message, int code) {
        this.message = message;
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public int getCode() {
        return code;
    }
}
