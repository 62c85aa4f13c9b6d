/*
 * Each upload call starts a new thread that runs send. send measures both files, puts the cover
 * and reads its key, then puts the video with that key, and reports the outcome through the
 * callback. The byte count given to onProgress covers the whole upload, cover then video, so it
 * climbs once from 0 to the total. cancel only sets a flag that the copy loop checks between
 * buffers, and upload clears it again.
 */
package com.tellalor.sing.app.hall.hall.video.upload.impl;

import android.content.Context;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;

import app.web.config.HostConfig;
import uploadutil.FileHelper;
import uploadutil.UploadCallback;
import uploadutil.UploadRequest;

/**
 * Uploads one video (and its cover) to the video cloud for a session, whose id is the upload
 * signature the server gave (VodGetSign). The cloud's upload is reached at the resource address
 * (HostConfig): the cover first (PUT vod/cover.EXT), then the video (PUT vod/video.EXT, naming the
 * cover's key), each with the signature; the cloud answers the video's file id and addresses.
 * It runs on a thread of its own and reports the bytes sent as it goes. upload returns 0 as the
 * request was taken.
 */
public class VideoUploader {
    /**
     * Codes given to onFailed: UPLOAD_COVER_FAILED when the cover step fails, UPLOAD_VIDEO_FAILED
     * when the video step fails, and USER_CANCEL for a failure in either step once cancel has been
     * called.
     */
    public static final int UPLOAD_VIDEO_FAILED = 1003;
    public static final int UPLOAD_COVER_FAILED = 1004;
    public static final int USER_CANCEL = 1017;

    public final Context context;
    public final String sourceTag;
    public String sessionId;
    public final boolean autoStart;
    public final boolean overwrite;
    public final int timeoutSeconds;
    public final long delayMillis;
    public final int priority;
    /**
     * volatile so that a cancel made on another thread is seen by the upload thread's copy loop.
     */
    private volatile boolean cancelled;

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

    public int upload(final UploadRequest request, final UploadCallback callback) {
        // Clearing the flag lets an uploader be used again after a cancelled upload.
        cancelled = false;
        new Thread(new Runnable() {
            @Override
            public void run() {
                send(request, callback);
            }
        }, "VideoUploader").start();
        // 0 means only that the thread was started; the result comes later through the callback,
        // called on the upload thread.
        return 0;
    }

    private void send(UploadRequest request, UploadCallback callback) {
        File video = new File(FileHelper.getFilePath(context, request.videoPath));
        File cover = request.coverPath.isEmpty() ? null : new File(request.coverPath);
        // For example, a 100 KB cover and a 900 KB video give a total of 1000 KB. The cover's
        // progress runs from 0 to 100 KB, and the video's starts at 100 KB.
        long coverBytes = cover == null ? 0 : cover.length();
        long total = coverBytes + video.length();
        String coverKey = null;
        try {
            if (cover != null) {
                // coverKey stays null when there is no cover, and the video request then carries
                // no x-vod-cover header.
                coverKey = put("cover." + request.coverType, cover, null, 0, total, callback).get("key").getAsString();
            }
        } catch (IOException | RuntimeException e) {
            // Any failure here, a missing "key" in the answer included, ends the upload before the
            // video is sent. String.valueOf turns a null message into the text "null".
            callback.onFailed(cancelled ? USER_CANCEL : UPLOAD_COVER_FAILED, String.valueOf(e.getMessage()));
            return;
        }
        try {
            JsonObject done = put("video." + request.videoType, video, coverKey, coverBytes, total, callback);
            // A url, coverUrl or fileId missing from the answer throws here and is reported as a
            // video failure.
            callback.onSuccess(done.get("url").getAsString(), done.get("coverUrl").getAsString(),
                    done.get("fileId").getAsString());
        } catch (IOException | RuntimeException e) {
            callback.onFailed(cancelled ? USER_CANCEL : UPLOAD_VIDEO_FAILED, String.valueOf(e.getMessage()));
        }
    }

    /** Puts one file, telling the bytes sent of the whole upload (sent before it, total); the answer. */
    private JsonObject put(String name, File file, String coverKey, long sent, long total,
                           UploadCallback callback) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(HostConfig.getResBaseUrl() + "/vod/" + name).openConnection();
        connection.setRequestMethod("PUT");
        connection.setDoOutput(true);
        connection.setConnectTimeout(timeoutSeconds * 1000);
        connection.setReadTimeout(timeoutSeconds * 1000);
        // Fixed-length streaming tells the server the exact file size up front, so
        // HttpURLConnection does not need to hold the whole body in memory.
        connection.setFixedLengthStreamingMode(file.length());
        connection.setRequestProperty("x-vod-signature", sessionId);
        String type = URLConnection.guessContentTypeFromName(name);
        if (type != null) {
            connection.setRequestProperty("Content-Type", type);
        }
        if (coverKey != null) {
            connection.setRequestProperty("x-vod-cover", coverKey);
        }
        byte[] buffer = new byte[64 * 1024];
        try {
            try (InputStream in = new FileInputStream(file); OutputStream out = connection.getOutputStream()) {
                // The flag is checked before each write of up to 64 KB, so a cancel stops the
                // upload at the next buffer. The IOException it throws is caught in send.
                for (int n = in.read(buffer); n > 0; n = in.read(buffer)) {
                    if (cancelled) {
                        throw new IOException("cancelled");
                    }
                    out.write(buffer, 0, n);
                    sent += n;
                    callback.onProgress(sent, total);
                }
            }
            // Only 200 counts as success; any other status, such as 500, fails the step.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("the video cloud answered " + connection.getResponseCode());
            }
            try (InputStream in = connection.getInputStream()) {
                return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            }
        } finally {
            // Runs whether the put succeeded or failed, after the answer has been read.
            connection.disconnect();
        }
    }
}
