// Stand-in for Volcengine ByteRTC (com.volcengine:VolcEngineRTC, vendor repository only), written from
// its callers (BytedanceLiveManager and its event handlers, com.volcengine.proxy): statistics of a remote user's streams.
package com.ss.bytertc.engine.type;

public class RemoteStreamStats {
    public String uid;
    public RemoteAudioStats audioStats = new RemoteAudioStats();
    public RemoteVideoStats videoStats = new RemoteVideoStats();
}
