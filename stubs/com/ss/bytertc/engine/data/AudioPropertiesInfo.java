// Stand-in for Volcengine ByteRTC (com.volcengine:VolcEngineRTC, vendor repository only), written from
// its callers (BytedanceLiveManager and its event handlers, com.volcengine.proxy): the loudness of a stream.
package com.ss.bytertc.engine.data;

public class AudioPropertiesInfo {
    public int linearVolume;
    public int nonlinearVolume;

    public AudioPropertiesInfo(int linearVolume, int nonlinearVolume) {
        this.linearVolume = linearVolume;
        this.nonlinearVolume = nonlinearVolume;
    }
}
