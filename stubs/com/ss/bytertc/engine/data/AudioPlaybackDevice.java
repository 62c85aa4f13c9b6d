// Stand-in for Volcengine ByteRTC (com.volcengine:VolcEngineRTC, vendor repository only), written from
// its callers (BytedanceLiveManager and its event handlers, com.volcengine.proxy): the device that plays audio.
package com.ss.bytertc.engine.data;

public enum AudioPlaybackDevice {
    AUDIO_PLAYBACK_DEVICE_SPEAKERPHONE(0);

    private final int value;

    AudioPlaybackDevice(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}
