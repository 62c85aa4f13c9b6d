/*
 * Adapts the ByteRTC RTCVideo engine and a single RTCRoom to the SimpleRTCVideo interface. On the
 * way in, integer codes become SDK enums; on the way out, SDK event objects become primitive
 * arguments. init must run first: it creates the engine and the room, stores the join parameters
 * in mRtcInitInfo, and installs two event handlers whose callbacks forward to the caller's
 * SimpleRoomEventHandler and SimpleRtcVideoHandler. start then joins the room, setupVideoView
 * binds a view to a remote user's main stream, and closeEngine detaches that view and then leaves
 * and destroys the room. Room calls are skipped once the room is null, but the view, render-mode
 * and volume methods read mRtcInitInfo or mRTCVideo directly, so they need init to have run.
 */
package com.volcengine.proxy;

import android.text.TextUtils;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;

import androidx.annotation.Keep;

import com.ss.bytertc.engine.RTCRoom;
import com.ss.bytertc.engine.RTCRoomConfig;
import com.ss.bytertc.engine.RTCStream;
import com.ss.bytertc.engine.RTCVideo;
import com.ss.bytertc.engine.SubscribeConfig;
import com.ss.bytertc.engine.UserInfo;
import com.ss.bytertc.engine.VideoCanvas;
import com.ss.bytertc.engine.data.AVSyncState;
import com.ss.bytertc.engine.data.AudioPlaybackDevice;
import com.ss.bytertc.engine.data.RemoteAudioPropertiesInfo;
import com.ss.bytertc.engine.data.RemoteAudioState;
import com.ss.bytertc.engine.data.RemoteAudioStateChangeReason;
import com.ss.bytertc.engine.data.RemoteStreamKey;
import com.ss.bytertc.engine.data.StreamIndex;
import com.ss.bytertc.engine.data.VideoFrameInfo;
import com.ss.bytertc.engine.handler.IRTCRoomEventHandler;
import com.ss.bytertc.engine.handler.IRTCVideoEventHandler;
import com.ss.bytertc.engine.type.FirstFramePlayState;
import com.ss.bytertc.engine.type.LocalStreamStats;
import com.ss.bytertc.engine.type.MediaStreamType;
import com.ss.bytertc.engine.type.MessageConfig;
import com.ss.bytertc.engine.type.PauseResumeControlMediaType;
import com.ss.bytertc.engine.type.RTCRoomStats;
import com.ss.bytertc.engine.type.RemoteStreamStats;
import com.ss.bytertc.engine.type.RtcUser;
import com.ss.bytertc.engine.type.StreamRemoveReason;
import com.volcengine.androidcloud.common.log.AcLog;
import com.volcengine.cloudcore.common.mode.StreamType;
import com.volcengine.common.SDKContext;
import com.volcengine.common.rtcproxy.SimpleRTCVideo;

import java.nio.ByteBuffer;

import org.json.JSONObject;

@Keep
public class SimpleRtcVideoImpl implements SimpleRTCVideo {
    /**
     * Log tag used by every log call here, including those inside both anonymous handlers.
     */
    private static final String TAG = "RtcVideoEngine";

    /**
     * Created in init from channelId and set to null by closeEngine. Every room-level method
     * checks it for null, so after closeEngine those methods return quietly or report failure.
     */
    private RTCRoom mRTCRoom;
    /**
     * Created in init. closeEngine clears the remote canvas through it but leaves the reference in
     * place.
     */
    private RTCVideo mRTCVideo;

    /**
     * Singleton captured when this object is built. init takes its forwarding handler for the
     * engine, and start takes its channel profile for the join.
     */
    private final RtcProxyImpl mRtcProxy = RtcProxyImpl.getInstance();

