// Stand-in for Volcengine ByteRTC (com.volcengine:VolcEngineRTC, vendor repository only), written from
// its callers (BytedanceLiveManager and its event handlers, com.volcengine.proxy): the audio scene.
package com.ss.bytertc.engine.type;

public enum AudioSceneType {
    AUDIO_SCENE_HIGH_QUALITY_CHATROOM
}
