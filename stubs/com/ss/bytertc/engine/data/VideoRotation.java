// Stand-in for Volcengine ByteRTC (com.volcengine:VolcEngineRTC, vendor repository only), written from
// its callers (BytedanceLiveManager and its event handlers, com.volcengine.proxy): the rotation of a video frame.
package com.ss.bytertc.engine.data;

public enum VideoRotation {
    VIDEO_ROTATION_0(0),
    VIDEO_ROTATION_90(1),
    VIDEO_ROTATION_180(2),
    VIDEO_ROTATION_270(3);

    private final int value;

    VideoRotation(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}
