// Stand-in for Volcengine ByteRTC (com.volcengine:VolcEngineRTC, vendor repository only), written from
// its callers (BytedanceLiveManager and its event handlers, com.volcengine.proxy): the loudness of a local stream.
package com.ss.bytertc.engine.data;

public class LocalAudioPropertiesInfo {
    public StreamIndex streamIndex;
    public AudioPropertiesInfo audioPropertiesInfo;

    public LocalAudioPropertiesInfo(StreamIndex streamIndex, AudioPropertiesInfo audioPropertiesInfo) {
        this.streamIndex = streamIndex;
        this.audioPropertiesInfo = audioPropertiesInfo;
    }
}
