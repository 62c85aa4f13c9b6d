package com.dalvenix.core.data.exception;

/**
 * An error the server answered with: its ret code and description.
 */
public class MarsError extends DataException {

    public MarsError(int errorCode, String detailMessage) {
        super(errorCode, detailMessage);
    }
}
