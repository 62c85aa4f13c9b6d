// Stand-in for LiteAV's on-demand player (com.tencent.liteav:LiteAVSDK_Professional, whose native engine
// can't load on the JVM), written from the app's calls. It renders nothing: startPlay reads the video's
// length with MediaMetadataRetriever (off the main thread) and tells the listener, on the main thread,
// PLAY_EVT_VOD_PLAY_PREPARED (or PLAY_ERR_FILE_NOT_FOUND when no length can be read); playing (at once
// with auto play, else from resume) tells PLAY_EVT_PLAY_BEGIN, then PLAY_EVT_PLAY_PROGRESS each second of
// the main looper's clock up to the length, then PLAY_EVT_PLAY_END (a looping player begins again).
// pause stops the clock; stopPlay ends the video and tells nothing more.
package com.tencent.rtmp;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.tencent.rtmp.ui.TXCloudVideoView;

import java.util.HashMap;

public class TXVodPlayer {
    private static final long TICK_MS = 1000;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final Runnable tick = this::tick;
    private ITXVodPlayListener listener;
    private boolean loop;
    private boolean autoPlay = true;
    /** Counts startPlay and stopPlay, so a length read for an earlier start is dropped. */
    private int session;
    private long durationMs = -1;
    private long positionMs;
    private boolean playing;

    public TXVodPlayer(Context context) {
    }

    public void setVodListener(ITXVodPlayListener listener) {
        this.listener = listener;
    }

    public void setPlayerView(TXCloudVideoView view) {
    }

    public void setLoop(boolean loop) {
        this.loop = loop;
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public int startPlay(final String url) {
        stopPlay(true);
        final int started = session;
        new Thread(() -> {
            long length = readLength(url);
            main.post(() -> {
                if (started != session) {
                    return;
                }
                if (length < 0) {
                    event(TXLiveConstants.PLAY_ERR_FILE_NOT_FOUND, new Bundle());
                    return;
                }
                durationMs = length;
                event(TXLiveConstants.PLAY_EVT_VOD_PLAY_PREPARED, new Bundle());
                if (autoPlay) {
                    play();
                }
            });
        }, "TXVodPlayer").start();
        return 0;
    }

    public void resume() {
        if (durationMs >= 0 && !playing) {
            play();
        }
    }

    public void pause() {
        playing = false;
        main.removeCallbacks(tick);
    }

    public int stopPlay(boolean clearLastFrame) {
        pause();
        session++;
        durationMs = -1;
        positionMs = 0;
        return 0;
    }

    private void play() {
        playing = true;
        event(TXLiveConstants.PLAY_EVT_PLAY_BEGIN, new Bundle());
        main.postDelayed(tick, TICK_MS);
    }

    private void tick() {
        positionMs = Math.min(positionMs + TICK_MS, durationMs);
        Bundle progress = new Bundle();
        progress.putInt(TXLiveConstants.EVT_PLAY_PROGRESS_MS, (int) positionMs);
        progress.putInt(TXLiveConstants.EVT_PLAY_DURATION_MS, (int) durationMs);
        event(TXLiveConstants.PLAY_EVT_PLAY_PROGRESS, progress);
        if (positionMs < durationMs) {
            main.postDelayed(tick, TICK_MS);
            return;
        }
        playing = false;
        event(TXLiveConstants.PLAY_EVT_PLAY_END, new Bundle());
        if (loop && durationMs > 0) {
            positionMs = 0;
            play();
        }
    }

    private void event(int event, Bundle param) {
        if (listener != null) {
            listener.onPlayEvent(this, event, param);
        }
    }

    /** The video's length in ms (a file path or an http(s) address), or -1. */
    private static long readLength(String url) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            if (url.startsWith("http://") || url.startsWith("https://")) {
                retriever.setDataSource(url, new HashMap<>());
            } else {
                retriever.setDataSource(url);
            }
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return duration == null ? -1 : Long.parseLong(duration);
        } catch (RuntimeException e) {
            return -1;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }
}
