package com.tellalor.http.cache;

/**
 * How one request uses the cache, as its Custom-Cache-* headers say: mode (CacheMode), key, and
 * how long an entry stays good in milliseconds (-1000 for ever).
 */
public class CacheStrategy {
    public final String cacheMode;
    public final String cacheKey;
    public final long cacheTime;

    public CacheStrategy(String cacheMode, String cacheKey, long cacheTime) {
        this.cacheMode = cacheMode;
        this.cacheKey = cacheKey;
        this.cacheTime = cacheTime;
    }
}
