/*
 * Draws three concentric filled circles whose radius and alpha follow one shared phase. An
 * infinite linear animator, created on each attach and cancelled on detach, sweeps the phase from
 * 0 to 1 every 2000 ms and redraws on each frame.
 */
package com.tellalor.sing.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * 扩散动画: while shown, rings spread from the centre and fade out, one after another.
 */
public class SpreadView extends View {

    private static final int RINGS = 3;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ValueAnimator mAnimator;
    private float mPhase;

    public SpreadView(Context context) {
        this(context, null);
    }

    public SpreadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(0xFFFFFFFF);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        mAnimator = ValueAnimator.ofFloat(0f, 1f);
        mAnimator.setDuration(2000);
        mAnimator.setRepeatCount(ValueAnimator.INFINITE);
        mAnimator.setInterpolator(new LinearInterpolator());
        mAnimator.addUpdateListener(animation -> {
            mPhase = (float) animation.getAnimatedValue();
            invalidate();
        });
        mAnimator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (mAnimator != null) {
            mAnimator.cancel();
            mAnimator = null;
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float maxRadius = Math.min(cx, cy);
        for (int i = 0; i < RINGS; i++) {
            // Each ring is offset by a third of the cycle and wraps with % 1. For example, phase
            // 0.8 gives progress 0.8, 0.133 and 0.467 for the three rings.
            float progress = (mPhase + (float) i / RINGS) % 1f;
            // Alpha falls linearly from 153 (60% of 255) at the centre to 0 at the largest radius.
            // That radius is the smaller half-dimension, so the rings stay inside the view.
            mPaint.setAlpha((int) (255 * (1 - progress) * 0.6f));
            canvas.drawCircle(cx, cy, maxRadius * progress, mPaint);
        }
    }
}
