/*
 * Relays callbacks from the RTC engine to one replaceable outside handler. A single instance is
 * created through InstanceHolder, and the engine is given forwardingHandler through
 * getIRTCVideoEventHandler or getForwardingHandler. Each engine callback wraps a static notify
 * helper in a ProxyMethod lambda and passes it to dispatch. dispatch runs that lambda only when
 * eventHandler is non-null, so events that arrive before setEventHandler is called, or after the
 * handler is cleared, are dropped. Separately, the instance stores a channel profile that starts
 * as the cloud game value and can be read or replaced.
 */
package com.volcengine.proxy;

import androidx.annotation.NonNull;

import com.ss.bytertc.engine.SysStats;
import com.ss.bytertc.engine.data.AudioPlaybackDevice;
import com.ss.bytertc.engine.data.MuteState;
import com.ss.bytertc.engine.data.RemoteAudioPropertiesInfo;
import com.ss.bytertc.engine.data.RemoteAudioState;
import com.ss.bytertc.engine.data.RemoteAudioStateChangeReason;
import com.ss.bytertc.engine.data.RemoteStreamKey;
import com.ss.bytertc.engine.data.VideoFrameInfo;
import com.ss.bytertc.engine.handler.IRTCVideoEventHandler;
import com.ss.bytertc.engine.type.ChannelProfile;
import com.ss.bytertc.engine.type.FirstFramePlayState;
import com.ss.bytertc.engine.type.RtcUser;
import com.ss.bytertc.engine.utils.LogUtil;
import com.volcengine.proxy.api.RtcProxy;

import java.nio.ByteBuffer;

/**
 * The constructor is private and only InstanceHolder calls it, so every caller of getInstance
 * works on the same object and shares its handler and profile.
 */
public class RtcProxyImpl implements RtcProxy {

    // 1. 静态内部类：保证在类加载时就初始化好，且只初始化一次，线程绝对安全。
    public static class InstanceHolder {
        // 使用 final 保证它不可被再次修改
        public static final RtcProxyImpl INSTANCE = new RtcProxyImpl();

        /**
         * Returns the field itself. The outer getInstance delegates here, so both entry points
         * yield the same object.
         */
        public static RtcProxyImpl getInstance() {
            return INSTANCE;
        }
    }

    // 2. 将构造函数私有化，防止通过 new 关键字在别处创建
    private RtcProxyImpl() {}

    // 3. 对外暴露静态获取方法
    public static RtcProxyImpl getInstance() {
        // The first call here touches InstanceHolder, and that triggers its class initialization
        // and creates INSTANCE. Loading RtcProxyImpl alone does not create it.
        return InstanceHolder.getInstance();
    }

    /**
     * Holds the outside handler that receives forwarded events, and null means events are
     * discarded. setEventHandler replaces it wholesale, and dispatch reads it once per event.
     */
    public IRTCVideoEventHandler eventHandler;



    /**
     * Starts as the cloud game profile until setChannelProfile replaces it. This class only stores
     * the value, and getChannelProfile hands it back.
     */
    public ChannelProfile channelProfile = ChannelProfile.CHANNEL_PROFILE_CLOUD_GAME;

    public ChannelProfile getChannelProfile() {
        return channelProfile;
    }

    // 仅在已设置外部回调时转发
    public final void dispatch(ProxyMethod method){
        // Copying the field into a local means the null check and the call use the same reference,
        // even if setEventHandler swaps or clears the field between them.
        IRTCVideoEventHandler eventHandler = this.eventHandler;
        // With no handler set, the event is thrown away rather than buffered, so a handler set
        // later never sees earlier events.
        if (eventHandler != null){
            // Runs synchronously on whichever thread called the forwarding callback, and no thread
            // switch happens here.
            method.invoke(eventHandler);
        }
    }

