// Stand-in for Volcengine ByteRTC (com.volcengine:VolcEngineRTC, vendor repository only), written from
// its caller (BytedanceLiveManager's accompaniment): the media player behind RTCVideo.getMediaPlayer.
// Nothing is decoded or heard: the player keeps the play position by the clock, reports it every
// callbackOnProgressInterval ms, and reports its states (STOPPED also at the end of the file, when the
// file's length is known).
package com.ss.bytertc.engine;

import android.media.MediaMetadataRetriever;

import com.ss.bytertc.engine.audio.IMediaPlayer;
import com.ss.bytertc.engine.data.AudioMixingType;
import com.ss.bytertc.engine.data.MediaPlayerConfig;
import com.ss.bytertc.engine.data.PlayerError;
import com.ss.bytertc.engine.data.PlayerState;

import java.io.File;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

class MediaPlayer implements IMediaPlayer {
    private final RTCVideo engine;
    private final int id;
    private volatile IMediaPlayerEventHandler handler;
    private MediaPlayerConfig config;
    private long duration;
    private long position;
    private long playingSince = -1;
    private int playsLeft;
    private int volume = 100;
    private ScheduledFuture<?> ticker;

    MediaPlayer(RTCVideo engine, int id) {
        this.engine = engine;
        this.id = id;
    }

    private void state(PlayerState state, PlayerError error) {
        IMediaPlayerEventHandler h = handler;
        if (h != null) {
            engine.events.execute(() -> h.onMediaPlayerStateChanged(id, state, error));
        }
    }

    @Override
    public synchronized int open(String filePath, MediaPlayerConfig config) {
        stopTicker();
        // Any existing regular file opens here, because its content is never checked. A file the
        // SDK could not decode still reports OPENED.
        if (filePath == null || !new File(filePath).isFile()) {
            state(PlayerState.FAILED, PlayerError.INVALID_PATH);
            return -1;
        }
        this.config = config;
        this.duration = readDuration(filePath);
        this.position = Math.max(config.startPos, 0);
        this.playsLeft = config.playCount;
        this.playingSince = -1;
        state(PlayerState.OPENED, PlayerError.OK);
        return 0;
    }

    private static long readDuration(String path) {
        // The length comes from the file's metadata, not from decoding. When the length is missing
        // or unreadable it is 0, so tick never reaches an end and play runs until stopped.
        MediaMetadataRetriever r = new MediaMetadataRetriever();
        try {
            r.setDataSource(path);
            String d = r.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return d == null ? 0 : Long.parseLong(d);
        } catch (RuntimeException e) {
            return 0;
        } finally {
            try {
                r.release();
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    public synchronized int start() {
        if (config == null) {
            return -1;
        }
        playingSince = System.currentTimeMillis() - position;
        state(PlayerState.PLAYING, PlayerError.OK);
        long interval = config.callbackOnProgressInterval > 0 ? config.callbackOnProgressInterval : 1000;
        stopTicker();
        ticker = engine.events.scheduleAtFixedRate(this::tick, interval, interval, TimeUnit.MILLISECONDS);
        return 0;
    }

    private synchronized void tick() {
        long pos = getPosition();
        if (duration > 0 && pos >= duration) {
            if (playsLeft > 1 || playsLeft <= 0) {
                if (playsLeft > 1) {
                    playsLeft--;
                }
                playingSince = System.currentTimeMillis();
                pos = 0;
            } else {
                stop();
                return;
            }
        }
        IMediaPlayerEventHandler h = handler;
        if (h != null) {
            h.onMediaPlayerPlayingProgress(id, pos);
        }
    }

    @Override
    public synchronized int stop() {
        if (config == null) {
            return -1;
        }
        stopTicker();
        position = 0;
        playingSince = -1;
        state(PlayerState.STOPPED, PlayerError.OK);
        return 0;
    }

    @Override
    public synchronized int pause() {
        if (playingSince < 0) {
            return -1;
        }
        position = getPosition();
        playingSince = -1;
        stopTicker();
        state(PlayerState.PAUSED, PlayerError.OK);
        return 0;
    }

    @Override
    public synchronized int resume() {
        if (config == null || playingSince >= 0) {
            return -1;
        }
        return start();
    }

    @Override
    public synchronized int setVolume(int volume, AudioMixingType type) {
        this.volume = volume;
        return 0;
    }

    @Override
    public synchronized long getTotalDuration() {
        return duration;
    }

    @Override
    public synchronized long getPosition() {
        return playingSince >= 0 ? System.currentTimeMillis() - playingSince : position;
    }

    @Override
    public synchronized int setPosition(long position) {
        this.position = position;
        if (playingSince >= 0) {
            playingSince = System.currentTimeMillis() - position;
        }
        return 0;
    }

    @Override
    public int setEventHandler(IMediaPlayerEventHandler handler) {
        this.handler = handler;
        return 0;
    }

    private void stopTicker() {
        if (ticker != null) {
            ticker.cancel(false);
            ticker = null;
        }
    }
}
