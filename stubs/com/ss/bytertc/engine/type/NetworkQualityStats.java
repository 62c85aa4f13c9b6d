// Stand-in for Volcengine ByteRTC (com.volcengine:VolcEngineRTC, vendor repository only), written from
// its callers (BytedanceLiveManager and its event handlers, com.volcengine.proxy): a user's network quality.
package com.ss.bytertc.engine.type;

public class NetworkQualityStats {
}
