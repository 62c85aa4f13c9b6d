/*
 * Receives download progress as a float, the finished ResData on success, or a non-null error
 * message.
 */
package com.tellalor.sing.service.gift;

import com.tellalor.sing.service.gift.data.ResData;

import org.jetbrains.annotations.NotNull;

public interface ResDownloadCallback {

    void onProgress(float progress);

    void onCompleted(@NotNull ResData resData);

    void onError(@NotNull String error);

}
