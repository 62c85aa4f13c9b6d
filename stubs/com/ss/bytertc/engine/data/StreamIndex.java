// Stand-in for Volcengine ByteRTC (com.volcengine:VolcEngineRTC, vendor repository only), written from
// its callers (BytedanceLiveManager and its event handlers, com.volcengine.proxy): which of a user's streams.
package com.ss.bytertc.engine.data;

public enum StreamIndex {
    STREAM_INDEX_MAIN
}
