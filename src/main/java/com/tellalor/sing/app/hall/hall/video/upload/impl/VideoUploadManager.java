package com.tellalor.sing.app.hall.hall.video.upload.impl;

import android.content.Context;

/**
 * Readies the video upload service for a session before the upload starts. The service here needs
 * no preparation, so the callback is told at once.
 */
public class VideoUploadManager {

    /** Told when the preparation is done. */
    public interface OnFinishCallback {
        void onFinish();
    }

    private static final VideoUploadManager instance = new VideoUploadManager();

    public static VideoUploadManager getInstance() {
        return instance;
    }

    public void prepare(Context context, String sessionId, OnFinishCallback callback) {
        if (callback != null) {
            callback.onFinish();
        }
    }
}
