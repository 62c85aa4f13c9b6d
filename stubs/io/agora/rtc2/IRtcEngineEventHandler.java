// Stand-in for Agora RTC's event handler (io.agora.rtc:full-sdk, a native engine that can't load on the
// JVM), written from the app's handlers: the events they override, all empty here, and the stats types
// they name. The stand-in engine (RtcEngine) raises the join and leave events on the main thread.
package io.agora.rtc2;

/**
 * Each callback has an empty body, so a handler overrides only the events it uses, and the nested
 * stats types carry just the fields declared here.
 */
public abstract class IRtcEngineEventHandler {

    /**
     * RtcStats is empty in this stub, while Agora's carries call statistics such as duration and
     * sent and received byte counts.
     */
    public static class RtcStats {
    }

    public static class LocalVideoStats {
        public int sentBitrate;
        public int sentFrameRate;
    }

    public static class RemoteVideoStats {
        public int uid;
    }

    public static class AudioVolumeInfo {
        public int uid;
        public int volume;
    }

    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
    }

    public void onRejoinChannelSuccess(String channel, int uid, int elapsed) {
    }

    public void onLeaveChannel(RtcStats stats) {
    }

    public void onUserJoined(int uid, int elapsed) {
    }

    public void onUserOffline(int uid, int reason) {
    }

    public void onClientRoleChanged(int oldRole, int newRole, ClientRoleOptions newRoleOptions) {
    }

    public void onUserEnableVideo(int uid, boolean enabled) {
    }

    public void onUserMuteAudio(int uid, boolean muted) {
    }

    public void onUserMuteVideo(int uid, boolean muted) {
    }

    public void onAudioVolumeIndication(AudioVolumeInfo[] speakers, int totalVolume) {
    }

    public void onAudioMixingStateChanged(int state, int reasonCode) {
    }

    public void onAudioMixingPositionChanged(long position) {
    }

    public void onAudioRouteChanged(int routing) {
    }

    public void onLocalAudioStateChanged(int state, int error) {
    }

    public void onRemoteAudioStateChanged(int uid, int state, int reason, int elapsed) {
    }

    public void onAudioQuality(int uid, int quality, short delay, short lost) {
    }

    public void onLocalVideoStateChanged(Constants.VideoSourceType source, int state, int error) {
    }

    public void onLocalVideoStats(Constants.VideoSourceType source, LocalVideoStats stats) {
    }

    public void onRemoteVideoStateChanged(int uid, int state, int reason, int elapsed) {
    }

    public void onRemoteVideoStats(RemoteVideoStats stats) {
    }

    public void onFirstLocalVideoFrame(Constants.VideoSourceType source, int width, int height, int elapsed) {
    }

    public void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed) {
    }

    public void onNetworkQuality(int uid, int txQuality, int rxQuality) {
    }

    public void onLastmileQuality(int quality) {
    }

    public void onRtcStats(RtcStats stats) {
    }

    public void onError(int err) {
    }

    public void onPermissionError(int permission) {
    }

    public void onMediaEngineLoadSuccess() {
    }

    public void onConnectionLost() {
    }

    public void onConnectionInterrupted() {
    }

    public void onRequestToken() {
    }

    public void onTokenPrivilegeWillExpire(String token) {
    }
}
