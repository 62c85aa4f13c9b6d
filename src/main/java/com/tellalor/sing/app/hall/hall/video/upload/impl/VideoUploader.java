package com.tellalor.sing.app.hall.hall.video.upload.impl;

import android.content.Context;

import uploadutil.UploadCallback;
import uploadutil.UploadRequest;

/**
 * Uploads one video (and its cover) to the video cloud for a session. The cloud's upload host
 * (Tencent VOD) can't be reached from this build, so every upload is reported failed with
 * NO_SERVICE; upload returns 0 as the request was taken.
 */
public class VideoUploader {
    public static final int NO_SERVICE = 1017;

    public final Context context;
    public final String sourceTag;
    public String sessionId;
    public final boolean autoStart;
    public final boolean overwrite;
    public final int timeoutSeconds;
    public final long delayMillis;
    public final int priority;
    private boolean cancelled;

    public VideoUploader(Context context, String sourceTag, String sessionId, boolean autoStart, boolean overwrite,
                         int timeoutSeconds, long delayMillis, int priority) {
        this.context = context;
        this.sourceTag = sourceTag;
        this.sessionId = sessionId;
        this.autoStart = autoStart;
        this.overwrite = overwrite;
        this.timeoutSeconds = timeoutSeconds;
        this.delayMillis = delayMillis;
        this.priority = priority;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void cancel() {
        cancelled = true;
    }

    public int upload(UploadRequest request, UploadCallback callback) {
        cancelled = false;
        callback.onFailed(NO_SERVICE, "video upload service is not available");
        return 0;
    }
}