    // 将引擎回调逐一转发给当前设置的 eventHandler
    public final IRTCVideoEventHandler forwardingHandler = new IRTCVideoEventHandler() {
        // Every override below follows one pattern: it captures its arguments in a lambda that
        // calls the matching static notify helper, then hands that lambda to dispatch.
        @Override
        public void onWarning(int warningCode) {
            dispatch(handler -> notifyWarning(warningCode, handler));
        }

        @Override
        public void onError(int errorCode) {
            dispatch(handler -> notifyError(errorCode, handler));
        }

        @Override
        public void onLoggerMessage(LogUtil.LogLevel level, String message, Throwable throwable) {
            dispatch(handler -> notifyLoggerMessage(level, message, throwable, handler));
        }

        @Override
        public void onCreateRoomStateChanged(String roomId, int state) {
            dispatch(handler -> notifyCreateRoomStateChanged(roomId, state, handler));
        }

        @Override
        public void onUserStartVideoCapture(String userId, String roomId) {
            dispatch(handler -> notifyUserStartVideoCapture(userId, roomId, handler));
        }

        @Override
        public void onUserStopAudioCapture(String userId, String roomId) {
            dispatch(handler -> notifyUserStopAudioCapture(userId, roomId, handler));
        }

        @Override
        public void onNetworkTypeChanged(int networkType) {
            dispatch(handler -> notifyNetworkTypeChanged(networkType, handler));
        }

        @Override
        public void onConnectionStateChanged(int state, int reason) {
            dispatch(handler -> notifyConnectionStateChanged(state, reason, handler));
        }

        @Override
        public void onVideoFramePlayStateChanged(String videoStreamId, RtcUser user, FirstFramePlayState reason) {
            dispatch(handler -> notifyVideoFramePlayStateChanged(videoStreamId, user, reason, handler));
        }

        @Override
        public void onFirstRemoteAudioFrame(RemoteStreamKey streamKey) {
            dispatch(handler -> notifyFirstRemoteAudioFrame(streamKey, handler));
        }

        @Override
        public void onFirstRemoteVideoFrameDecoded(RemoteStreamKey streamKey, VideoFrameInfo info) {
            dispatch(handler -> notifyFirstRemoteVideoFrameDecoded(streamKey, info, handler));
        }

        @Override
        public void onRemoteVideoSizeChanged(RemoteStreamKey streamKey, VideoFrameInfo info) {
            dispatch(handler -> notifyRemoteVideoSizeChanged(streamKey, info, handler));
        }

        @Override
        public void onAudioPlaybackDeviceChanged(AudioPlaybackDevice device) {
            dispatch(handler -> notifyAudioPlaybackDeviceChanged(device, handler));
        }

        @Override
        public void onSysStats(SysStats stats) {
            dispatch(handler -> notifySysStats(stats, handler));
        }

        @Override
        public void onUserMuteVideo(String roomId, String userId, MuteState state) {
            dispatch(handler -> notifyUserMuteVideo(roomId, userId, state, handler));
        }

        @Override
        public void onUserMuteAudio(String roomId, String userId, MuteState state) {
            dispatch(handler -> notifyUserMuteAudio(roomId, userId, state, handler));
        }

        @Override
        public void onFirstRemoteVideoFrameRendered(RemoteStreamKey streamKey, VideoFrameInfo info) {
            dispatch(handler -> notifyFirstRemoteVideoFrameRendered(streamKey, info, handler));
        }

        @Override
        public void onSEIMessageReceived(RemoteStreamKey streamKey, ByteBuffer message) {
            // The same ByteBuffer object goes to the outside handler with no copy made here, so
            // reads there move its position.
            dispatch(handler -> notifySEIMessageReceived(streamKey, message, handler));
        }

        @Override
        public void onRemoteAudioPropertiesReport(RemoteAudioPropertiesInfo[] audioPropertiesInfos, int totalRemoteVolume) {
            // The array reference is forwarded as is, so the outside handler sees the same
            // elements the engine supplied.
            dispatch(handler -> notifyRemoteAudioPropertiesReport(audioPropertiesInfos, totalRemoteVolume, handler));
        }

        @Override
        public void onRemoteAudioStateChanged(RemoteStreamKey remoteStreamKey, RemoteAudioState state, RemoteAudioStateChangeReason reason) {
            dispatch(handler -> notifyRemoteAudioStateChanged(remoteStreamKey, state, reason, handler));
        }
    };

    /**
     * Returns the same object as getIRTCVideoEventHandler. Registering it with the engine is what
     * routes engine callbacks into dispatch.
     */
    public IRTCVideoEventHandler getForwardingHandler() {
        return forwardingHandler;
    }

    /**
     * Passing null stops forwarding. Only one outside handler is held, so a second call replaces
     * the first instead of adding to it.
     */
    public void setEventHandler(IRTCVideoEventHandler eventHandler) {
        this.eventHandler = eventHandler;
    }

    /**
     * The notify helpers are static one-line calls. The handler arrives as the last parameter,
     * already checked non-null by dispatch, and the event arguments go out unchanged and in the
     * same order.
     */
    private static void notifyWarning(int warningCode, IRTCVideoEventHandler handler) {
        handler.onWarning(warningCode);
    }

    private static void notifyError(int errorCode, IRTCVideoEventHandler handler) {
        handler.onError(errorCode);
    }

