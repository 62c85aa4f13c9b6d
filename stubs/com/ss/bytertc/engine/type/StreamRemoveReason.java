// Stand-in for Volcengine ByteRTC (com.volcengine:VolcEngineRTC, vendor repository only), written from
// its callers (BytedanceLiveManager and its event handlers, com.volcengine.proxy): why a stream went away.
package com.ss.bytertc.engine.type;

public enum StreamRemoveReason {
    STREAM_REMOVE_REASON_UNPUBLISH(0);

    private final int value;

    StreamRemoveReason(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}
