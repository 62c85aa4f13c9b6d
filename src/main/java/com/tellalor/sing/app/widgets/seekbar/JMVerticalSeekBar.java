/*
 * Reuses SeekBar's horizontal drawing by swapping width and height in measuring and sizing, then
 * turning the canvas a quarter turn counterclockwise so the bar's start lies at the bottom.
 * SeekBar's touch handling is replaced. onTouchEvent maps the touch height within the padded area
 * to progress, and it reports start and stop of tracking to the listener kept here. Progress
 * changes reach that listener through SeekBar itself.
 */
package com.tellalor.sing.app.widgets.seekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.SeekBar;

/**
 * A SeekBar standing upright: the bottom is 0 and the top is max (the music volume slider). The
 * width and height given in the layout are those of the upright bar.
 */
public class JMVerticalSeekBar extends SeekBar {

    /**
     * The listener is kept here so onTouchEvent can call the tracking callbacks.
     */
    private OnSeekBarChangeListener listener;

    public JMVerticalSeekBar(Context context) {
        super(context);
    }

    public JMVerticalSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public JMVerticalSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setOnSeekBarChangeListener(OnSeekBarChangeListener l) {
        this.listener = l;
        super.setOnSeekBarChangeListener(l);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // The size is passed swapped, so SeekBar lays out track and thumb along the view's height.
        super.onSizeChanged(h, w, oldh, oldw);
    }

    @Override
    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(heightMeasureSpec, widthMeasureSpec);
        // Measuring uses the swapped specs, and the result is swapped back, so the view gets the
        // upright size.
        setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        canvas.rotate(-90);
        // Together the two steps map the bar's x onto the screen's height. With a height of 300, x
        // 0 lands at the bottom and x 300 at the top.
        canvas.translate(-getHeight(), 0);
        super.onDraw(canvas);
    }

    /** Keeps the thumb in place after a change made in code. */
    @Override
    public synchronized void setProgress(int progress) {
        super.setProgress(progress);
        // Re-running onSizeChanged with the current size places the thumb for the new value.
        onSizeChanged(getWidth(), getHeight(), 0, 0);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            // A disabled bar ignores the whole gesture.
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (listener != null) {
                    listener.onStartTrackingTouch(this);
                }
                setPressed(true);
                updateFromTouch(event);
                break;
            case MotionEvent.ACTION_MOVE:
                updateFromTouch(event);
                break;
            case MotionEvent.ACTION_UP:
                updateFromTouch(event);
                setPressed(false);
                if (listener != null) {
                    listener.onStopTrackingTouch(this);
                }
                break;
            // A cancel ends tracking without moving the progress.
            case MotionEvent.ACTION_CANCEL:
                setPressed(false);
                if (listener != null) {
                    listener.onStopTrackingTouch(this);
                }
                break;
            default:
                break;
        }
        return true;
    }

    /** The touch height from the bottom, as a share of the bar, sets the progress. */
    private void updateFromTouch(MotionEvent event) {
        // Padding top and bottom belong to the upright view.
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        if (height <= 0) {
            return;
        }
        float y = event.getY() - getPaddingTop();
        // For example, a height of 200, a top padding of 10 and a touch at y 60 give 0.25 from the
        // top. That is 0.75 from the bottom, which makes 75 of a max of 100. Touches beyond the
        // ends clamp to max or 0.
        float fraction = 1f - Math.max(0f, Math.min(1f, y / height));
        int progress = Math.round(fraction * getMax());
        if (progress != getProgress()) {
            // SeekBar tells the listener through onProgressChanged.
            super.setProgress(progress);
            // The thumb is placed as in setProgress.
            onSizeChanged(getWidth(), getHeight(), 0, 0);
        }
    }
}
