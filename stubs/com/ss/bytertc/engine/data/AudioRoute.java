// Stand-in for Volcengine ByteRTC (com.volcengine:VolcEngineRTC, vendor repository only), written from
// its callers (BytedanceLiveManager and its event handlers, com.volcengine.proxy): the audio output route.
package com.ss.bytertc.engine.data;

public enum AudioRoute {
    AUDIO_ROUTE_SPEAKERPHONE
}
