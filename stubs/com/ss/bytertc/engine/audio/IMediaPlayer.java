// Stand-in for Volcengine ByteRTC (com.volcengine:VolcEngineRTC, vendor repository only), written from
// its callers (BytedanceLiveManager and its event handlers, com.volcengine.proxy): a player of music files (accompaniment).
package com.ss.bytertc.engine.audio;

import com.ss.bytertc.engine.IMediaPlayerEventHandler;
import com.ss.bytertc.engine.data.AudioMixingType;
import com.ss.bytertc.engine.data.MediaPlayerConfig;

public interface IMediaPlayer {
    int open(String filePath, MediaPlayerConfig config);

    int start();

    int stop();

    int pause();

    int resume();

    int setVolume(int volume, AudioMixingType type);

    long getTotalDuration();

    long getPosition();

    int setPosition(long position);

    int setEventHandler(IMediaPlayerEventHandler handler);
}
