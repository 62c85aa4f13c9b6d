// Stand-in for Volcengine ByteRTC (com.volcengine:VolcEngineRTC, vendor repository only), written from
// its callers (BytedanceLiveManager and its event handlers, com.volcengine.proxy): which media to pause or resume.
package com.ss.bytertc.engine.type;

public enum PauseResumeControlMediaType {
    AUDIO,
    VIDEO,
    AUDIO_AND_VIDEO
}
