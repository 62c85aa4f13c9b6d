/*
 * Declares what a video logic implementation must provide: a non-null device id, a container view
 * that may be absent, init, pause and stop of the game SDK, starting a game stream from eight
 * non-null strings into a given ViewGroup, and stopping a stream by numeric id.
 */
package com.tellalor.sing.core.impl.live.bytedance.video;

import android.view.ViewGroup;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface IBytedanceVideoLogic {

    @NotNull
    String getDeviceId();

    /**
     * May return null, so callers have to handle the absence of a container before adding views to
     * it.
     */
    @Nullable
    ViewGroup getRemoteGameContainer();

    /**
     * 停止游戏视频流
     */
    void stopGameVideoStream(long streamId);

    void initGameSdk();

    void stopGameSdk();

    void pauseGameSdk();

    /**
     * 字节跳动rtc游戏拉流实现
     */
    void startVeGame(@NotNull String appId, @NotNull String token, @NotNull String userId, @NotNull String gameId, @NotNull String roomId, @NotNull String streamId, @NotNull String mixId, @NotNull String extra, @NotNull final ViewGroup viewGroup);
}
