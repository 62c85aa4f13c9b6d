// Stand-in for Volcengine ByteRTC (com.volcengine:VolcEngineRTC, vendor repository only), written from
// its callers (BytedanceLiveManager and its event handlers, com.volcengine.proxy): the engine's events; every one does nothing until overridden.
package com.ss.bytertc.engine.handler;

import com.ss.bytertc.engine.SysStats;
import com.ss.bytertc.engine.data.*;
import com.ss.bytertc.engine.type.FirstFramePlayState;
import com.ss.bytertc.engine.type.RtcUser;
import com.ss.bytertc.engine.type.VideoDeviceType;
import com.ss.bytertc.engine.utils.LogUtil;
import java.nio.ByteBuffer;

public abstract class IRTCVideoEventHandler {
    public void onWarning(int warn) {
    }

    public void onError(int err) {
    }

    public void onLoggerMessage(LogUtil.LogLevel level, String message, Throwable throwable) {
    }

    public void onCreateRoomStateChanged(String roomId, int errorCode) {
    }

    public void onUserStartVideoCapture(String roomId, String uid) {
    }

    public void onUserStopAudioCapture(String roomId, String uid) {
    }

    public void onNetworkTypeChanged(int type) {
    }

    public void onConnectionStateChanged(int state, int reason) {
    }

    public void onVideoFramePlayStateChanged(String streamId, RtcUser user, FirstFramePlayState state) {
    }

    public void onFirstRemoteAudioFrame(RemoteStreamKey remoteStreamKey) {
    }

    public void onFirstRemoteVideoFrameDecoded(RemoteStreamKey remoteStreamKey, VideoFrameInfo frameInfo) {
    }

    public void onFirstRemoteVideoFrameRendered(RemoteStreamKey remoteStreamKey, VideoFrameInfo frameInfo) {
    }

    public void onFirstPublicStreamVideoFrameDecoded(String publicStreamId, VideoFrameInfo frameInfo) {
    }

    public void onRemoteVideoSizeChanged(RemoteStreamKey remoteStreamKey, VideoFrameInfo frameInfo) {
    }

    public void onAudioPlaybackDeviceChanged(AudioPlaybackDevice device) {
    }

    public void onAudioRouteChanged(AudioRoute route) {
    }

    public void onSysStats(SysStats stats) {
    }

    public void onUserMuteVideo(String roomId, String uid, MuteState muteState) {
    }

    public void onUserMuteAudio(String roomId, String uid, MuteState muteState) {
    }

    public void onSEIMessageReceived(RemoteStreamKey remoteStreamKey, ByteBuffer message) {
    }

    public void onRemoteAudioPropertiesReport(RemoteAudioPropertiesInfo[] audioPropertiesInfos, int totalRemoteVolume) {
    }

    public void onLocalAudioPropertiesReport(LocalAudioPropertiesInfo[] audioPropertiesInfos) {
    }

    public void onRemoteAudioStateChanged(RemoteStreamKey remoteStreamKey, RemoteAudioState state, RemoteAudioStateChangeReason reason) {
    }

    public void onVideoDeviceStateChanged(String deviceId, VideoDeviceType deviceType, int deviceState, int deviceError) {
    }

    public void onExtensionAccessError(String extensionName, String message) {
    }
}
