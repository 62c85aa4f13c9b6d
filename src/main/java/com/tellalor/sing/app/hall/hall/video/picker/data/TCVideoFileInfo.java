package com.tellalor.sing.app.hall.hall.video.picker.data;

import android.net.Uri;

/**
 * A video file the user picked: its path, its content uri (null for a plain file) and its length
 * in ms.
 */
public class TCVideoFileInfo {
    private final String filePath;
    private final Uri fileUri;
    private final long duration;

    public TCVideoFileInfo(String filePath, Uri fileUri, long duration) {
        this.filePath = filePath;
        this.fileUri = fileUri;
        this.duration = duration;
    }

    public String getFilePath() {
        return filePath;
    }

    public Uri getFileUri() {
        return fileUri;
    }

    public long getDuration() {
        return duration;
    }
}
