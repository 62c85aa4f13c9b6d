/*
 * Enumerates four execution types named after cache and network use; no behaviour is attached
 * here.
 */
package com.dalvenix.core.http;

public enum CacheType {
        EXE_TYPE_CACHE_ONLY,
        EXE_TYPE_NET_ONLY,
        EXE_TYPE_CACHE_THEN_NET,
        EXE_TYPE_AS_CONFIG
    }