    /**
     * Snapshot of init's arguments. Later calls read roomId, userId, token and autoSubscribe from
     * it, so any method that uses it before init throws NullPointerException.
     */
    private RtcInitInfo mRtcInitInfo;
    /**
     * Caller's room listener, assigned at the end of init after the SDK handlers are registered.
     * Every forwarding callback checks it for null, so events that arrive before the assignment
     * are dropped instead of crashing.
     */
    private SimpleRoomEventHandler mSimpleRoomEventHandler;
    /**
     * Caller's engine-event listener, assigned last in init. It gets the same null check in every
     * forwarding callback as the room listener.
     */
    private SimpleRtcVideoHandler mSimpleRtcVideoHandler;
    /**
     * Key of the last stream given a canvas by setupVideoView. It is kept so closeEngine can
     * detach that canvas by passing null, and it is null while nothing is bound.
     */
    private RemoteStreamKey mRemoteStreamKey;

    /**
     * Maps the interface's media code: 0 is audio, 1 is video, 2 is both. Any other value logs an
     * error and falls back to both, so pauseAll(5) pauses audio and video alike.
     */
    private PauseResumeControlMediaType convertType(int type) {
        switch (type) {
            case 0:
                return PauseResumeControlMediaType.AUDIO;
            case 1:
                return PauseResumeControlMediaType.VIDEO;
            case 2:
                return PauseResumeControlMediaType.AUDIO_AND_VIDEO;
            default:
                AcLog.e(TAG, "unKnown PauseResumeControlMediaType" + type);
                return PauseResumeControlMediaType.AUDIO_AND_VIDEO;
        }
    }

    @Override
    public void closeEngine() {
        AcLog.d(TAG, "closeEngine");
        // The canvas is cleared only when setupVideoView recorded a key, and before the room is
        // torn down. Nulling the key afterwards stops a second closeEngine from repeating the
        // call.
        if (mRTCVideo != null) {
            if (mRemoteStreamKey != null) {
                mRTCVideo.setRemoteVideoCanvas(mRemoteStreamKey, null);
                mRemoteStreamKey = null;
            }
        }
        if (mRTCRoom != null) {
            // The leave is sent before destroy. The field is then nulled so pause, resume, send,
            // subscribe and start take their no-room paths afterwards.
            mRTCRoom.leaveRoom();
            mRTCRoom.destroy();
            mRTCRoom = null;
        }
    }

    @Override
    public void init(String region, String appId, String token, String bizId, String channelId, String uid, String playToken, JSONObject extendInfo,
                     boolean isCalled, String vid, StreamType streamType,
                     SimpleRtcVideoHandler rtcHandler, SimpleRoomEventHandler roomHandler) {
        // Every later call that needs the token, user id, room id or subscribe flag reads it from
        // this object, not from the raw arguments.
        mRtcInitInfo = new RtcInitInfo(region, appId, token, bizId, channelId, uid, playToken, extendInfo, isCalled, vid, streamType);
        AcLog.d(TAG, "init data " + mRtcInitInfo);
        // The engine gets the application context from SDKContext, the appId, the proxy's
        // forwarding handler, null in the fourth slot, and extendInfo unchanged.
        mRTCVideo = RTCVideo.createRTCVideo(SDKContext.getContext(), appId, mRtcProxy.getForwardingHandler(), null, extendInfo);
        // 创建音视频房间实例
        mRTCRoom = mRTCVideo.createRTCRoom(channelId);
        // 设置音视频房间代理回调
        mRTCRoom.setRTCRoomEventHandler(mRoomEventHandler);
        // The video-event handler is given to the proxy singleton rather than to the engine, while
        // the engine itself was created with the proxy's forwarding handler above.
        RtcProxyImpl.getInstance().setEventHandler(mRtcHandler);

        mSimpleRtcVideoHandler = rtcHandler;
        mSimpleRoomEventHandler = roomHandler;
    }

    @Override
    public void pauseAll(int mediaType) {
        // Before init or after closeEngine the room is null and the call does nothing. The media
        // code goes through convertType, so unknown codes pause both audio and video.
        if (mRTCRoom != null) {
            mRTCRoom.pauseAllSubscribedStream(convertType(mediaType));
        }
    }

