// Stand-in for Volcengine ByteRTC (com.volcengine:VolcEngineRTC, vendor repository only), written from
// its callers (BytedanceLiveManager and its event handlers, com.volcengine.proxy): noise suppression.
package com.ss.bytertc.engine.type;

public enum AnsMode {
    ANS_MODE_AUTOMATIC
}
