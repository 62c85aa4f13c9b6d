/*
 * Draws a faint full ring and, over it, a round-capped arc from the top whose sweep is
 * mProgress/100 of a turn. The value arrives through setProgress, which clamps it and redraws, or
 * through animateProgress, whose ValueAnimator feeds each frame into setProgress. Only the latest
 * animator runs, and detaching from the window cancels it. setProgressColor picks between a solid
 * paint colour and a sweep gradient that onDraw rebuilds from mProgressColors on each draw.
 */
package com.tellalor.sing.app.widgets.progressbar;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;

/**
 * 圆形进度: a ring whose arc, clockwise from the top, shows progress out of 100.
 */
public class CircleProgressViewV2 extends View {

    private static final int MAX = 100;

    private final Paint mBackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mProgressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private int mProgress;
    private ValueAnimator mAnimator;
    /** The arc's gradient colours, spread round the ring from the top; null draws it solid. */
    private int[] mProgressColors;

    public CircleProgressViewV2(Context context) {
        this(context, null);
    }

    public CircleProgressViewV2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleProgressViewV2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // This is 3dp in pixels, so at density 2 the ring is 6px thick. Both paints share it, so
        // the faint ring lies exactly under the arc.
        float stroke = 3 * getResources().getDisplayMetrics().density;
        mBackPaint.setStyle(Paint.Style.STROKE);
        mBackPaint.setStrokeWidth(stroke);
        mBackPaint.setColor(0x33FFFFFF);
        mProgressPaint.setStyle(Paint.Style.STROKE);
        mProgressPaint.setStrokeWidth(stroke);
        mProgressPaint.setStrokeCap(Paint.Cap.ROUND);
        mProgressPaint.setColor(Color.WHITE);
    }

    public int getProgress() {
        return mProgress;
    }

    /**
     * 0..100; values outside are clamped.
     */
    public void setProgress(int progress) {
        // For example, 150 becomes 100 and -5 becomes 0.
        mProgress = Math.max(0, Math.min(MAX, progress));
        invalidate();
    }

    /**
     * Moves the progress from one value to another over the duration, e.g. 100 to 0 for a
     * countdown.
     */
    public void animateProgress(int from, int to, long durationMs) {
        // Cancelling first keeps an earlier animator from still pushing its values into
        // setProgress.
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        mAnimator = ValueAnimator.ofInt(from, to);
        mAnimator.setDuration(durationMs);
        // Each frame goes through setProgress, so it is clamped and redrawn. For example, 100 to 0
        // over 3000 ms drops about one step every 30 ms.
        mAnimator.addUpdateListener(animation -> setProgress((Integer) animation.getAnimatedValue()));
        mAnimator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // This keeps a running animator from calling setProgress on a view that has left the
        // window.
        if (mAnimator != null) {
            mAnimator.cancel();
        }
    }

    /**
     * Draws the arc with these colours spread round the ring clockwise from the top; one colour
     * draws it solid in that colour.
     */
    public void setProgressColor(int... colors) {
        if (colors == null || colors.length == 0) {
            return;
        }
        if (colors.length == 1) {
            // Clearing the colours stops onDraw from installing a new gradient, and clearing the
            // shader lets the plain colour show.
            mProgressColors = null;
            mProgressPaint.setShader(null);
            mProgressPaint.setColor(colors[0]);
        } else {
            // The array is copied, so later changes to the caller's array do not change the ring.
            mProgressColors = colors.clone();
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Insetting by half the stroke keeps the stroke inside the padding. Width and height are
        // inset separately, so a view that is not square draws an oval.
        float half = mProgressPaint.getStrokeWidth() / 2;
        mRect.set(getPaddingLeft() + half, getPaddingTop() + half,
                getWidth() - getPaddingRight() - half, getHeight() - getPaddingBottom() - half);
        if (mProgressColors != null) {
            SweepGradient gradient = new SweepGradient(mRect.centerX(), mRect.centerY(), mProgressColors, null);
            Matrix rotate = new Matrix();
            // A SweepGradient starts at 3 o'clock; turning it back 90 degrees puts the first
            // colour at the top, where the arc starts.
            rotate.setRotate(-90, mRect.centerX(), mRect.centerY());
            gradient.setLocalMatrix(rotate);
            mProgressPaint.setShader(gradient);
        }
        canvas.drawArc(mRect, 0, 360, false, mBackPaint);
        // Angles run clockwise from 3 o'clock, so -90 is the top; progress 25 sweeps 90 degrees,
        // to the right side.
        canvas.drawArc(mRect, -90, 360f * mProgress / MAX, false, mProgressPaint);
    }
}
