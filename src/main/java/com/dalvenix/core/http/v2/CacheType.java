package com.dalvenix.core.http.v2;

/**
 * How a request uses the HTTP cache: read the cache first, ask the network first (falling back
 * to the cache), or the network only.
 */
public enum CacheType {
    CacheFirst,
    NetFirst,
    NetOnly
}
