package com.tellalor.http.cache;

import java.io.IOException;

import okhttp3.Request;
import okio.Buffer;
import okio.ByteString;

/**
 * Reads a request's cache headers (Custom-Cache-Mode, -Time in seconds, -Key) into a
 * CacheStrategy. Without a mode there is none. Without a key, the key is the MD5 of the URL and
 * the body.
 */
public class CacheUtil {

    public static CacheStrategy getCacheStrategy(Request request) {
        String mode = request.header("Custom-Cache-Mode");
        if (mode == null || mode.isEmpty()) {
            return null;
        }
        long cacheTime = -1000L;
        String time = request.header("Custom-Cache-Time");
        if (time != null && !time.isEmpty()) {
            cacheTime = Long.parseLong(time) * 1000L;
        }
        String key = request.header("Custom-Cache-Key");
        if (key == null || key.isEmpty()) {
            key = defaultKey(request);
        }
        return new CacheStrategy(mode, key, cacheTime);
    }

    private static String defaultKey(Request request) {
        Buffer buffer = new Buffer();
        buffer.writeUtf8(request.url().toString());
        if (request.body() != null) {
            try {
                request.body().writeTo(buffer);
            } catch (IOException ignored) {
                // the URL alone is the key
            }
        }
        return ByteString.of(buffer.readByteArray()).md5().hex();
    }
}
