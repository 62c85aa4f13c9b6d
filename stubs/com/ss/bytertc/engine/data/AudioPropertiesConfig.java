// Stand-in for Volcengine ByteRTC (com.volcengine:VolcEngineRTC, vendor repository only), written from
// its callers (BytedanceLiveManager and its event handlers, com.volcengine.proxy): how often (ms) audio loudness is reported.
package com.ss.bytertc.engine.data;

public class AudioPropertiesConfig {
    public int interval;
    public boolean enableSpectrum;
    public boolean enableVad;
    public float smooth = 1.0f;

    public AudioPropertiesConfig(int interval, boolean enableSpectrum, boolean enableVad) {
        this.interval = interval;
        this.enableSpectrum = enableSpectrum;
        this.enableVad = enableVad;
    }
}
