// Stand-in for Volcengine ByteRTC (com.volcengine:VolcEngineRTC, vendor repository only), written from
// its callers (BytedanceLiveManager and its event handlers, com.volcengine.proxy): whether a stream's first frame played.
package com.ss.bytertc.engine.type;

public enum FirstFramePlayState {
    FIRST_FRAME_PLAY_STATE_PLAYING(0),
    FIRST_FRAME_PLAY_STATE_PLAYED(1);

    private final int value;

    FirstFramePlayState(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}
