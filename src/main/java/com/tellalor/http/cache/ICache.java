/*
 * Declares a response store addressed by a nullable string key. getCache and putCache may both
 * return null, putCache hands back an OkHttp CacheRequest, and entries are dropped one key at a
 * time or all together; every operation can throw IOException.
 */
package com.tellalor.http.cache;

import java.io.IOException;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.internal.cache.CacheRequest;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 描述： 缓存空间的定义
 */
public interface ICache {

    public abstract @Nullable Response getCache(@Nullable String key, @NotNull Request request) throws IOException;

    public abstract @Nullable CacheRequest putCache(@Nullable String key, @NotNull Response response) throws IOException;

    public abstract void remove(@Nullable String key) throws IOException;

    public abstract void removeAll() throws IOException;
}
