// Stand-in for Volcengine ByteRTC (com.volcengine:VolcEngineRTC, vendor repository only), written from
// its callers (BytedanceLiveManager and its event handlers, com.volcengine.proxy): the loudness of a remote stream.
package com.ss.bytertc.engine.data;

public class RemoteAudioPropertiesInfo {
    public RemoteStreamKey streamKey;
    public AudioPropertiesInfo audioPropertiesInfo;
}
