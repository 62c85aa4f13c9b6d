/*
 * Hands out one reusable StringBuilder per thread, held in a ThreadLocal.
 */
package com.tellalor.sing.util;

import java.util.regex.Pattern;

/**
 * An optimized StringBuilder manager via {@link ThreadLocal}.
 */
public class StringBuilderCache {
    public static final ThreadLocal<StringBuilder> builderHolder = new ThreadLocal<>();
    public static final ThreadLocal<byte[]> byteArrayHolder = new ThreadLocal<>();
    public static final Pattern plusPattern = Pattern.compile("\\+");

    public static StringBuilder obtainBuilder() {
        StringBuilder builder = builderHolder.get();
        if (builder == null) {
            builderHolder.set(builder = new StringBuilder());
        }
        // The builder is emptied on every call, so a thread must finish with one builder's text
        // before calling again: a second obtainBuilder call wipes what the first caller built.
        builder.delete(0, builder.length());

        return builder;
    }
}
