// Stand-in for Volcengine ByteRTC (com.volcengine:VolcEngineRTC, vendor repository only), written from
// its callers (BytedanceLiveManager and its event handlers, com.volcengine.proxy): where a media player's sound goes.
package com.ss.bytertc.engine.data;

public enum AudioMixingType {
    AUDIO_MIXING_TYPE_PLAYOUT_AND_PUBLISH
}
