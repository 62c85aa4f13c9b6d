// Stand-in for Volcengine ByteRTC (com.volcengine:VolcEngineRTC, vendor repository only), written from
// its callers (BytedanceLiveManager and its event handlers, com.volcengine.proxy): the kind of room.
package com.ss.bytertc.engine.type;

public enum ChannelProfile {
    CHANNEL_PROFILE_CHAT_ROOM,
    CHANNEL_PROFILE_CLOUD_GAME
}
