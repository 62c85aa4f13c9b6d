/*
 * Drags the frame by raw screen deltas: ACTION_DOWN records the finger's raw position, each
 * ACTION_MOVE moves the view by the change since the last event and records the new position, and
 * moveBy clamps the result to the parent's bounds. With touch turned off, every event goes to the
 * FrameLayout default handling.
 */
package com.tellalor.sing.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

/**
 * 可拖动的容器 (e.g. the small video window of a call): while touch is enabled it follows the
 * finger, kept inside its parent.
 */
public class MovedFrameLayout extends FrameLayout {

    private boolean mEnableTouch = true;
    private float mLastX;
    private float mLastY;

    public MovedFrameLayout(Context context) {
        super(context);
    }

    public MovedFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MovedFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setEnableTouch(boolean enableTouch) {
        mEnableTouch = enableTouch;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mEnableTouch) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Raw coordinates are used because the view itself moves, so coordinates relative
                // to it would shift with each move. Returning true claims the gesture so the MOVE
                // events arrive here.
                mLastX = event.getRawX();
                mLastY = event.getRawY();
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - mLastX;
                float dy = event.getRawY() - mLastY;
                mLastX = event.getRawX();
                mLastY = event.getRawY();
                moveBy(dx, dy);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void moveBy(float dx, float dy) {
        float x = getX() + dx;
        float y = getY() + dy;
        if (getParent() instanceof View) {
            View parent = (View) getParent();
            // Clamps x to 0..parentWidth-width. For example, with a parent of 1080 and a view of
            // 300, an x of 900 becomes 780. If the view is wider than its parent, the upper bound
            // is negative and max pins x to 0.
            x = Math.max(0, Math.min(x, parent.getWidth() - getWidth()));
            y = Math.max(0, Math.min(y, parent.getHeight() - getHeight()));
        }
        setX(x);
        setY(y);
    }
}
