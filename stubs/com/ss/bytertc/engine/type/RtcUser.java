// Stand-in for Volcengine ByteRTC (com.volcengine:VolcEngineRTC, vendor repository only), written from
// its callers (BytedanceLiveManager and its event handlers, com.volcengine.proxy): a user of a room.
package com.ss.bytertc.engine.type;

public class RtcUser {
    public String userId;

    public RtcUser(String userId) {
        this.userId = userId;
    }
}
