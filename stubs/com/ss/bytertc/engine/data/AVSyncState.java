// Stand-in for Volcengine ByteRTC (com.volcengine:VolcEngineRTC, vendor repository only), written from
// its callers (BytedanceLiveManager and its event handlers, com.volcengine.proxy): audio/video sync state.
package com.ss.bytertc.engine.data;

public enum AVSyncState {
    AV_SYNC_STATE_STREAM_SYNC_BEGIN
}
