// Stand-in for SVGAPlayer's SVGAImageView (JitPack only), written from its callers: an ImageView that
// holds an SVGADrawable and steps its frames at the movie's frame rate (the movie is the drawable's, set
// by setVideoItem or setImageDrawable, as in the library). Nothing is drawn, but the
// callbacks come as in a real playback: onStep per frame, onRepeat per loop, onFinished after `loops`
// loops (0 or less: forever), onPause on pauseAnimation.
package com.opensource.svgaplayer;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SVGAImageView extends ImageView {

    public enum FillMode {
        Backward,
        Forward
    }

    private int loops = 0;
    private boolean clearsAfterStop = true;
    private boolean clearsAfterDetached = false;
    private FillMode fillMode = FillMode.Forward;
    private SVGACallback callback;
    private boolean animating;
    private int frame;
    private int loopsDone;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable tick = this::nextFrame;

    public SVGAImageView(Context context) {
        this(context, null);
    }

    public SVGAImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The attribute set is only passed on. Unlike the library's view, this stub reads none of its
     * XML attributes (such as source, autoPlay, loopCount, clearsAfterStop or fillMode), so a
     * movie, loop count or autoplay set in a layout does nothing and must be set in code.
     */
    public SVGAImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public int getLoops() {
        return loops;
    }

    public void setLoops(int loops) {
        this.loops = loops;
    }

    public boolean getClearsAfterStop() {
        return clearsAfterStop;
    }

    public void setClearsAfterStop(boolean clearsAfterStop) {
        this.clearsAfterStop = clearsAfterStop;
    }

    /** Whether leaving the window stops the animation and blanks the view. */
    public boolean getClearsAfterDetached() {
        return clearsAfterDetached;
    }

    public boolean isClearsAfterDetached() {
        return clearsAfterDetached;
    }

    public void setClearsAfterDetached(boolean clearsAfterDetached) {
        this.clearsAfterDetached = clearsAfterDetached;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (clearsAfterDetached) {
            stopAnimation(true);
        }
    }

    public FillMode getFillMode() {
        return fillMode;
    }

    public void setFillMode(FillMode fillMode) {
        this.fillMode = fillMode;
    }

    public SVGACallback getCallback() {
        return callback;
    }

    public void setCallback(SVGACallback callback) {
        this.callback = callback;
    }

    public boolean isAnimating() {
        return animating;
    }

    public SVGAVideoEntity getVideoItem() {
        SVGADrawable drawable = svgaDrawable();
        return drawable == null ? null : drawable.getVideoItem();
    }

    public void setVideoItem(SVGAVideoEntity videoItem) {
        setVideoItem(videoItem, new SVGADynamicEntity());
    }

    public void setVideoItem(SVGAVideoEntity videoItem, SVGADynamicEntity dynamicItem) {
        if (videoItem == null) {
            setImageDrawable(null);
        } else {
            SVGADrawable drawable = new SVGADrawable(videoItem, dynamicItem == null ? new SVGADynamicEntity() : dynamicItem);
            drawable.setCleared(clearsAfterStop);
            setImageDrawable(drawable);
        }
    }

    /** Plays from the first frame. */
    public void startAnimation() {
        play(0);
    }

    /** Shows frame `frame`; with andPlay, plays on from there. */
    public void stepToFrame(int frame, boolean andPlay) {
        if (andPlay) {
            play(frame);
            return;
        }
        pauseAnimation();
        showFrame(frame);
    }

    public void pauseAnimation() {
        stopTicking();
        if (callback != null) {
            callback.onPause();
        }
    }

    public void stopAnimation() {
        stopAnimation(clearsAfterStop);
    }

    public void stopAnimation(boolean clear) {
        stopTicking();
        SVGADrawable drawable = svgaDrawable();
        if (drawable != null) {
            drawable.setCleared(clear);
        }
    }

    /** Blanks the view; the movie stays set. */
    public void clear() {
        SVGADrawable drawable = svgaDrawable();
        if (drawable != null) {
            drawable.setCleared(true);
        }
    }

    private SVGADrawable svgaDrawable() {
        Drawable d = getDrawable();
        return d instanceof SVGADrawable ? (SVGADrawable) d : null;
    }

    private int frameCount() {
        SVGAVideoEntity videoItem = getVideoItem();
        return videoItem == null ? 0 : videoItem.getFrames();
    }

    private void play(int fromFrame) {
        SVGADrawable drawable = svgaDrawable();
        if (drawable == null || drawable.getVideoItem() == null) {
            return;
        }
        stopTicking();
        drawable.setCleared(false);
        animating = true;
        loopsDone = 0;
        frame = Math.max(0, Math.min(fromFrame, Math.max(frameCount() - 1, 0)));
        showFrame(frame);
        // Frames advance by Handler posts every 1000/fps ms (50 ms when the movie gives no
        // positive rate), not through the ValueAnimator that the library plays with.
        handler.postDelayed(tick, frameMillis());
    }

    private long frameMillis() {
        SVGAVideoEntity videoItem = getVideoItem();
        int fps = videoItem == null ? 0 : videoItem.getFPS();
        return 1000L / (fps > 0 ? fps : 20);
    }

    private void showFrame(int f) {
        frame = f;
        SVGADrawable drawable = svgaDrawable();
        if (drawable != null) {
            drawable.setCurrentFrame(f);
        }
        if (callback != null) {
            int count = frameCount();
            callback.onStep(f, count > 0 ? (f + 1) / (double) count : 1.0);
        }
    }

    private void nextFrame() {
        if (!animating) {
            return;
        }
        int count = frameCount();
        if (frame + 1 < count) {
            showFrame(frame + 1);
            handler.postDelayed(tick, frameMillis());
            return;
        }
        loopsDone++;
        if (loops > 0 && loopsDone >= loops) {
            finish();
            return;
        }
        if (callback != null) {
            callback.onRepeat();
        }
        showFrame(0);
        handler.postDelayed(tick, frameMillis());
    }

    private void finish() {
        stopTicking();
        SVGADrawable drawable = svgaDrawable();
        if (drawable != null) {
            if (clearsAfterStop) {
                drawable.setCleared(true);
            } else if (fillMode == FillMode.Backward) {
                drawable.setCurrentFrame(0);
            }
        }
        if (callback != null) {
            callback.onFinished();
        }
    }

    private void stopTicking() {
        animating = false;
        handler.removeCallbacks(tick);
    }
}
