// Stand-in for Volcengine ByteRTC (com.volcengine:VolcEngineRTC, vendor repository only), written from
// its callers (BytedanceLiveManager and its event handlers, com.volcengine.proxy): statistics of a remote audio stream.
package com.ss.bytertc.engine.type;

public class RemoteAudioStats {
    public float receivedKBitrate;
}
