// Stand-in for LiteAV's video info reader (com.tencent.liteav:LiteAVSDK_Professional, whose native
// engine can't load on the JVM), written from the app's calls: a video file's size and length, and its
// frames, read with Android's MediaMetadataRetriever. A file it can't read gives null.
package com.tencent.ugc;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

import java.io.IOException;

public class TXVideoInfoReader {

    private static TXVideoInfoReader sInstance;

    public static synchronized TXVideoInfoReader getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new TXVideoInfoReader();
        }
        return sInstance;
    }

    /** The video's width, height and length (ms), or null. */
    public TXVideoEditConstants.TXVideoInfo getVideoFileInfo(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            if (duration == null) {
                return null;
            }
            TXVideoEditConstants.TXVideoInfo info = new TXVideoEditConstants.TXVideoInfo();
            info.width = parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
            info.height = parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
            info.duration = Long.parseLong(duration);
            return info;
        } catch (RuntimeException e) {
            return null;
        } finally {
            release(retriever);
        }
    }

    /** The frame shown at timeMs into the video, or null. */
    public Bitmap getSampleImage(long timeMs, String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            return retriever.getFrameAtTime(timeMs * 1000);
        } catch (RuntimeException e) {
            return null;
        } finally {
            release(retriever);
        }
    }

    private static int parse(String value) {
        return value == null ? 0 : Integer.parseInt(value);
    }

    private static void release(MediaMetadataRetriever retriever) {
        try {
            retriever.release();
        } catch (IOException ignored) {
        }
    }
}
