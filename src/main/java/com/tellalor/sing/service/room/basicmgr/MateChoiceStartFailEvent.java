/*
 * Immutable wrapper around one failure message, kept as passed with no null check, and returned
 * unchanged.
 */
package com.tellalor.sing.service.room.basicmgr;

/**
 * 心动选择开始失败: the server's message.
 */
public class MateChoiceStartFailEvent {
    private final String message;

    public MateChoiceStartFailEvent(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
