// Stand-in for the Tencent IM SDK (imsdk-plus 7.x, com.tencent.imsdk.v2; the served imsdk 5.1.62 lacks the API
// the code calls), written from its callers (im.convert.TencentIMStub, MessageConverter):
// a video element: the video file and its snapshot picture.
package com.tencent.imsdk.v2;

import com.tencent.imsdk.message.VideoElement;

public class V2TIMVideoElem extends V2TIMElem {
    public String getVideoUUID() {
        VideoElement e = element(VideoElement.class);
        return e == null ? null : e.getVideoUUID();
    }

    public String getVideoPath() {
        VideoElement e = element(VideoElement.class);
        return e == null ? null : e.getVideoFilePath();
    }

    public int getVideoSize() {
        VideoElement e = element(VideoElement.class);
        return e == null ? 0 : e.getVideoFileSize();
    }

    public int getDuration() {
        VideoElement e = element(VideoElement.class);
        return e == null ? 0 : e.getVideoDuration();
    }

    public String getSnapshotUUID() {
        VideoElement e = element(VideoElement.class);
        return e == null ? null : e.getSnapshotUUID();
    }

    public String getSnapshotPath() {
        VideoElement e = element(VideoElement.class);
        return e == null ? null : e.getSnapshotFilePath();
    }

    public int getSnapshotSize() {
        VideoElement e = element(VideoElement.class);
        return e == null ? 0 : e.getSnapshotFileSize();
    }

    public int getSnapshotWidth() {
        VideoElement e = element(VideoElement.class);
        return e == null ? 0 : e.getSnapshotWidth();
    }

    public int getSnapshotHeight() {
        VideoElement e = element(VideoElement.class);
        return e == null ? 0 : e.getSnapshotHeight();
    }
}
