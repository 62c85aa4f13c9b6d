// Stand-in for Volcengine ByteRTC (com.volcengine:VolcEngineRTC, vendor repository only), written from
// its callers (BytedanceLiveManager and its event handlers, com.volcengine.proxy): a room's events; every one does nothing until overridden.
package com.ss.bytertc.engine.handler;

import com.ss.bytertc.engine.RTCStream;
import com.ss.bytertc.engine.SubscribeConfig;
import com.ss.bytertc.engine.UserInfo;
import com.ss.bytertc.engine.data.AVSyncState;
import com.ss.bytertc.engine.type.*;
import java.nio.ByteBuffer;

public abstract class IRTCRoomEventHandler {
    public void onLeaveRoom(RTCRoomStats stats) {
    }

    public void onRoomStateChanged(String roomId, String uid, int state, String extraInfo) {
    }

    public void onStreamStateChanged(String roomId, String uid, int state, String extraInfo) {
    }

    public void onTokenWillExpire() {
    }

    public void onUserVisibilityChanged(boolean visible, UserVisibilityChangeError errorCode) {
    }

    public void onLocalStreamStats(LocalStreamStats stats) {
    }

    public void onNetworkQuality(NetworkQualityStats localQuality, NetworkQualityStats[] remoteQualities) {
    }

    public void onRemoteStreamStats(RemoteStreamStats stats) {
    }

    public void onStreamSubscribed(int stateCode, String userId, SubscribeConfig info) {
    }

    public void onUserJoined(UserInfo userInfo, int elapsed) {
    }

    public void onUserLeave(String uid, int reason) {
    }

    public void onUserPublishStream(String uid, MediaStreamType type) {
    }

    public void onUserUnpublishStream(String uid, MediaStreamType type, StreamRemoveReason reason) {
    }

    public void onUserPublishScreen(String uid, MediaStreamType type) {
    }

    public void onUserUnpublishScreen(String uid, MediaStreamType type, StreamRemoveReason reason) {
    }

    public void onRoomBinaryMessageReceived(String uid, ByteBuffer message) {
    }

    public void onRoomError(int err) {
    }

    public void onRoomMessageReceived(String uid, String message) {
    }

    public void onRoomMessageSendResult(long msgid, int error) {
    }

    public void onRoomStats(RTCRoomStats stats) {
    }

    public void onRoomWarning(int warn) {
    }

    public void onUserBinaryMessageReceived(String uid, ByteBuffer message) {
    }

    public void onUserMessageReceived(String uid, String message) {
    }

    public void onUserMessageSendResult(long msgid, int error) {
    }

    public void onAVSyncStateChange(AVSyncState state) {
    }

    public void onAudioStreamBanned(String uid, boolean banned) {
    }

    public void onStreamAdd(RTCStream stream) {
    }

    public void onStreamPublishSuccess(String uid, boolean isScreen) {
    }

    public void onStreamRemove(RTCStream stream, StreamRemoveReason reason) {
    }

    public void onVideoStreamBanned(String uid, boolean banned) {
    }
}
