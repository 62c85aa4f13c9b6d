package com.lansabex.bridge.type;

/**
 * Receives the value of a script run in a page, or the error that stopped it (then the value is
 * null).
 */
public interface JSReturnCallback {
    void returnCallback(Object returnValue, JSError jsError);
}
