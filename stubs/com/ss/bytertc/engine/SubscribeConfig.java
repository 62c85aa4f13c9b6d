// Stand-in for Volcengine ByteRTC (com.volcengine:VolcEngineRTC, vendor repository only), written from
// its callers (BytedanceLiveManager and its event handlers, com.volcengine.proxy): what of a user is subscribed.
package com.ss.bytertc.engine;

public class SubscribeConfig {
    public boolean isScreen;
    public boolean subVideo;
    public boolean subAudio;
    public int videoIndex;

    public SubscribeConfig(boolean isScreen, boolean subVideo, boolean subAudio, int videoIndex) {
        this.isScreen = isScreen;
        this.subVideo = subVideo;
        this.subAudio = subAudio;
        this.videoIndex = videoIndex;
    }
}
