// Stand-in for the Volcengine cloud-game SDK (veGame, vendor repository only), written from its callers
// (BytedanceVideoLogicImpl, VGameControllDialog, com.volcengine.proxy, telribex.callback): the RTC engine the game SDK streams through, which the app supplies (com.volcengine.proxy.SimpleRtcVideoImpl), with the handlers the SDK gives it.
package com.volcengine.common.rtcproxy;

import android.view.View;
import com.volcengine.cloudcore.common.mode.StreamType;
import org.json.JSONObject;
import java.nio.ByteBuffer;

public interface SimpleRTCVideo {

    /** What init was given; roomId is the channel, userId the uid. */
    class RtcInitInfo {
        public final String region;
        public final String appId;
        public final String token;
        public final String bizId;
        public final String roomId;
        public final String userId;
        public final String playToken;
        public final JSONObject extendInfo;
        public final boolean isCalled;
        public final String vid;
        public final StreamType streamType;
        /** A game's streams are watched as soon as they come. */
        public final boolean autoSubscribe = true;

        public RtcInitInfo(String region, String appId, String token, String bizId, String roomId, String userId, String playToken,
                           JSONObject extendInfo, boolean isCalled, String vid, StreamType streamType) {
            this.region = region;
            this.appId = appId;
            this.token = token;
            this.bizId = bizId;
            this.roomId = roomId;
            this.userId = userId;
            this.playToken = playToken;
            this.extendInfo = extendInfo;
            this.isCalled = isCalled;
            this.vid = vid;
            this.streamType = streamType;
        }

        @Override
        public String toString() {
            return "RtcInitInfo{room=" + roomId + ", user=" + userId + ", streamType=" + streamType + "}";
        }
    }

    interface SimpleRoomEventHandler {
        void onLeaveRoom();

        void onRemoteStreamStats(int audioKBitrate, int videoKBitrate, int rtt, int decoderOutputFrameRate, int rendererOutputFrameRate,
                                 int height, int width, float videoLossRate, int stallCount, String uid, int stallDuration,
                                 int frozenRate, int e2eDelay);

        void onRoomBinaryMessageReceived(String uid, ByteBuffer message);

        void onRoomError(int err);

        void onRoomMessageReceived(String uid, String message);

        void onRoomMessageSendResult(long msgId, int error);

        void onRoomStateChange(String roomId, String uid, int state, String extraInfo);

        void onRoomStats(int rxAudioKBitRate, int rxVideoKBitRate);

        void onRoomWarning(int warn);

        void onStreamSubscribed(int stateCode, String userId, boolean subVideo, boolean subAudio, boolean isScreen, int videoIndex);

        void onUserBinaryMessageReceived(String uid, ByteBuffer message);

        void onUserJoined(String uid, int elapsed);

        void onUserLeave(String uid, int reason);

        void onUserMessageReceived(String uid, String message);

        void onUserMessageSendResult(long msgId, int error);

        void onUserPublishScreen(String uid, int type);

        void onUserPublishStream(String uid, int type);

        void onUserUnPublishScreen(String uid, int type, int reason);

        void onUserUnPublishStream(String uid, int type, int reason);
    }

    interface SimpleRtcVideoHandler {
        void onAudioPlaybackDeviceChanged(int device);

        void onConnectionStateChanged(int state, int reason);

        void onFirstRemoteAudioFrame(String roomId, String userId);

        void onFirstRemoteVideoFrameDecoded(String roomId, String userId, int width, int height);

        void onFirstRemoteVideoFrameRendered(String roomId, String userId, int width, int height);

        void onNetworkTypeChanged(int type);

        void onRemoteVideoSizeChanged(String roomId, String userId, int width, int height, int rotation);

        void onSEIMessageReceived(String roomId, String userId, ByteBuffer message);

        void onVideoFramePlayStateChanged(String roomId, String userId, int state);
    }

    void init(String region, String appId, String token, String bizId, String channelId, String uid, String playToken, JSONObject extendInfo,
              boolean isCalled, String vid, StreamType streamType, SimpleRtcVideoHandler rtcHandler, SimpleRoomEventHandler roomHandler);

    int start();

    void closeEngine();

    void pauseAll(int mediaType);

    void resumeAll(int mediaType);

    int sendBinaryMessage(String userId, byte[] message, int param);

    int sendMessage(String userId, String message, int param);

    void setupVideoView(String uid, View remoteVideo);

    void setupVideoView(String uid, View remoteVideo, int renderMode);

    void subscribeStream(String userId, int streamType);

    void unsubscribeStream(String userId, int streamType);

    void updateVideoRenderMode(String streamId, String uid, int renderMode, int mirrorMode);

    void setRemoteAudioPlaybackVolume(String userId, int volume);

    String getSdkVersion();
}
