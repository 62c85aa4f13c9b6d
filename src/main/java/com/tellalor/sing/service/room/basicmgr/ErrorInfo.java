/*
 * Holds an integer code with a message string, both public fields that are also exposed through
 * getters.
 */
package com.tellalor.sing.service.room.basicmgr;

public class ErrorInfo {
    public int code;
    public String message;

    public ErrorInfo(int code, String message) {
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
