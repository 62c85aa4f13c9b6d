// Stand-in for Volcengine ByteRTC (com.volcengine:VolcEngineRTC, vendor repository only), written from
// its callers (BytedanceLiveManager and its event handlers, com.volcengine.proxy): whether a user muted a stream.
package com.ss.bytertc.engine.data;

public enum MuteState {
    MUTE_STATE_OFF,
    MUTE_STATE_ON
}
