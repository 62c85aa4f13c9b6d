// Stand-in for Volcengine ByteRTC (com.volcengine:VolcEngineRTC, vendor repository only), written from
// its callers (BytedanceLiveManager and its event handlers, com.volcengine.proxy): how a room is joined.
package com.ss.bytertc.engine;

import com.ss.bytertc.engine.type.ChannelProfile;

public class RTCRoomConfig {
    public ChannelProfile profile;
    public boolean isAutoPublish;
    public boolean isAutoSubscribeAudio;
    public boolean isAutoSubscribeVideo;

    public RTCRoomConfig(ChannelProfile profile, boolean isAutoPublish, boolean isAutoSubscribeAudio, boolean isAutoSubscribeVideo) {
        this.profile = profile;
        this.isAutoPublish = isAutoPublish;
        this.isAutoSubscribeAudio = isAutoSubscribeAudio;
        this.isAutoSubscribeVideo = isAutoSubscribeVideo;
    }
}
