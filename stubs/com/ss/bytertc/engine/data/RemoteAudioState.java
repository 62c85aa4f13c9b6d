// Stand-in for Volcengine ByteRTC (com.volcengine:VolcEngineRTC, vendor repository only), written from
// its callers (BytedanceLiveManager and its event handlers, com.volcengine.proxy): the state of a remote audio stream.
package com.ss.bytertc.engine.data;

public enum RemoteAudioState {
    REMOTE_AUDIO_STATE_STOPPED,
    REMOTE_AUDIO_STATE_DECODING
}
