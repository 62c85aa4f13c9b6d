/*
 * In-room music player that switches between an expanded panel and a small icon that spins while
 * music plays. Its seek bar controls song volume, not playback position: setVolume moves it and
 * releasing it sends the value to MusicService. setProgress, setCurrentTime, setDuration and
 * setMaxProgress do nothing, so the base class timer leaves the bar alone. Collapsing slides the
 * panel 330 dp left and then slides the icon in from 40 dp, and tapping the icon brings the panel
 * back. Close pauses playback, releases the music context and hides the whole view.
 */
package com.tellalor.sing.app.music.player;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dravivo.common.R;

import live.LiveService;

import app.display2.DensityUtil;
import app.log.Logger;
import app.service.ServiceLocator;

import mvp.BasePresenter;

import router.Router;

import event.EventBus;

import music.MusicService;

public class JWMusicRoomPlayer extends JWMusicAbstractPlayer implements SeekBar.OnSeekBarChangeListener {

    public TextView songNameText;
    public TextView locationText;
    public TextView createText;
    public ImageView playButton;
    public ImageView musicIcon;
    public ImageView listButton;
    public ImageView nextButton;
    /**
     * Volume slider rather than a playback progress bar; see setVolume and onStopTrackingTouch.
     */
    public SeekBar progressBar;
    public ImageView closeButton;
    public ImageView scaleButton;

    /**
     * Collapsed icon view, shown when playerLayout is hidden and hidden again on expand.
     */
    public RelativeLayout smallPlayerLayout;
    public LinearLayout playerLayout;

    /**
     * Only the Context constructor exists, so the view is built in code; inflating it from layout
     * XML would need an AttributeSet constructor.
     */
    public JWMusicRoomPlayer(@NonNull Context context) {
        super(context);
    }

    @NonNull
    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public int getContentViewId() {
        return R.layout.music_room_player;
    }

    @Override
    public void findView() {
        songNameText = findViewById(R.id.player_song_name_tv);
        createText = findViewById(R.id.player_song_create_tv);
        closeButton = findViewById(R.id.player_close_iv);
        scaleButton = findViewById(R.id.player_scale_iv);

        locationText = findViewById(R.id.player_song_location_tv);
        playButton = findViewById(R.id.player_iv);
        listButton = findViewById(R.id.player_list);
        nextButton = findViewById(R.id.player_next_iv);
        progressBar = findViewById(R.id.player_progress_pb);

        smallPlayerLayout = findViewById(R.id.room_small_player_rl);
        musicIcon = findViewById(R.id.room_music_icon);
        playerLayout = findViewById(R.id.room_player_ll);
    }

    @Override
    public void setUploaderVisible(boolean visible) {
        // INVISIBLE rather than GONE keeps the location text's space, so the layout does not shift
        // when there is an uploader.
        locationText.setVisibility((visible) ? View.INVISIBLE : View.VISIBLE);
    }

    @Override
    public void showPauseState() {
        playButton.setImageResource(R.drawable.room_pause_icon);
        // The icon spins only while music plays; showPlayState clears the animation.
        startIconRotation();
    }

    @Override
    public void showPlayState() {
        playButton.setImageResource(R.drawable.room_play_icon);
        musicIcon.clearAnimation();
    }

    @Override
    public void setSongId(int songId) {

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
    }

    @Override
    public void setMaxProgress(int progress) {
    }

    @Override
    public void setDuration(long duration) {
    }

    @Override
    public void setVolume(int volume) { progressBar.setProgress(volume);}

    @Override
    public void onAttachedToWindow() {
        // EventBus registration follows window attachment and is undone on detach.
        EventBus.register(this);
        super.onAttachedToWindow();
    }

    @Override
    public void onDetachedFromWindow() {
        EventBus.unregister(this);
        super.onDetachedFromWindow();
    }

