/*
 * Holds one TXCloudVideoView that fills the frame, and at most one player at a time. play, pause
 * and release do nothing until a player is set, and release drops the player so that a later
 * setTXVodPlayer starts fresh.
 */
package com.tellalor.sing.app.hall.hall.video.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.tencent.rtmp.ui.TXCloudVideoView;

import player.TXVodPlayerWrapper;

/**
 * A short video page's video surface: it shows the player handed to it and plays, pauses or
 * releases it.
 */
public class TXVideoBaseView extends FrameLayout {
    private final TXCloudVideoView videoView;
    private TXVodPlayerWrapper player;

    public TXVideoBaseView(Context context) {
        this(context, null);
    }

    public TXVideoBaseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        videoView = new TXCloudVideoView(context);
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setTXVodPlayer(TXVodPlayerWrapper txVodPlayer) {
        // The old player is paused only when it differs from the new one; handing the same player
        // in again just binds it to this view again.
        if (player != null && player != txVodPlayer) {
            player.pausePlay();
        }
        player = txVodPlayer;
        player.setPlayerView(videoView);
    }

    public void play() {
        if (player != null) {
            player.resumePlay();
        }
    }

    public void pause() {
        if (player != null) {
            player.pausePlay();
        }
    }

    public void release() {
        if (player != null) {
            player.stopPlay();
            player = null;
        }
    }
}
