// Stand-in for Agora's media player (io.agora.rtc:full-sdk), written from the game stream's calls. No
// media here: open, play and stop are accepted (0) and report nothing; there are no streams.
package io.agora.mediaplayer;

import io.agora.mediaplayer.data.MediaStreamInfo;

public interface IMediaPlayer {
    int getMediaPlayerId();

    int open(String url, long startPos);

    int play();

    int stop();

    int getStreamCount();

    MediaStreamInfo getStreamInfo(int index);

    boolean registerPlayerObserver(IMediaPlayerObserver observer);

    boolean unRegisterPlayerObserver(IMediaPlayerObserver observer);

    void destroy();
}
