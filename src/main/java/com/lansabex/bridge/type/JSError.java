package com.lansabex.bridge.type;

/**
 * An error met while running script in a page.
 */
public class JSError {
    private final String message;

    public JSError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "JSError{" + message + "}";
    }
}
