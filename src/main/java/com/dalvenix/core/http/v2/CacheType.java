package com.dalvenix.core.http.v2;

/**
 * How a short-link request uses the HTTP cache (ShortLinkTransporter turns it into the
 * Custom-Cache-Mode header).
 */
public enum CacheType {
    NetOnly,
    NetFirst,
    CacheFirst
}
