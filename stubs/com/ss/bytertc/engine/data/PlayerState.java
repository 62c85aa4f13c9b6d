// Stand-in for Volcengine ByteRTC (com.volcengine:VolcEngineRTC, vendor repository only), written from
// its callers (BytedanceLiveManager and its event handlers, com.volcengine.proxy): the state of a media player.
package com.ss.bytertc.engine.data;

public enum PlayerState {
    OPENED,
    PLAYING,
    PAUSED,
    STOPPED,
    FAILED
}
