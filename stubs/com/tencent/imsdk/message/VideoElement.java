// Stand-in for a class of the Tencent IM SDK that the served com.tencent.imsdk:imsdk:5.1.62 lacks (it
// comes with the unserved imsdk-plus 7.x), written from its callers (im.convert.TencentIMStub,
// MessageConverter, the v2 stand-ins): a video element. MessageConverter fills these fields by name, through reflection.
package com.tencent.imsdk.message;

import android.graphics.BitmapFactory;

import java.io.File;
import java.util.UUID;

public class VideoElement extends MessageBaseElement {
    private String videoUUID;
    private String videoType;
    private String videoFilePath;
    private int videoFileSize;
    private int videoDuration;
    private String videoDownloadUrl;
    private int videoDownloadFlag;
    private int videoBusinessID;
    private String snapshotUUID;
    private String snapshotType;
    private String snapshotFilePath;
    private int snapshotFileSize;
    private int snapshotWidth;
    private int snapshotHeight;
    private String snapshotDownloadUrl;
    private int snapshotDownloadFlag;

    public VideoElement() {
    }

    // The element of a local video file and its snapshot picture.
    public VideoElement(String videoFilePath, String videoType, int videoDuration, String snapshotFilePath) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(snapshotFilePath, bounds);
        String uuid = UUID.randomUUID().toString();
        this.videoUUID = uuid;
        this.videoType = videoType;
        this.videoFilePath = videoFilePath;
        this.videoFileSize = (int) new File(videoFilePath).length();
        this.videoDuration = videoDuration;
        this.snapshotUUID = uuid + "_snapshot";
        this.snapshotFilePath = snapshotFilePath;
        this.snapshotFileSize = (int) new File(snapshotFilePath).length();
        this.snapshotWidth = Math.max(bounds.outWidth, 0);
        this.snapshotHeight = Math.max(bounds.outHeight, 0);
    }

    public String getVideoUUID() {
        return videoUUID;
    }

    public String getVideoFilePath() {
        return videoFilePath;
    }

    public int getVideoFileSize() {
        return videoFileSize;
    }

    public int getVideoDuration() {
        return videoDuration;
    }

    public String getSnapshotUUID() {
        return snapshotUUID;
    }

    public String getSnapshotFilePath() {
        return snapshotFilePath;
    }

    public int getSnapshotFileSize() {
        return snapshotFileSize;
    }

    public int getSnapshotWidth() {
        return snapshotWidth;
    }

    public int getSnapshotHeight() {
        return snapshotHeight;
    }
}