    private static void notifyLoggerMessage(LogUtil.LogLevel level, String message, Throwable throwable, IRTCVideoEventHandler handler) {
        handler.onLoggerMessage(level, message, throwable);
    }

    private static void notifyCreateRoomStateChanged(String roomId, int state, IRTCVideoEventHandler handler) {
        handler.onCreateRoomStateChanged(roomId, state);
    }

    private static void notifyUserStartVideoCapture(String userId, String roomId, IRTCVideoEventHandler handler) {
        handler.onUserStartVideoCapture(userId, roomId);
    }

    private static void notifyUserStopAudioCapture(String userId, String roomId, IRTCVideoEventHandler handler) {
        handler.onUserStopAudioCapture(userId, roomId);
    }

    private static void notifyNetworkTypeChanged(int networkType, IRTCVideoEventHandler handler) {
        handler.onNetworkTypeChanged(networkType);
    }

    private static void notifyConnectionStateChanged(int state, int reason, IRTCVideoEventHandler handler) {
        handler.onConnectionStateChanged(state, reason);
    }

    /**
     * The parameter named reason is a FirstFramePlayState and is passed on as the third argument.
     */
    private static void notifyVideoFramePlayStateChanged(String videoStreamId, RtcUser user, FirstFramePlayState reason, IRTCVideoEventHandler handler) {
        handler.onVideoFramePlayStateChanged(videoStreamId, user, reason);
    }

    private static void notifyFirstRemoteAudioFrame(RemoteStreamKey streamKey, IRTCVideoEventHandler handler) {
        handler.onFirstRemoteAudioFrame(streamKey);
    }

    private static void notifyFirstRemoteVideoFrameDecoded(RemoteStreamKey streamKey, VideoFrameInfo info, IRTCVideoEventHandler handler) {
        handler.onFirstRemoteVideoFrameDecoded(streamKey, info);
    }

    private static void notifyRemoteVideoSizeChanged(RemoteStreamKey streamKey, VideoFrameInfo info, IRTCVideoEventHandler handler) {
        handler.onRemoteVideoSizeChanged(streamKey, info);
    }

    private static void notifyAudioPlaybackDeviceChanged(AudioPlaybackDevice device, IRTCVideoEventHandler handler) {
        handler.onAudioPlaybackDeviceChanged(device);
    }

    private static void notifySysStats(SysStats stats, IRTCVideoEventHandler handler) {
        handler.onSysStats(stats);
    }

    private static void notifyUserMuteVideo(String roomId, String userId, MuteState state, IRTCVideoEventHandler handler) {
        handler.onUserMuteVideo(roomId, userId, state);
    }

    private static void notifyUserMuteAudio(String roomId, String userId, MuteState state, IRTCVideoEventHandler handler) {
        handler.onUserMuteAudio(roomId, userId, state);
    }

    private static void notifyFirstRemoteVideoFrameRendered(RemoteStreamKey streamKey, VideoFrameInfo info, IRTCVideoEventHandler handler) {
        handler.onFirstRemoteVideoFrameRendered(streamKey, info);
    }

    private static void notifySEIMessageReceived(RemoteStreamKey streamKey, ByteBuffer message, IRTCVideoEventHandler handler) {
        handler.onSEIMessageReceived(streamKey, message);
    }

    private static void notifyRemoteAudioPropertiesReport(RemoteAudioPropertiesInfo[] audioPropertiesInfos, int totalRemoteVolume, IRTCVideoEventHandler handler) {
        handler.onRemoteAudioPropertiesReport(audioPropertiesInfos, totalRemoteVolume);
    }

    private static void notifyRemoteAudioStateChanged(RemoteStreamKey remoteStreamKey, RemoteAudioState state, RemoteAudioStateChangeReason reason, IRTCVideoEventHandler handler) {
        handler.onRemoteAudioStateChanged(remoteStreamKey, state, reason);
    }

    /**
     * Implements the RtcProxy accessor by returning forwardingHandler, not eventHandler, so
     * callers receive the relay rather than the outside handler.
     */
    @Override
    public IRTCVideoEventHandler getIRTCVideoEventHandler(){
        return forwardingHandler;
    }

    /**
     * Overwrites the stored profile, which getChannelProfile then returns. No other state changes.
     */
    @Override
    public void setChannelProfile(@NonNull ChannelProfile channelProfile){
        this.channelProfile = channelProfile;
    }

    /**
     * This is the functional type that dispatch accepts. Each lambda in forwardingHandler is one
     * ProxyMethod that delivers a single event to the given handler.
     */
    public interface ProxyMethod {
        void invoke(IRTCVideoEventHandler handler);
    }
}
