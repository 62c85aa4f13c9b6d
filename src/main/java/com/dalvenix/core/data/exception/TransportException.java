package com.dalvenix.core.data.exception;

/**
 * A request that no transport could take (TransmitCenter has no task factory yet).
 */
public class TransportException extends DataException {

    public TransportException() {
        super(-1, "no transport");
    }
}
