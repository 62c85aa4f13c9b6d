// Stand-in for Volcengine ByteRTC (com.volcengine:VolcEngineRTC, vendor repository only), written from
// its callers (BytedanceLiveManager and its event handlers, com.volcengine.proxy): a media player's events.
package com.ss.bytertc.engine;

import com.ss.bytertc.engine.data.PlayerError;
import com.ss.bytertc.engine.data.PlayerState;

public interface IMediaPlayerEventHandler {
    void onMediaPlayerStateChanged(int playerId, PlayerState state, PlayerError error);

    void onMediaPlayerPlayingProgress(int playerId, long progress);
}
