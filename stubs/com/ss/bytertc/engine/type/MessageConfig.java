// Stand-in for Volcengine ByteRTC (com.volcengine:VolcEngineRTC, vendor repository only), written from
// its callers (BytedanceLiveManager and its event handlers, com.volcengine.proxy): how a message is delivered.
package com.ss.bytertc.engine.type;

public enum MessageConfig {
    RELIABLE_ORDERED,
    UNRELIABLE_ORDERED,
    UNRELIABLE_UNORDERED
}
