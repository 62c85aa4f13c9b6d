// Stand-in for Volcengine ByteRTC (com.volcengine:VolcEngineRTC, vendor repository only), written from
// its callers (BytedanceLiveManager and its event handlers, com.volcengine.proxy): the size and rotation of a video frame.
package com.ss.bytertc.engine.data;

public class VideoFrameInfo {
    public int width;
    public int height;
    public VideoRotation rotation = VideoRotation.VIDEO_ROTATION_0;

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
