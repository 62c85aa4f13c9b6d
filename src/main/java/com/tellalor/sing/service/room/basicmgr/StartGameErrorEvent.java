package com.tellalor.sing.service.room.basicmgr;

/**
 * Starting a room game failed: the server's error code and message.
 */
public class StartGameErrorEvent {
    private final int code;
    private final String message;

    public StartGameErrorEvent(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
