// Stand-in for Volcengine ByteRTC (com.volcengine:VolcEngineRTC, vendor repository only), written from
// its callers (BytedanceLiveManager and its event handlers, com.volcengine.proxy): a media player's error.
package com.ss.bytertc.engine.data;

public enum PlayerError {
    OK,
    INVALID_PATH
}
