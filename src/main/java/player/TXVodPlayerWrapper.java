package player;

import android.content.Context;
import android.os.Bundle;

import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

import app.log.Logger;

/**
 * One short video's player: it can load the video ahead without playing, then play, pause and
 * stop it. The video loops. It follows the player's events: whether the video plays and how far.
 */
public class TXVodPlayerWrapper implements ITXVodPlayListener {
    private static final String TAG = "TXVodPlayerWrapper";
    private final TXVodPlayer vodPlayer;
    private final String url;
    private boolean started = false;
    private boolean prepared = false;
    private boolean playOnPrepared = false;
    private boolean playing = false;
    private int progressMs = 0;

    public TXVodPlayerWrapper(Context context, String url) {
        this.url = url;
        vodPlayer = new TXVodPlayer(context);
        vodPlayer.setLoop(true);
        vodPlayer.setVodListener(this);
    }

    public String getUrl() {
        return url;
    }

    public boolean isPlaying() {
        return playing;
    }

    /** How far the video has played, in ms. */
    public int getProgressMs() {
        return progressMs;
    }

    public void setPlayerView(TXCloudVideoView view) {
        vodPlayer.setPlayerView(view);
    }

    /**
     * Loads the video without playing it, so it starts at once when its page shows.
     */
    public void preStartPlay() {
        if (!started) {
            vodPlayer.setAutoPlay(false);
            vodPlayer.startPlay(url);
            started = true;
        }
    }

    /**
     * Plays the video; one still loading ahead plays once it is prepared.
     */
    public void resumePlay() {
        if (started && prepared) {
            vodPlayer.resume();
        } else if (started) {
            playOnPrepared = true;
        } else {
            vodPlayer.setAutoPlay(true);
            vodPlayer.startPlay(url);
            started = true;
        }
    }

    public void pausePlay() {
        vodPlayer.pause();
        playOnPrepared = false;
        playing = false;
    }

    public void stopPlay() {
        vodPlayer.stopPlay(true);
        started = false;
        prepared = false;
        playOnPrepared = false;
        playing = false;
        progressMs = 0;
    }

    @Override
    public void onPlayEvent(TXVodPlayer player, int event, Bundle param) {
        if (event == TXLiveConstants.PLAY_EVT_VOD_PLAY_PREPARED) {
            prepared = true;
            if (playOnPrepared) {
                playOnPrepared = false;
                vodPlayer.resume();
            }
        } else if (event == TXLiveConstants.PLAY_EVT_PLAY_BEGIN) {
            playing = true;
        } else if (event == TXLiveConstants.PLAY_EVT_PLAY_PROGRESS) {
            progressMs = param.getInt(TXLiveConstants.EVT_PLAY_PROGRESS_MS);
        } else if (event == TXLiveConstants.PLAY_EVT_PLAY_END) {
            playing = false;
        } else if (event < 0) {
            Logger.error(TAG, "play error " + event + " " + url);
            started = false;
            playing = false;
        }
    }

    @Override
    public String toString() {
        return "TXVodPlayerWrapper{url=" + url + ", started=" + started + ", playing=" + playing
                + ", progressMs=" + progressMs + "}";
    }
}
