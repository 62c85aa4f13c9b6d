// Stand-in for Agora's media player observer (io.agora.rtc:full-sdk): the events the game stream's
// handler overrides.
package io.agora.mediaplayer;

import io.agora.mediaplayer.data.PlayerUpdatedInfo;
import io.agora.mediaplayer.data.SrcInfo;

/**
 * Every method is abstract here, so an implementer must define all ten events, including ones it
 * ignores.
 */
public interface IMediaPlayerObserver {
    void onPlayerStateChanged(Constants.MediaPlayerState state, Constants.MediaPlayerError error);

    void onPositionChanged(long position);

    void onPlayerEvent(Constants.MediaPlayerEvent event, long elapsedTime, String message);

    void onMetaData(Constants.MediaPlayerMetadataType type, byte[] data);

    void onPlayBufferUpdated(long playCachedBuffer);

    void onPreloadEvent(String src, Constants.MediaPlayerPreloadEvent event);

    void onAgoraCDNTokenWillExpire();

    void onPlayerSrcInfoChanged(SrcInfo from, SrcInfo to);

    void onPlayerInfoUpdated(PlayerUpdatedInfo info);

    void onAudioVolumeIndication(int volume);
}
