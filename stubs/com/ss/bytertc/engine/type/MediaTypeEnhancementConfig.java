// Stand-in for Volcengine ByteRTC (com.volcengine:VolcEngineRTC, vendor repository only), written from
// its callers (BytedanceLiveManager and its event handlers, com.volcengine.proxy): which media may use the cellular network as well.
package com.ss.bytertc.engine.type;

public class MediaTypeEnhancementConfig {
    public boolean enhanceSignaling;
    public boolean enhanceAudio;
    public boolean enhanceVideo;
}
