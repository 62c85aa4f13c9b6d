/*
 * Declares what a proxy must provide: a way to set the channel profile and an RTC video event
 * handler. It also supplies a base handler that relays engine events to the proxy's handler.
 * IRtcVideoHandler fetches the proxy from ProxyContainer when it is constructed and keeps that
 * proxy's handler in delegate, and each overridden callback passes its arguments on unchanged. The
 * getRtcProxy call is chained directly, so ProxyContainer must already return a proxy when the
 * first IRtcVideoHandler is created.
 */
package com.volcengine.proxy.api;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.ss.bytertc.engine.data.RemoteAudioState;
import com.ss.bytertc.engine.data.RemoteAudioStateChangeReason;
import com.ss.bytertc.engine.data.RemoteStreamKey;
import com.ss.bytertc.engine.data.VideoFrameInfo;
import com.ss.bytertc.engine.handler.IRTCVideoEventHandler;
import com.ss.bytertc.engine.type.ChannelProfile;
import com.ss.bytertc.engine.type.FirstFramePlayState;
import com.ss.bytertc.engine.type.RtcUser;
import com.ss.bytertc.engine.type.VideoDeviceType;
import com.ss.bytertc.engine.utils.LogUtil;
import com.volcengine.proxy.ProxyContainer;

import java.nio.ByteBuffer;

@Keep
public interface RtcProxy {

    void setChannelProfile(@NonNull ChannelProfile channelProfile);

    /**
     * Called once for each IRtcVideoHandler instance, and every overridden event of that instance
     * goes to the returned handler, so the handler must not be null.
     */
    IRTCVideoEventHandler getIRTCVideoEventHandler();

    /**
     * Forwards every event to the handler supplied by the registered {@link RtcProxy}.
     */
    public static abstract class IRtcVideoHandler extends IRTCVideoEventHandler {
        /**
         * Captured at construction, so a proxy registered or replaced later does not change
         * handlers that already exist.
         */
        public final IRTCVideoEventHandler delegate = ProxyContainer.getRtcProxy()
                                                                    .getIRTCVideoEventHandler();

        /**
         * Callbacks not overridden in this class keep the base IRTCVideoEventHandler behaviour and
         * are not relayed to the delegate.
         */
        @Override
        public void onError(int error) {
            delegate.onError(error);
        }

        @Override
        public void onWarning(int warn) {
            delegate.onWarning(warn);
        }

        @Override
        public void onConnectionStateChanged(int state, int stateCode) {
            delegate.onConnectionStateChanged(state, stateCode);
        }

        @Override
        public void onCreateRoomStateChanged(String roomId, int state) {
            delegate.onCreateRoomStateChanged(roomId, state);
        }

        @Override
        public void onLoggerMessage(LogUtil.LogLevel logLevel, String message, Throwable throwable) {
            delegate.onLoggerMessage(logLevel, message, throwable);
        }

        @Override
        public void onNetworkTypeChanged(int type) {
            delegate.onNetworkTypeChanged(type);
        }

        @Override
        public void onVideoDeviceStateChanged(String deviceId, VideoDeviceType deviceType, int state, int allState) {
            delegate.onVideoDeviceStateChanged(deviceId, deviceType, state, allState);
        }

        @Override
        public void onRemoteAudioStateChanged(RemoteStreamKey streamKey, RemoteAudioState state, RemoteAudioStateChangeReason remoteAudioStateChangeReason) {
            delegate.onRemoteAudioStateChanged(streamKey, state, remoteAudioStateChangeReason);
        }

        @Override
        public void onFirstRemoteAudioFrame(RemoteStreamKey streamKey) {
            delegate.onFirstRemoteAudioFrame(streamKey);
        }

        @Override
        public void onFirstRemoteVideoFrameDecoded(RemoteStreamKey streamKey, VideoFrameInfo frameInfo) {
            delegate.onFirstRemoteVideoFrameDecoded(streamKey, frameInfo);
        }

        @Override
        public void onFirstRemoteVideoFrameRendered(RemoteStreamKey streamKey, VideoFrameInfo frameInfo) {
            delegate.onFirstRemoteVideoFrameRendered(streamKey, frameInfo);
        }

        @Override
        public void onFirstPublicStreamVideoFrameDecoded(String streamId, VideoFrameInfo videoFrameInfo) {
            delegate.onFirstPublicStreamVideoFrameDecoded(streamId, videoFrameInfo);
        }

        @Override
        public void onRemoteVideoSizeChanged(RemoteStreamKey streamKey, VideoFrameInfo frameInfo) {
            delegate.onRemoteVideoSizeChanged(streamKey, frameInfo);
        }

        @Override
        public void onSEIMessageReceived(RemoteStreamKey streamKey, ByteBuffer message) {
            // The same ByteBuffer object is passed on, so any relative reads by the delegate that
            // move its position are seen by later readers of that buffer.
            delegate.onSEIMessageReceived(streamKey, message);
        }

        @Override
        public void onUserStartVideoCapture(String roomId, String userId) {
            delegate.onUserStartVideoCapture(roomId, userId);
        }

        @Override
        public void onUserStopAudioCapture(String roomId, String userId) {
            delegate.onUserStopAudioCapture(roomId, userId);
        }

        @Override
        public void onVideoFramePlayStateChanged(String key, RtcUser rtcUser, FirstFramePlayState state) {
            delegate.onVideoFramePlayStateChanged(key, rtcUser, state);
        }
    }
}
