/*
 * Bottom bar music player with a play/pause button, song name, creator, elapsed and total time, a
 * seek bar over the song in milliseconds, and buttons for play mode, volume and reporting the
 * song. Clicks and seek-bar drags go through the base class to MusicService. The base class's 500
 * ms timer keeps the bar and the elapsed time moving through setProgress, and the report screen
 * receives the song id stored by prepareMusic.
 */
package com.tellalor.sing.app.music.player;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renvovia.app.BaseApplication;
import com.tellalor.sing.service.music.JXPlayerEvent;
import com.tellalor.sing.util.ResourceUtils;
import com.dravivo.common.R;

import app.music.VolumePopup;
import app.service.ServiceLocator;

import mvp.BasePresenter;

import router.Router;

import event.EventBus;

import toast.ToastUtil;

import music.MusicService;

public class JWMusicBottomPlayer extends JWMusicAbstractPlayer implements SeekBar.OnSeekBarChangeListener {
    public ImageView playButton;
    public TextView songNameText;
    public TextView locationText;
    public TextView createText;
    public TextView startTimeText;
    public TextView endTimeText;
    public ImageView modeButton;
    public ImageView volumeButton;
    public SeekBar progressBar;
    public TextView reportText;

    // for report
    public int songId;

    public JWMusicBottomPlayer(@NonNull Context context) {
        super(context);
    }

    public JWMusicBottomPlayer(@NonNull Context context,@Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public JWMusicBottomPlayer(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @NonNull
    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public int getContentViewId() {
        return R.layout.music_option_contoller;
    }

    @Override
    public void findView() {
        playButton = findViewById(R.id.palyer_option_play);
        songNameText = findViewById(R.id.player_song_name_tv);
        locationText = findViewById(R.id.player_song_location_tv);
        createText = findViewById(R.id.player_song_create_tv);
        startTimeText = findViewById(R.id.player_time_start_tv);
        endTimeText = findViewById(R.id.player_time_end_tv);
        modeButton = findViewById(R.id.player_mode_iv);
        volumeButton = findViewById(R.id.player_volume_iv);
        progressBar = findViewById(R.id.player_progress_pb);
        reportText = findViewById(R.id.player_song_report_tv);
    }

    @Override
    public void setUploaderVisible(boolean visible) {
        // When the song has an uploader, the report link replaces the location text; otherwise the
        // location shows and the report link is hidden.
        locationText.setVisibility((visible) ? View.GONE : View.VISIBLE);
        reportText.setVisibility((visible) ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showPauseState() {
        playButton.setImageResource(R.drawable.pause_icon_big);
    }

    @Override
    public void showPlayState() {
        playButton.setImageResource(R.drawable.paly_icon_big);
    }

    @Override
    public void setSongId(int songId) {
        this.songId = songId;
    }

    @Override
    public void setSongName(String songName) {
        songNameText.setText(songName);
    }

    @Override
    public void setCreator(String creatorName) {
        createText.setText(creatorName);
    }

    @Override
    public void setCurrentTime(long currentTime) {
        startTimeText.setText(JWMusicAbstractPlayer.formatTime(currentTime));
    }

    @Override
    public void setMaxProgress(int progress) {
        // The bar's maximum is the song duration in ms, so bar progress and seekTo values are also
        // in ms.
        progressBar.setMax(progress);
    }

    @Override
    public void setDuration(long duration) {
        endTimeText.setText(formatTime(duration));
    }

    @Override
    public void setVolume(int volume){

    }

    @Override
    public void setListener() {
        playButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                togglePlayPause();
            }
        });
        modeButton.setOnClickListener(this::onModeClick);
        volumeButton.setOnClickListener(this::showVolumeDialog);
        reportText.setOnClickListener(this::onReportClick);
        progressBar.setOnSeekBarChangeListener(this);
    }

    @Override
    public void setView() {

    }

    private void onModeClick(View view) {
        switchPlayMode();
    }

    private void showVolumeDialog(View view) {
        // Casts the view's context to Activity, so this player must be created with an Activity
        // context.
        new VolumePopup((Activity) getContext()).toggle(volumeButton);
    }

    private void onReportClick(View view) {
        // Playback is paused before leaving for the report screen, then the sync event is posted
        // as in togglePlayPause.
        if(ServiceLocator.getService(MusicService.class).getMusicContext().isPlaying()) {
            pausePlayer();
        }
        EventBus.post(new JXPlayerEvent.PlayerSyncEvent());
        // Passes the stored songId, and navigates with the application context rather than the
        // Activity.
        Router.getInstance().build("/music/report/ReportSongActivity").
            withInt("musisc_player_song_id", songId)
            .navigation(BaseApplication.getApplication());
    }

    @Override
    public void updateModeIcon(int mode) {
        // Maps 1 to list loop, 2 to random and 3 to single loop, each with a toast; any other
        // value leaves the icon unchanged. prepareMusic also calls this, so the toast appears on
        // each song load as well as on mode clicks.
        switch (mode) {
            case 1: // list loop
                modeButton.setImageResource(R.drawable.player_list_loop_icon);
                ToastUtil.show(ResourceUtils.getAppString(R.string.list_play));
                break;
            case 2: // random
                modeButton.setImageResource(R.drawable.player_random);
                ToastUtil.show(ResourceUtils.getAppString(R.string.ramdon_play));
                break;
            case 3: // single loop
                modeButton.setImageResource(R.drawable.player_single_loop_icon);
                ToastUtil.show(ResourceUtils.getAppString(R.string.loop_play));
                break;
        }
    }

    public final void switchPlayMode() {
        // Cycles 1 to 2 to 3 and back to 1, so single loop (3) becomes list loop (1), while an
        // unknown mode is written back unchanged. The service mode is set before the icon is
        // updated.
        int curMode = ServiceLocator.getService(MusicService.class).getMusicContext().getMode();
        int nextMode = curMode;
        switch (curMode) {
            case 1:
                nextMode = 2;
                break;
            case 2:
                nextMode = 3;
                break;
            case 3:
                nextMode = 1;
                break;
        }
        setMode(nextMode);
        updateModeIcon(nextMode);
    }

    @Override
    public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {

    }

    @Override
    public void onStartTrackingTouch(SeekBar bar) {
        // Pause tracking is flagged while the user drags the bar.
        ServiceLocator.getService(MusicService.class).getMusicContext().setPasueTracking(true);
    }

    @Override
    public void onStopTrackingTouch(SeekBar bar) {
        // Seeking on release rather than in onProgressChanged sends one seek per drag. The elapsed
        // text is set at once instead of waiting for the next timer tick.
        seekTo(bar.getProgress());
        startTimeText.setText(formatTime(bar.getProgress()));
        // While paused the flag stays until onMusicResume applies the pending seek.
        if (ServiceLocator.getService(MusicService.class).getMusicContext().isPlaying()) {
            ServiceLocator.getService(MusicService.class).getMusicContext().setPasueTracking(false);
        }
    }

    @Override
    public void setProgress(int progress) {
        // Called by the 500 ms timer and by prepareMusic with a position in ms, e.g. 65000 shows
        // "01:05".
        progressBar.setProgress(progress);
        startTimeText.setText(formatTime(progress));
    }

}
