// Stand-in for Volcengine ByteRTC (com.volcengine:VolcEngineRTC, vendor repository only), written from
// its callers (BytedanceLiveManager and its event handlers, com.volcengine.proxy): names a remote stream: room, user, stream index.
package com.ss.bytertc.engine.data;

public class RemoteStreamKey {
    private final String roomId;
    private final String userId;
    private final StreamIndex streamIndex;

    public RemoteStreamKey(String roomId, String userId, StreamIndex streamIndex) {
        this.roomId = roomId;
        this.userId = userId;
        this.streamIndex = streamIndex;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getUserId() {
        return userId;
    }

    public StreamIndex getStreamIndex() {
        return streamIndex;
    }
}
