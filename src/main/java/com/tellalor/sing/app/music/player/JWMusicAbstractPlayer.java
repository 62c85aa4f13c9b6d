/*
 * Base view for music player widgets. It forwards play, pause, seek and mode requests to the
 * shared MusicService and keeps its own UI in step with it. On resume a player registers itself
 * with the music context under its simple class name and restores the saved song, volume and mode.
 * prepareMusic then fills the view through the abstract setters and starts a 500 ms timer that
 * feeds the playback position into setProgress. onDestroyView unregisters the same key and stops
 * the timer, while subclasses decide what each setter shows.
 */
package com.tellalor.sing.app.music.player;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalvenix.core.ui.mvp.MVPBaseFrameLayout;
import com.tellalor.sing.service.music.JMMusic;
import com.tellalor.sing.service.music.JXMusicConfig;
import com.tellalor.sing.service.music.JXPlayerEvent;

import app.log.Logger;
import app.service.ServiceLocator;
import app.util.CountdownTimer;

import event.EventBus;

import localmusic.LocalMusicManager;

import music.MusicService;
import playback.RoomRightEntrancePresenter;

public abstract class JWMusicAbstractPlayer extends MVPBaseFrameLayout implements RoomRightEntrancePresenter {
    /**
     * Repeating position poller, replaced on every startProgressTimer call and cancelled by
     * releasePlayer.
     */
    public CountdownTimer progressTimer;
    public JWMusicAbstractPlayer(@NonNull Context context) {
        super(context);
    }