    @Override
    public void setListener() {
        playButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                togglePlayPause();
            }
        });

        listButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Collapses the panel before opening the song list route.
                slideOutPlayer();
                Router.getInstance().build("/music/song").navigation();
            }
        });

        scaleButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                slideOutPlayer();
            }
        });

        closeButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pauses playback and releases all music context state. It then resets the layouts
                // to the collapsed form before hiding the whole view, so the view reappears
                // collapsed if shown again.
                pausePlayer();
                ServiceLocator.getService(MusicService.class).getMusicContext().realseAll();
                playerLayout.setVisibility(View.GONE);
                smallPlayerLayout.setVisibility(View.VISIBLE);
                setVisibility(GONE);
            }
        });

        nextButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The live session timestamp is reset to 0 before the next song starts. Mode 3
                // (single loop) asks the context for its loop-next song, and every other mode uses
                // the normal next song.
                ServiceLocator.getService(LiveService.class).getLiveSession().setTimestampMs(0);
                // mode 3: single loop
                if(ServiceLocator.getService(MusicService.class).getMusicContext().getMode() == 3) {
                    Logger.info("LiveService","getLoopNextMusic");
                    playMusic(ServiceLocator.getService(MusicService.class).getMusicContext().getLoopNextMusic());
                }else
                {
                    Logger.info("LiveService","getNextMusic");
                    playMusic(ServiceLocator.getService(MusicService.class).getMusicContext().getNextMusic());
                }
            }
        });

        smallPlayerLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows the panel before sliding it in, so the animation is visible.
                playerLayout.setVisibility(View.VISIBLE);
                smallPlayerLayout.setVisibility(View.GONE);
                slideInPlayer();
            }
        });
        progressBar.setOnSeekBarChangeListener(this);
    }

    public final void slideInPlayer() {
        // Moves the panel from 330 dp off to the left back to 0 in 200 ms; the attached listener
        // does nothing.
        ObjectAnimator animator = ObjectAnimator.ofFloat(playerLayout, "translationX",
            DensityUtil.dpToPx(-330f), 0);
        animator.setDuration(200);
        animator.start();
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    public final void slideOutPlayer() {
        // The panel is hidden and the small icon shown only in onAnimationEnd, so the collapsed
        // view appears once the slide finishes.
        ObjectAnimator animator = ObjectAnimator.ofFloat(playerLayout, "translationX",
            0, DensityUtil.dpToPx(-330f));
        animator.setDuration(200);
        animator.start();
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                playerLayout.setVisibility(GONE);
                showSmallPlayer();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

    }

    public final void showSmallPlayer() {
        smallPlayerLayout.setVisibility(VISIBLE);
        ObjectAnimator animator = ObjectAnimator.ofFloat(smallPlayerLayout, "translationX",
            DensityUtil.dpToPx(-40f), 0);
        animator.setDuration(200);
        // The listener is attached before start, so onAnimationStart runs and restarts the spin if
        // music is playing, since showPlayState may have cleared it.
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                smallPlayerLayout.setVisibility(VISIBLE);
                if (ServiceLocator.getService(MusicService.class).getMusicContext().isPlaying()) {
                    startIconRotation();
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animator.start();

    }

    @Override
    public void updateModeIcon(int mode) {
    }

    @Override
    public void setView() {
    }

    @Override
    public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {

    }

    @Override
    public void onStartTrackingTouch(SeekBar bar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar bar) {
        // Volume is sent only when the user lets go, and onProgressChanged is empty, so dragging
        // alone changes nothing.
        ServiceLocator.getService(MusicService.class).setSongVolume(bar.getProgress());

    }

    @Override
    public void setProgress(int progress) {
    }
    /**
     * Spins musicIcon around its centre, one linear turn every 2000 ms, repeating until cleared.
     * Each call starts a fresh animation on the icon.
     */
    public final void startIconRotation() {
        Logger.debug("MusicAbstractPlayer","brand="+Build.BRAND+",device="+Build.DEVICE+",model=" + Build.MODEL);
        RotateAnimation rotateAnimation = new RotateAnimation(0, 360,
            Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        LinearInterpolator lin = new LinearInterpolator();
        rotateAnimation.setInterpolator(lin);
        rotateAnimation.setDuration(2000);//设置动画持续周期
        rotateAnimation.setRepeatCount(Animation.INFINITE);//设置重复次数
        rotateAnimation.setFillAfter(true);//动画执行完后是否停留在执行完的状态
        rotateAnimation.setStartOffset(10);//执行前的等待时间
        musicIcon.startAnimation(rotateAnimation);
    }
}