    @Override
    public void resumeAll(int mediaType) {
        // Mirrors pauseAll: no room means no action, and the same code mapping applies.
        if (mRTCRoom != null) {
            mRTCRoom.resumeAllSubscribedStream(convertType(mediaType));
        }
    }

    @Override
    public int sendBinaryMessage(String userId, byte[] message, int param) {
        // The input is checked before the room, so a null or empty payload or user id gives -1
        // even while joined.
        if (message == null || message.length == 0 || TextUtils.isEmpty(userId)) {
            return -1;
        }
        // This default stays in force for any param outside 0 to 2; for example, param 9 sends
        // reliable and ordered.
        MessageConfig messageConfig = MessageConfig.RELIABLE_ORDERED;
        switch (param) {
            case 0:
                messageConfig = MessageConfig.RELIABLE_ORDERED;
                break;
            case 1:
                messageConfig = MessageConfig.UNRELIABLE_ORDERED;
                break;
            case 2:
                messageConfig = MessageConfig.UNRELIABLE_UNORDERED;
                break;
        }
        if (mRTCRoom == null) {
            return -1;
        }
        long resultThing = mRTCRoom.sendUserBinaryMessage(userId, message, messageConfig);
        // The SDK returns a long. Only a positive value counts as success and maps to 0; zero or a
        // negative value maps to -1.
        if (resultThing > 0) {
            return 0;
        } else {
            return -1;
        }
    }

    @Override
    public int sendMessage(String userId, String message, int param) {
        // TextUtils.isEmpty treats null and "" alike, so either one for message or userId returns
        // -1 without touching the room.
        if (TextUtils.isEmpty(message) || TextUtils.isEmpty(userId)) {
            return -1;
        }
        // Same param mapping as sendBinaryMessage, with reliable-ordered kept for unknown values.
        MessageConfig messageConfig = MessageConfig.RELIABLE_ORDERED;
        switch (param) {
            case 0:
                messageConfig = MessageConfig.RELIABLE_ORDERED;
                break;
            case 1:
                messageConfig = MessageConfig.UNRELIABLE_ORDERED;
                break;
            case 2:
                messageConfig = MessageConfig.UNRELIABLE_UNORDERED;
                break;
        }
        // Unlike the binary variant, a missing room is logged together with the message text
        // before -1 is returned.
        if (mRTCRoom != null) {
            long resultThing = mRTCRoom.sendUserMessage(userId, message, messageConfig);
            if (resultThing > 0) {
                return 0;
            }
        } else {
            AcLog.w(TAG, "sendMessage abort:" + message);
        }
        return -1;
    }

    @Override
    public void setupVideoView(String uid, View remoteVideo) {
        VideoCanvas videoCanvas;
        SurfaceView rtcVideoView;
        // Only SurfaceView and TextureView are accepted. Any other view, including null, throws
        // IllegalArgumentException before mRemoteStreamKey changes.
        if (remoteVideo instanceof SurfaceView) {
            rtcVideoView = (SurfaceView) remoteVideo;
            // The constant 2 sits in the slot where the three-argument overload passes its
            // renderMode.
            videoCanvas = new VideoCanvas(rtcVideoView, 2);
        } else if (remoteVideo instanceof TextureView) {
            videoCanvas = new VideoCanvas((TextureView) remoteVideo, 2);
        } else
            throw new IllegalArgumentException("Unsupported renderViewType: " + remoteVideo);
        AcLog.i(TAG, "setupRemoteVideo canvas " + videoCanvas);
        StreamIndex indexYouSee = StreamIndex.STREAM_INDEX_MAIN;
        // The key combines init's roomId, the given uid and the main stream index, and it is
        // stored for closeEngine. The engine call receives a separately built key with the same
        // three parts.
        mRemoteStreamKey = new RemoteStreamKey(mRtcInitInfo.roomId, uid, indexYouSee);
        mRTCVideo.setRemoteVideoCanvas(
            new RemoteStreamKey(
                mRtcInitInfo.roomId,
                uid,
                indexYouSee
            ),
            videoCanvas
        );
    }

