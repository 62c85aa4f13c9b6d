package com.dalvenix.core.data.exception;

/**
 * A cache-only read that found nothing stored.
 */
public class CacheNotFoundError extends DataException {

    public CacheNotFoundError() {
        super(-1, "cache not found");
    }
}
