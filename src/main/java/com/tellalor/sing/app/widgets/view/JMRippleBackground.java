/*
 * Draws concentric circles behind the layout's children that keep growing and fading, which makes
 * a pulsing ripple. The attribute constructors read the color, size, duration, count, scale and
 * fill-or-stroke type. They then build one RippleView per ripple and an AnimatorSet that scales
 * and fades each view with a staggered start delay. startRipple runs only while the layout is
 * attached to a window, and delayStop posts stopRunnable to end the set and hide the layout one
 * second later. Detaching cancels any pending stop and tears the set down, and a later startRipple
 * builds a new one.
 */
package com.tellalor.sing.app.widgets.view;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.RelativeLayout;

import com.dravivo.common.R;

import java.util.ArrayList;

import app.log.Logger;

public class JMRippleBackground extends RelativeLayout {
    /**
     * Ripple views in creation order; they are created invisible, so startRipple makes each one
     * visible.
     */
    public ArrayList<RippleView> rippleViews = new ArrayList<RippleView>();
    /**
     * Three animators per ripple view (scale X, scale Y, alpha), refilled by createAnimators and
     * played together by animatorSet.
     */
    public ArrayList<Animator> animators;
    public AnimatorSet animatorSet;
    /**
     * Built with the no-argument constructor, so it posts to the looper of the thread that creates
     * the view.
     */
    public Handler handler = new Handler();

    public int rippleColor;
    public float rippleStrokeWidth;
    public float rippleRadius;
    public int rippleDuration;
    public int rippleAmount;
    public int rippleDelay;
    public float scale;
    public int rippleType;
    public Paint paint;
    public RelativeLayout.LayoutParams rippleParams;

    /**
     * Set only by the window attach and detach callbacks; startRipple does nothing while it is
     * false.
     */
    public boolean mAttachedToWindow = false;


    /**
     * Posted by delayStop: ends the set, hides the whole layout and resets retryCount so later
     * delayStop calls can schedule again.
     */
    public Runnable stopRunnable = new Runnable() {
        @Override
        public void run() {
            retryCount = 0;
            if (animatorSet != null) {
                animatorSet.end();
            }
            setVisibility(GONE);
        }
    };


    /**
     * Counts the stops delayStop has scheduled since stopRunnable last ran; once it is above 5,
     * delayStop ignores further calls.
     */
    public volatile int retryCount;

    /**
     * Does not call init, so this constructor sets up no paint, layout params or ripple views.
     */
    public JMRippleBackground(Context context) {
        super(context);
    }

    /**
     * Listeners are removed before cancel, so no cancel or end callbacks reach them; the null set
     * makes startRipple build a fresh one.
     */
    public void destroy() {
        clearAnimation();
        if (animatorSet != null) {
            animatorSet.removeAllListeners();
            animatorSet.cancel();
        }
        animatorSet = null;
        Logger.debugMessage("WH---RippleBackground---destroy()");
    }

    public final void init(Context context, AttributeSet attrs) {
        // In the layout editor this returns before any ripple field is set.
        if (isInEditMode())
            return;

        if (null == attrs) {
            throw new IllegalArgumentException("Attributes should be provided to this view,");
        }

        Logger.debugMessage("WH---RippleBackground---初始化");

        final TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RippleBackground);
        rippleColor = typedArray.getColor(R.styleable.RippleBackground_rb_color, getResources().getColor(R.color.rippelColor));
        rippleStrokeWidth = typedArray.getDimension(R.styleable.RippleBackground_rb_strokeWidth, getResources().getDimension(R.dimen.rippleStrokeWidth));
        rippleRadius = typedArray.getDimension(R.styleable.RippleBackground_rb_radius, getResources().getDimension(R.dimen.rippleRadius));
        rippleDuration = typedArray.getInt(R.styleable.RippleBackground_rb_duration, 3000);
        rippleAmount = typedArray.getInt(R.styleable.RippleBackground_rb_rippleAmount, 6);
        scale = typedArray.getFloat(R.styleable.RippleBackground_rb_scale, 6.0f);
        rippleType = typedArray.getInt(R.styleable.RippleBackground_rb_type, 0);
        typedArray.recycle();

        // Spreads the ripple starts evenly over one cycle: with the defaults, 3000 / 6 = 500 ms,
        // so ripple i starts after i * 500 ms, that is 0, 500 and so on up to 2500 ms.
        rippleDelay = rippleDuration / rippleAmount;

        paint = new Paint();
        paint.setAntiAlias(true);
        // Type 0 fills the circles and forces the stroke width to 0, so the view size and the draw
        // inset depend on the radius alone; any other type draws outlines.
        if (rippleType == 0) {
            rippleStrokeWidth = 0;
            paint.setStyle(Paint.Style.FILL);
        } else
            paint.setStyle(Paint.Style.STROKE);
        paint.setColor(rippleColor);
        paint.setStrokeWidth(rippleStrokeWidth);

        // Each ripple view is a square that spans the diameter plus the stroke on both sides,
        // centred in this layout. For example, radius 40 px with stroke 2 px gives 84 x 84 px.
        rippleParams = new LayoutParams((int) (2 * (rippleRadius +
                rippleStrokeWidth)),
                (int) (2 * (rippleRadius +
                        rippleStrokeWidth)));
        rippleParams.addRule(RelativeLayout.CENTER_IN_PARENT, TRUE);