    @Override
    public int start() {
        // -4 comes back unchanged when there is no room, in which case joinRoom is never called.
        int joinRet = -4;

        if (mRTCRoom != null) {
            // The join uses init's token and userId with an empty extra string. RTCRoomConfig gets
            // the proxy's channel profile, false, and the autoSubscribe flag in both of its last
            // two slots.
            joinRet = mRTCRoom.joinRoom(
                mRtcInitInfo.token,
                UserInfo.create(mRtcInitInfo.userId, ""),
                new RTCRoomConfig(
                    mRtcProxy.getChannelProfile(),
                    false,
                    mRtcInitInfo.autoSubscribe,
                    mRtcInitInfo.autoSubscribe
                )
            );
        }
        AcLog.d(TAG, "start: ret=" + joinRet);
        return joinRet;
    }

    @Override
    public void subscribeStream(String userId, int streamType) {
        AcLog.d(TAG, "subscribeStream" + userId + " " + streamType);
        if (mRTCRoom != null) {
            // The integer is converted by the SDK's MediaStreamType.valueOf, which uses the same
            // codes the publish callbacks below report through type.value.
            mRTCRoom.subscribeStream(userId, MediaStreamType.valueOf(streamType));
        }
    }

    @Override
    public void unsubscribeStream(String userId, int streamType) {
        AcLog.d(TAG, "unsubscribeStream" + userId + " " + streamType);
        if (mRTCRoom != null) {
            // Same conversion and null-room check as subscribeStream.
            mRTCRoom.unsubscribeStream(userId, MediaStreamType.valueOf(streamType));
        }
    }

    @Override
    public void updateVideoRenderMode(String streamId, String uid, int renderMode, int mirrorMode) {
        AcLog.d(TAG, "updateRemoteVideoCanvas roomId: " + streamId + ", userId: " + uid + ", renderMode: " + renderMode);
        // streamId serves as the room id of the key, and only the main stream index is addressed.
        // The third argument is the constant 0, and mirrorMode is not read.
        mRTCVideo.updateRemoteStreamVideoCanvas(
            new RemoteStreamKey(streamId, uid, StreamIndex.STREAM_INDEX_MAIN),
            renderMode,
            0
        );
    }

    @Override
    public void setupVideoView(String uid, View remoteVideo, int renderMode) {
        VideoCanvas videoCanvas;
        SurfaceView rtcVideoView;

        // Accepts the same view types as the two-argument overload. Here the SurfaceView canvas
        // gets renderMode plus 0, while the TextureView canvas gets renderMode alone.
        if (remoteVideo instanceof SurfaceView) {
            rtcVideoView = (SurfaceView) remoteVideo;
            videoCanvas = new VideoCanvas(
                rtcVideoView,
                renderMode,
                0
            );
        } else if (remoteVideo instanceof TextureView) {
            videoCanvas = new VideoCanvas((TextureView) remoteVideo, renderMode);
        } else
            throw new IllegalArgumentException("Unsupported renderViewType: " + remoteVideo);

        AcLog.i(TAG, "setupRemoteVideo canvas " + videoCanvas);
        // The stored key itself goes to the engine, so closeEngine later detaches exactly this
        // canvas. A second call for another uid replaces the remembered key.
        mRemoteStreamKey = new RemoteStreamKey(
            mRtcInitInfo.roomId,
            uid,
            StreamIndex.STREAM_INDEX_MAIN
        );
        mRTCVideo.setRemoteVideoCanvas(mRemoteStreamKey, videoCanvas);
    }

    @Override
    public String getSdkVersion() {
        // Static SDK call, so it works before init and after closeEngine.
        return RTCVideo.getSDKVersion();
    }

    @Override
    public void setRemoteAudioPlaybackVolume(String userId, int volume) {
        // Uses init's room id and passes the volume through unchanged; the valid range is whatever
        // the SDK enforces.
        mRTCVideo.setRemoteAudioPlaybackVolume(mRtcInitInfo.roomId, userId, volume);
    }

