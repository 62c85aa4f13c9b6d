// Stand-in for Volcengine ByteRTC (com.volcengine:VolcEngineRTC, vendor repository only), written from
// its callers (BytedanceLiveManager and its event handlers, com.volcengine.proxy): statistics of a room.
package com.ss.bytertc.engine.type;

public class RTCRoomStats {
    public int totalDuration;
    public int rxAudioKBitRate;
    public int rxVideoKBitRate;

    public RTCRoomStats(int totalDuration) {
        this.totalDuration = totalDuration;
    }
}
