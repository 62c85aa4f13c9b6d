/*
 * Names four cache modes as string constants whose values equal their field names, so modes can be
 * compared as plain strings; the private constructor leaves INSTANCE as the only object created
 * here.
 */
package com.tellalor.http.cache;

import org.jetbrains.annotations.NotNull;

/**
 * 描述： 缓存的几种模式
 */
public final class CacheMode {

    private CacheMode() {
    }

    @NotNull
    public static final String ONLY_NETWORK   = "ONLY_NETWORK";
    @NotNull
    public static final String READ_CACHE_FIRST = "READ_CACHE_FIRST";
    @NotNull
    public static final String NETWORK_FIRST  = "NETWORK_FIRST";
    @NotNull
    public static final String ONLY_CACHE     = "ONLY_CACHE";
    @NotNull
    public static final CacheMode INSTANCE = new CacheMode();
}
