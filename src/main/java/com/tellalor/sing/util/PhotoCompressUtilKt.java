/*
 * Holds only the log tag constant for photo compression.
 */
package com.tellalor.sing.util;

import org.jetbrains.annotations.NotNull;

/**
 * <p>
 * 图片压缩工具类
 */
public final class PhotoCompressUtilKt {
    @NotNull
    public static final String TAG = "PhotoCompressUtil";
}
