package com.dalvenix.core.data.exception;

/**
 * An answer that arrived but could not be decoded; it keeps the error code the decoder gave.
 */
public class ParseException extends DataException {

    public ParseException(int errorCode, String detailMessage) {
        super(errorCode, detailMessage);
    }
}