    /**
     * Room handler, created along with this object so init can register it. It forwards selected
     * events to mSimpleRoomEventHandler after flattening SDK objects into primitives; the
     * remaining callbacks only log or do nothing.
     */
    public IRTCRoomEventHandler mRoomEventHandler = new IRTCRoomEventHandler() {
        @Override
        public void onLeaveRoom(RTCRoomStats stats) {
            // 用户离开房间的回调
            AcLog.d(TAG, "onLeaveRoom" + stats);
            if (null != mSimpleRoomEventHandler) {
                // Forwarded with no arguments; the stats object only reaches the log.
                mSimpleRoomEventHandler.onLeaveRoom();
            }
        }

        @Override
        public void onRemoteStreamStats(RemoteStreamStats stats) {
            // 本地用户订阅媒体流后的音视频统计信息回调
            AcLog.d(TAG, "onRoomStats" + stats);
            if (null != mSimpleRoomEventHandler) {
                // The int casts truncate any fractional part, so 1234.9 becomes 1234. uid sits
                // between stallCount and stallDuration, so this argument order must match the
                // listener's signature exactly.
                mSimpleRoomEventHandler.onRemoteStreamStats(
                    (int) stats.audioStats.receivedKBitrate,
                    (int) stats.videoStats.receivedKBitrate,
                    stats.videoStats.rtt,
                    stats.videoStats.decoderOutputFrameRate,
                    stats.videoStats.rendererOutputFrameRate,
                    stats.videoStats.height,
                    stats.videoStats.width,
                    stats.videoStats.videoLossRate,
                    stats.videoStats.stallCount,
                    stats.uid,
                    stats.videoStats.stallDuration,
                    stats.videoStats.frozenRate,
                    stats.videoStats.e2eDelay);
            }
        }

        @Override
        public void onRoomBinaryMessageReceived(String uid, ByteBuffer message) {
            // 接收到房间内其他用户发送的二进制消息的回调
            if (null != mSimpleRoomEventHandler) {
                // The ByteBuffer is handed on as received, with the position and limit the SDK
                // left.
                mSimpleRoomEventHandler.onRoomBinaryMessageReceived(uid, message);
            }
        }

        @Override
        public void onRoomError(int err) {
            // 房间内触发错误后回调
            AcLog.d(TAG, "onRoomError" + err);
            if (null != mSimpleRoomEventHandler) {
                // The error code passes through as the SDK's int, without translation.
                mSimpleRoomEventHandler.onRoomError(err);
            }
        }

        @Override
        public void onRoomMessageReceived(String uid, String message) {
            // 接收到房间内其他用户发送的文本消息的回调
            AcLog.d(TAG, "onRoomMessageReceived" + uid + message);
            if (null != mSimpleRoomEventHandler) {
                // Text messages pass through unchanged, after being written to the log in full.
                mSimpleRoomEventHandler.onRoomMessageReceived(uid, message);
            }
        }

        @Override
        public void onRoomMessageSendResult(long l, int i) {
            // 房间内广播文本消息的结果回调
            AcLog.d(TAG, "onRoomMessageSendResult" + l + i);
            if (null != mSimpleRoomEventHandler) {
                // Both values pass through in the same order, long first.
                mSimpleRoomEventHandler.onRoomMessageSendResult(l, i);
            }
        }

        @Override
        public void onRoomStateChanged(String roomId, String uid, int state, String extraInfo) {
            // 加入房间状态改变时回调
            AcLog.d(TAG, "onRoomStateChanged"
                + roomId + "uid " + uid + "state" + state + extraInfo);
            if (null != mSimpleRoomEventHandler) {
                // The listener's method is named onRoomStateChange. It receives all four values
                // unchanged.
                mSimpleRoomEventHandler.onRoomStateChange(roomId, uid, state, extraInfo);
            }
        }

        @Override
        public void onRoomStats(RTCRoomStats state) {
            // 本地用户在房间内的通话统计信息回调
            AcLog.d(TAG, "onRoomStats" + state);
            if (null != mSimpleRoomEventHandler) {
                // Only the received audio and video bitrates are forwarded; the rest of the stats
                // object only reaches the log.
                mSimpleRoomEventHandler.onRoomStats(state.rxAudioKBitRate, state.rxVideoKBitRate);
            }
        }

        @Override
        public void onRoomWarning(int warn) {
            // 房间内出现警告时回调
            AcLog.d(TAG, "onRoomWarning" + warn);
            if (null != mSimpleRoomEventHandler) {
                mSimpleRoomEventHandler.onRoomWarning(warn);
            }
        }

        @Override
        public void onStreamSubscribed(int stateCode, String userId, SubscribeConfig subscribeConfig) {

            if (null != mSimpleRoomEventHandler) {
                // SubscribeConfig is flattened into its video, audio, screen and index fields. It
                // is dereferenced only when a listener is set.
                mSimpleRoomEventHandler.onStreamSubscribed(
                    stateCode, userId,
                    subscribeConfig.subVideo, subscribeConfig.subAudio,
                    subscribeConfig.isScreen, subscribeConfig.videoIndex
                );
            }
        }

        @Override
        public void onUserBinaryMessageReceived(String uid, ByteBuffer message) {
            if (null != mSimpleRoomEventHandler) {
                // Same handling as room binary messages: the buffer is passed on as received.
                mSimpleRoomEventHandler.onUserBinaryMessageReceived(uid, message);
            }
        }

        @Override
        public void onUserJoined(UserInfo userInfo, int elapsed) {
            AcLog.d(TAG, "onUserJoined,uid "
                + userInfo.getUid() + ",elapsed" + elapsed);
            if (null != mSimpleRoomEventHandler) {
                // Only the uid is taken from UserInfo; elapsed passes through unchanged.
                mSimpleRoomEventHandler.onUserJoined(userInfo.getUid(), elapsed);
            }
        }

        @Override
        public void onUserLeave(String userId, int elapsed) {
            AcLog.d(TAG, "onUserLeave,uid " + userId + ",reason" + elapsed);
            if (null != mSimpleRoomEventHandler) {
                // userId and elapsed are forwarded exactly as the SDK supplies them.
                mSimpleRoomEventHandler.onUserLeave(userId, elapsed);
            }
        }

        @Override
        public void onUserMessageReceived(String uid, String message) {
            AcLog.d(TAG, "onUserMessageReceived" + message);
            if (null != mSimpleRoomEventHandler) {
                // The uid is forwarded with the message but left out of the log line.
                mSimpleRoomEventHandler.onUserMessageReceived(uid, message);
            }
        }

        @Override
        public void onUserMessageSendResult(long l, int i) {
            AcLog.d(TAG, "onUserMessageSendResult" + l + i);
            if (null != mSimpleRoomEventHandler) {
                // Forwarded in the same order as onRoomMessageSendResult.
                mSimpleRoomEventHandler.onUserMessageSendResult(l, i);
            }
        }

        @Override
        public void onUserPublishScreen(String userId, MediaStreamType type) {
            // 远端用户开始发布屏幕流的回调
            AcLog.d(TAG, "onUserPublishScreen,uid " + userId + ",MediaStreamType" + type);
            if (null != mSimpleRoomEventHandler) {
                // type.value yields the integer code of the MediaStreamType, the same kind of code
                // that subscribeStream turns back into an enum.
                mSimpleRoomEventHandler.onUserPublishScreen(userId, type.value);
            }
        }

        @Override
        public void onUserPublishStream(String userId, MediaStreamType type) {
            AcLog.d(TAG, "onUserPublishStream" + userId + "MediaStreamType " + type);
            if (null != mSimpleRoomEventHandler) {
                // Same conversion as onUserPublishScreen, sent to the non-screen listener method.
                mSimpleRoomEventHandler.onUserPublishStream(userId, type.value);
            }
        }

        @Override
        public void onUserUnpublishScreen(String userId, MediaStreamType type, StreamRemoveReason reason) {
            AcLog.d(TAG, "onUserUnpublishScreen" + userId + "MediaStreamType " + type);
            if (null != mSimpleRoomEventHandler) {
                // The removal reason is reduced to its int through value(), next to the stream
                // type code.
                mSimpleRoomEventHandler.onUserUnPublishScreen(userId, type.value, reason.value());
            }
        }

        @Override
        public void onUserUnpublishStream(String userId, MediaStreamType type, StreamRemoveReason reason) {
            AcLog.d(TAG, "onUserUnpublishStream" + userId + "MediaStreamType " + type);
            if (null != mSimpleRoomEventHandler) {
                // Same reduction as the screen variant, sent to onUserUnPublishStream.
                mSimpleRoomEventHandler.onUserUnPublishStream(userId, type.value, reason.value());
            }
        }

        // From here to the end of this handler, no event is forwarded; onStreamStateChanged only
        // logs.
        @Override
        public void onAVSyncStateChange(AVSyncState state) {
            // 音视频同步状态发生改变回调
        }

        @Override
        public void onAudioStreamBanned(String uid, boolean banned) {
            // 用户被管理员封禁音频流或解封音频流回调
        }

        @Override
        public void onLocalStreamStats(LocalStreamStats stats) {
            // 本地发布的流的音视频质量统计信息回调

        }

        @Override
        public void onStreamAdd(RTCStream stream) {
            // 已经订阅的房间内远端音视频流信息的回调
        }

        @Override
        public void onStreamPublishSuccess(String uid, boolean isScreen) {
            // 本地用户开始发布媒体流的回调
        }

        @Override
        public void onStreamRemove(RTCStream stream, StreamRemoveReason reason) {
            // 房间内已经订阅的远端音视频流移除的回调
        }

        @Override
        public void onStreamStateChanged(String roomId, String uid, int state, String extraInfo) {
            // 音视频流状态发生改变的回调
            AcLog.d(TAG, "onStreamStateChanged" + roomId + "uid " + uid + "state" + state + extraInfo);
        }

        @Override
        public void onTokenWillExpire() {
            // Token 即将过期的回调。
        }

        @Override
        public void onVideoStreamBanned(String userId, boolean banned) {
            // 用户被管理员封禁视频流或解封视频流回调
        }
    };


