/*
 * Immutable pairing of a failure message with its error code, both fixed at construction.
 */
package com.tellalor.sing.service.room.basicmgr;

/**
 * 上麦排队失败: the server's message and error code.
 */
public class MicQueueFailedEvent {
    private final String message;
    /**
     * Set independently of the message, and the two are not checked against each other.
     */
    private final int code;

    public MicQueueFailedEvent(String message, int code) {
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