    public JWMusicAbstractPlayer(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public JWMusicAbstractPlayer(@NonNull Context context,
                                 @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Formats milliseconds as mm:ss with rounded seconds. For example, 125600 ms is 2 min and 5.6
     * s, giving "02:06", and 119600 ms rounds to 60 s and becomes "02:00". Minutes are not capped,
     * so 100 minutes gives "100:00".
     */
    public static String formatTime(long currentTime) {
        long minute = currentTime / 60000;
        float floatSecond = (currentTime % 60000) / 1000.0f;
        long second = Math.round(floatSecond);
        // rounding up can reach a full minute
        if (second == 60) {
            minute++;
            second = 0;
        }
        String totalTime = "";
        if (minute < 10) {
            totalTime += "0";
        }
        totalTime += minute;
        totalTime += ":";
        if (second < 10) {
            totalTime += "0";
        }
        totalTime += second;
        return totalTime;
    }
    public void playMusic(JMMusic music) {
        ServiceLocator.getService(MusicService.class).play(music);
    }
    /**
     * Keys the registration by simple class name, the same key releasePlayer uses to drop it.
     */
    public final void registerPlayer() {
        ServiceLocator.getService(MusicService.class).getMusicContext().registerPlayer(this.getClass().getSimpleName(),this);
    }
    /**
     * A saved song id of -1 means only the base config is initialised. Otherwise volume and mode
     * are restored and the player is prepared with the saved song, which is skipped if the local
     * music list no longer has it.
     */
    public void restorePlayerState() {
        ServiceLocator.getService(MusicService.class).getMusicContext().initPlayerConfig();

        if (JXMusicConfig.getInstance().getSongId() != -1) {
            ServiceLocator.getService(MusicService.class).getMusicContext().setVolume(JXMusicConfig.getInstance().getVolume());

            ServiceLocator.getService(MusicService.class).getMusicContext().setMode(JXMusicConfig.getInstance().getMode());

            JMMusic music = LocalMusicManager.getInstance().getMusicById(JXMusicConfig.getInstance().getSongId());
            if (music != null) {
                ServiceLocator.getService(MusicService.class).initPlayer(music);
            }
        }
    }
    public void resumePlayer() {
        ServiceLocator.getService(MusicService.class).resume();
    }
    public void pausePlayer() {
        Logger.warnMessage("MusicAbstractPlayer-->调用MusicService pause()");
        ServiceLocator.getService(MusicService.class).pause();
    }
    public final void startProgressTimer() {
        // Cancelling first keeps a single timer running, since prepareMusic calls this for every
        // song.
        if (progressTimer != null) {
            progressTimer.cancel();
            progressTimer = null;
        }
        // Integer.MAX_VALUE ms in total with a 500 ms tick keeps it running for the life of the
        // view. Ticks do nothing while the player is idle or while the user is dragging the seek
        // bar (tracking).
        progressTimer = new CountdownTimer(Integer.MAX_VALUE, 500) {
            @Override
            public void onTick(long timestamp) {
                if(ServiceLocator.getService(MusicService.class).getMusicContext().isIDLE() == true){
                    return;
                }

                if (ServiceLocator.getService(MusicService.class).getMusicContext().getTracking() == false) {
                    long currentPosition = getSongCurrentPlayedTimeByMs();
                    setProgress((int) currentPosition);
                }
            }
            @Override
            public void onFinish() {
            }
        };
        progressTimer.start();
    }
    public void togglePlayPause() {
        // Idle means nothing has started yet, so the current song is played and the method returns
        // without posting the sync event. The other two branches pause or resume first and then
        // post it.
        if (ServiceLocator.getService(MusicService.class).getMusicContext().isIDLE()) {
            playMusic(ServiceLocator.getService(MusicService.class).getMusicContext().getCurrentMusic());
            return;
        } else if (ServiceLocator.getService(MusicService.class).getMusicContext().isPlaying()) {
            pausePlayer();
            showPlayState();
        } else {
            // pause state
            resumePlayer();
            // onResume re-registers the player and restores the saved state after resuming.
            onResume();
        }
        EventBus.post(new JXPlayerEvent.PlayerSyncEvent());
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        releasePlayer();
    }
    public void releasePlayer() {
        Logger.debug("MusicAbstractPlayer","relase palyer view:"+ getClass().getSimpleName());
        ServiceLocator.getService(MusicService.class).getMusicContext().relasePlayer(this.getClass().getSimpleName());
        if (progressTimer != null) {
            progressTimer.cancel();
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        registerPlayer();
        restorePlayerState();
    }
    public int seekTo(int newDuration) {
        ServiceLocator.getService(MusicService.class).seek(newDuration);
        // Always returns 0; the result carries no seek information.
        return 0;
    }
    public long getSongCurrentPlayedTimeByMs() {
        return ServiceLocator.getService(MusicService.class).getSongCurrentPlayedTimeByMs();
    }
    public void setMode(int mode) {
        ServiceLocator.getService(MusicService.class).setMode(mode);
    }

    /**
     * Shows the volume through the subclass's setVolume and always returns 0.
     */
    @Override public int setSongVolume(int volume) {
        setVolume(volume);
        return 0;
    }

    /**
     * Shows the pause icon while music is playing and the play icon otherwise.
     */
    @Override
    public void updateState() {
        if (ServiceLocator.getService(MusicService.class).getMusicContext().isPlaying()) {
            showPauseState();
        } else {
            showPlayState();
        }
    }

    @Override
    public void loadMusic(JMMusic music) {
        // prepareMusic resets progress to 0, so the real position is applied afterwards.
        prepareMusic(music);
        setProgress((int) getSongCurrentPlayedTimeByMs());
    }

    @Override
    public void onMusicPlaying(JMMusic music) {
        prepareMusic(music);
        showPauseState();
    }
    @Override
    public void prepareMusic(JMMusic music) {
        Logger.info("LiveService","hanldPlayerView music====" + music);
        ServiceLocator.getService(MusicService.class).getMusicContext().setCurrentMusic(music);
        setCurrentTime(0);
        setDuration(music.getDuration());

        setSongName(music.getAlbum());
        setSongId(music.getSongId());
        setCreator(music.getArtist());
        updateModeIcon(ServiceLocator.getService(MusicService.class).getMusicContext().getMode());
        setVolume(ServiceLocator.getService(MusicService.class).getMusicContext().getVolume());
        setMaxProgress(music.getDuration());
        setUploaderVisible((music.getUploader() == null) ? false : true);
        setProgress(0);
        showPauseState();
        startProgressTimer();
    }
}