    /**
     * Video handler, given to the proxy in init. It forwards engine events to
     * mSimpleRtcVideoHandler, reducing RemoteStreamKey to room id and user id and VideoFrameInfo
     * to width and height.
     */
    public IRTCVideoEventHandler mRtcHandler = new IRTCVideoEventHandler() {
        @Override
        public void onAudioPlaybackDeviceChanged(AudioPlaybackDevice device) {
            if (mSimpleRtcVideoHandler != null) {
                // The playback device is passed as its int value() code.
                mSimpleRtcVideoHandler.onAudioPlaybackDeviceChanged(device.value());
            }
        }

        @Override
        public void onConnectionStateChanged(int state, int reason) {
            AcLog.d(TAG, "onConnectionStateChanged state:" + state + "  reason: " + reason);
            if (mSimpleRtcVideoHandler != null) {
                // State and reason codes pass through as ints after logging.
                mSimpleRtcVideoHandler.onConnectionStateChanged(state, reason);
            }
        }

        @Override
        public void onFirstRemoteAudioFrame(RemoteStreamKey remoteStreamKey) {
            // SDK 接收到远端第一帧音频的回调。
            AcLog.d(TAG, "onFirstRemoteAudioFrame: uid=" + remoteStreamKey.getUserId());
            if (mSimpleRtcVideoHandler != null) {
                // Only room id and user id are forwarded; the stream index in the key is dropped.
                mSimpleRtcVideoHandler.onFirstRemoteAudioFrame(remoteStreamKey.getRoomId(),remoteStreamKey.getUserId());
            }
        }


        @Override
        public void onFirstRemoteVideoFrameDecoded(RemoteStreamKey remoteStreamKey, VideoFrameInfo frameInfo) {
            // SDK 接收到远端第一帧视频并完成解码的回调。
            AcLog.d(TAG, "onFirstRemoteVideoFrameDecoded" + remoteStreamKey + frameInfo);
            if (mSimpleRtcVideoHandler != null) {
                // Reports the size of the first decoded frame, width before height.
                mSimpleRtcVideoHandler.onFirstRemoteVideoFrameDecoded(remoteStreamKey.getRoomId(),remoteStreamKey.getUserId() ,frameInfo.getWidth(), frameInfo.getHeight());
            }
        }

        @Override
        public void onFirstRemoteVideoFrameRendered(RemoteStreamKey remoteStreamKey, VideoFrameInfo frameInfo) {
            // SDK 接收到远端第一帧视频并完成渲染的回调。
            if (mSimpleRtcVideoHandler != null) {
                // Same argument shape as the decoded callback, sent once the frame has been
                // rendered.
                mSimpleRtcVideoHandler.onFirstRemoteVideoFrameRendered(remoteStreamKey.getRoomId(),remoteStreamKey.getUserId() ,frameInfo.getWidth(), frameInfo.getHeight());
            }
        }

        @Override
        public void onNetworkTypeChanged(int type) {
            // 通话时的网络类型发生变化时，会触发该回调。
            AcLog.d(TAG, "onNetworkTypeChanged:" + type);
            if (mSimpleRtcVideoHandler != null) {
                // The network type code passes through unchanged.
                mSimpleRtcVideoHandler.onNetworkTypeChanged(type);
            }
        }

        @Override
        public void onRemoteVideoSizeChanged(RemoteStreamKey s, VideoFrameInfo v) {
            // 远端视频流分辨率改变回调。
            if (mSimpleRtcVideoHandler != null) {
                // The rotation enum is appended as its int value() after width and height.
                mSimpleRtcVideoHandler.onRemoteVideoSizeChanged(s.getRoomId(), s.getUserId(), v.getWidth(), v.getHeight(), v.rotation.value());
            }
        }

        @Override
        public void onSEIMessageReceived(RemoteStreamKey r, ByteBuffer m) {
            // 收到对端音视频流中的 SEI 数据时的回调。
            AcLog.d(TAG, "onFirstRemoteVideoFrameDecoded" + r + m);
            if (mSimpleRtcVideoHandler != null) {
                // SEI payload buffer is passed on as received, together with room and user ids.
                mSimpleRtcVideoHandler.onSEIMessageReceived(r.getRoomId(), r.getUserId(), m);
            }
        }

        @Override
        public void onVideoFramePlayStateChanged(String roomId, RtcUser rtcUser, FirstFramePlayState state) {
            // 视频流播放状态回调
            AcLog.d(TAG, "onVideoFramePlayStateChanged" + roomId + ",user" + rtcUser + ",state" + state);
            if (mSimpleRtcVideoHandler != null) {
                // The RtcUser is reduced to its userId, and the play state to its int value().
                mSimpleRtcVideoHandler.onVideoFramePlayStateChanged(roomId, rtcUser.userId, state.value());
            }
        }
        // Logs only the total volume; the per-user property array is not forwarded.
        @Override
        public void onRemoteAudioPropertiesReport(RemoteAudioPropertiesInfo[] audioPropertiesInfos, int totalRemoteVolume) {
            // 音频音量信息回调。
            AcLog.d(TAG, "onRemoteAudioPropertiesReport" + totalRemoteVolume);
        }
        // Logs the key, state and reason only; nothing reaches the caller's listener.
        @Override
        public void onRemoteAudioStateChanged(RemoteStreamKey remoteStreamKey, RemoteAudioState state, RemoteAudioStateChangeReason reason) {
            // 远端音频流状态发生改变时回调。
            AcLog.d(TAG, "onRemoteAudioStateChanged"
                    + remoteStreamKey + ",RemoteAudioState" + state + "reason" + reason);
        }
    };
}
