// Stand-in for Volcengine ByteRTC (com.volcengine:VolcEngineRTC, vendor repository only), written from
// its callers (BytedanceLiveManager and its event handlers, com.volcengine.proxy): how a media player plays a file.
package com.ss.bytertc.engine.data;

public class MediaPlayerConfig {
    public AudioMixingType type = AudioMixingType.AUDIO_MIXING_TYPE_PLAYOUT_AND_PUBLISH;
    public int playCount = 1;
    public int startPos = 0;
    public long callbackOnProgressInterval = 0;
}
