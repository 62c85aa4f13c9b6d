/*
 * Callback that receives either the compressed photo's path or the error that stopped compression.
 */
package com.tellalor.sing.util;

import org.jetbrains.annotations.NotNull;

/**
 * <p>
 * 图片压缩结果回调
 */
public interface PhotoCompressCallback {
    void onSuccess(@NotNull String path);

    void onFail(@NotNull Throwable error);
}
