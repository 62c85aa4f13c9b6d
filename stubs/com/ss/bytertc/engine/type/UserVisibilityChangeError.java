// Stand-in for Volcengine ByteRTC (com.volcengine:VolcEngineRTC, vendor repository only), written from
// its callers (BytedanceLiveManager and its event handlers, com.volcengine.proxy): the result of setUserVisibility.
package com.ss.bytertc.engine.type;

public enum UserVisibilityChangeError {
    OK
}