        createAnimators();
    }

    /**
     * Each call adds rippleAmount new views to the layout and to rippleViews. Each view gets three
     * endlessly restarting animators with the same duration and start delay. Scale runs from 1 to
     * scale while alpha runs from 1 to 0, so a ripple grows as it fades, then restarts at full
     * size.
     */
    public final void createAnimators() {
        if (animatorSet == null) {
            animatorSet = new AnimatorSet();
            animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
        }
        ObjectAnimator scaleXAnimator;
        ObjectAnimator scaleYAnimator;
        ObjectAnimator alphaAnimator;
        if (animators == null) {
            animators = new ArrayList<Animator>();
        } else {
            animators.clear();
        }

        for (int i = 0; i < rippleAmount; i++) {
            final RippleView rippleView = new RippleView(getContext());
            addView(rippleView, rippleParams);
            rippleViews.add(rippleView);

            scaleXAnimator = ObjectAnimator.ofFloat(rippleView, "ScaleX", 1.0f, scale);
            scaleXAnimator.setRepeatCount(ObjectAnimator.INFINITE);
            scaleXAnimator.setRepeatMode(ObjectAnimator.RESTART);
            scaleXAnimator.setStartDelay(i * rippleDelay);
            scaleXAnimator.setDuration(rippleDuration);
            animators.add(scaleXAnimator);
            scaleYAnimator = ObjectAnimator.ofFloat(rippleView, "ScaleY", 1.0f, scale);
            scaleYAnimator.setRepeatCount(ObjectAnimator.INFINITE);
            scaleYAnimator.setRepeatMode(ObjectAnimator.RESTART);
            scaleYAnimator.setStartDelay(i * rippleDelay);
            scaleYAnimator.setDuration(rippleDuration);
            animators.add(scaleYAnimator);
            alphaAnimator = ObjectAnimator.ofFloat(rippleView, "Alpha", 1.0f, 0f);
            alphaAnimator.setRepeatCount(ObjectAnimator.INFINITE);
            alphaAnimator.setRepeatMode(ObjectAnimator.RESTART);
            alphaAnimator.setStartDelay(i * rippleDelay);
            alphaAnimator.setDuration(rippleDuration);
            animators.add(alphaAnimator);

        }
        animatorSet.playTogether(animators);
    }

    public void startRipple() {
        Logger.debugMessage("WH---RippleBackground---startRippleAnimation():mAttachedToWindow=" + mAttachedToWindow);
        if (!mAttachedToWindow) return;
        if (animatorSet == null) {
            createAnimators();
        }
        // Cancels a stop that delayStop already scheduled, so it cannot hide the layout just after
        // this start.
        handler.removeCallbacks(stopRunnable);
        // A stop that already ran hid the whole layout, so it is shown again with its ripples.
        setVisibility(VISIBLE);

        // Ripple views are created INVISIBLE and stay hidden until the first start.
        for (final RippleView rippleView : rippleViews) {
            rippleView.setVisibility(VISIBLE);
        }

        // A set that was started and not ended is resumed instead of restarted; resume only has an
        // effect on a paused set.
        if (!animatorSet.isStarted())
            animatorSet.start();
        else
            animatorSet.resume();
    }

    public void delayStop() {
        if (animatorSet == null) return;
        // Only a running set gets a stop, so calls made before a start or after a stop schedule
        // nothing.
        if (!animatorSet.isRunning()) return;
        if (retryCount > 5)
            return;
        retryCount++;
        // Removing the old post first means repeated calls push the stop to one second after the
        // latest call, rather than queuing several stops.
        handler.removeCallbacks(stopRunnable);
        handler.postDelayed(stopRunnable, 1000);
    }


    public class RippleView extends View {

        public RippleView(Context context) {
            super(context);
            this.setVisibility(INVISIBLE);
        }

        @Override
        public void onDraw(Canvas canvas) {
            // Centres the circle in the view and insets it by the stroke width so the stroked edge
            // stays within the bounds; in fill mode the inset is 0.
            int radius = (Math.min(getWidth(), getHeight())) / 2;
            canvas.drawCircle(radius, radius, radius - rippleStrokeWidth, paint);
        }

        @Override
        public void onDetachedFromWindow() {
            super.onDetachedFromWindow();
            clearAnimation();
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        Logger.debugMessage("WH---RippleBackground---onAttachedToWindow()");
        mAttachedToWindow = true;
    }


    @Override
    public void onDetachedFromWindow() {
        // Cleared before the rest of the teardown, so any startRipple call from here on returns at
        // once.
        mAttachedToWindow = false;
        super.onDetachedFromWindow();
        // Drops a pending stopRunnable so it does not run after the layout has left the window.
        handler.removeCallbacks(stopRunnable);
        Logger.debugMessage("WH---RippleBackground---onDetachedFromWindow()");
        destroy();
    }

    public JMRippleBackground(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }


    public JMRippleBackground(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * Updates the shared paint, so the ripple views use the new color the next time they draw;
     * before init the paint is null and only the field is stored.
     */
    public void setRippleColor(int color) {
        rippleColor = color;
        if (paint != null) {
            paint.setColor(rippleColor);
        }
    }
}
