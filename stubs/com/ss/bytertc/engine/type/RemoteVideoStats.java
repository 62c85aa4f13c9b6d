// Stand-in for Volcengine ByteRTC (com.volcengine:VolcEngineRTC, vendor repository only), written from
// its callers (BytedanceLiveManager and its event handlers, com.volcengine.proxy): statistics of a remote video stream.
package com.ss.bytertc.engine.type;

public class RemoteVideoStats {
    public float receivedKBitrate;
    public int rtt;
    public int decoderOutputFrameRate;
    public int rendererOutputFrameRate;
    public int width;
    public int height;
    public float videoLossRate;
    public int stallCount;
    public int stallDuration;
    public int frozenRate;
    public int e2eDelay;
}
