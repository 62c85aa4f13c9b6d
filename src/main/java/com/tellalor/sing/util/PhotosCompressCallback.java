/*
 * Batch callback: success hands over the list of result paths, failure a single error.
 */
package com.tellalor.sing.util;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

/**
 * <p>
 * 批量图片压缩结果回调
 */
public interface PhotosCompressCallback {
    void onSuccess(@NotNull ArrayList<String> path);

    void onFail(@NotNull Throwable error);
}
