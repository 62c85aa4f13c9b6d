/*
 * Reports a video download's progress, its resulting file path, or an error code with a message.
 */
package com.tellalor.sing.app.im.ui.chat.callback;

import org.jetbrains.annotations.Nullable;

public interface VideoDownloadCallback {

  void onSuccess(@Nullable String filePath);

  void onError(int code, @Nullable String message);

  void onProgress(int progress);


}
