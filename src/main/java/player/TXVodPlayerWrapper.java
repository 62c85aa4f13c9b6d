package player;

import android.content.Context;

import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * One short video's player: it can load the video ahead without playing, then play, pause and
 * stop it. The video loops.
 */
public class TXVodPlayerWrapper {
    private final TXVodPlayer vodPlayer;
    private final String url;
    private boolean started = false;

    public TXVodPlayerWrapper(Context context, String url) {
        this.url = url;
        vodPlayer = new TXVodPlayer(context);
        vodPlayer.setLoop(true);
    }

    public String getUrl() {
        return url;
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

    public void resumePlay() {
        if (started) {
            vodPlayer.resume();
        } else {
            vodPlayer.setAutoPlay(true);
            vodPlayer.startPlay(url);
            started = true;
        }
    }

    public void pausePlay() {
        vodPlayer.pause();
    }

    public void stopPlay() {
        vodPlayer.stopPlay(true);
        started = false;
    }

    @Override
    public String toString() {
        return "TXVodPlayerWrapper{url=" + url + ", started=" + started + "}";
    }
}
