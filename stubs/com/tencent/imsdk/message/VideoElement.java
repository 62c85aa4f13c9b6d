// Stand-in for a class of the Tencent IM SDK that the served com.tencent.imsdk:imsdk:5.1.62 lacks (it
// comes with the unserved imsdk-plus 7.x), written from its callers (im.convert.TencentIMStub,
// MessageConverter): a video element. MessageConverter fills these fields by name, through reflection.
package com.tencent.imsdk.message;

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
}
