/*
 * Intercepts a single-pointer drag once it passes the touch slop, is more vertical than horizontal
 * and goes in a direction the flags allow; until then the children get the touches. onTouchEvent
 * then translates the layout by the finger's distance from the down point. On release or cancel it
 * either finishes the attached activity or animates the translation back to zero. The down
 * position and the dragging flag are shared by both handlers.
 */
package com.tellalor.sing.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * 滑动关闭 (image and video viewers): a vertical swipe in an allowed direction moves the page
 * with the finger; released past a quarter of the height, it finishes the attached activity,
 * otherwise the page moves back. setFlags takes FLAG_SWIPE_DOWN and/or FLAG_SWIPE_UP.
 */
public class SwipeFinishLayout extends FrameLayout {

    public static final int FLAG_SWIPE_DOWN = 0x10;
    public static final int FLAG_SWIPE_UP = 0x100;

    private Activity mActivity;
    private int mFlags = FLAG_SWIPE_DOWN;
    private final int mTouchSlop;
    private float mDownX;
    private float mDownY;
    private boolean mDragging;

    public SwipeFinishLayout(Context context) {
        this(context, null);
    }

    public SwipeFinishLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void attach(Activity activity) {
        mActivity = activity;
    }

    public void attachToActivity(Activity activity) {
        attach(activity);
    }

    public void setFlags(int flags) {
        mFlags = flags;
    }

    private boolean allowed(float dy) {
        // The flags are tested as bits, so FLAG_SWIPE_DOWN | FLAG_SWIPE_UP allows both directions;
        // a dy of zero is never allowed.
        return (dy > 0 && (mFlags & FLAG_SWIPE_DOWN) != 0) || (dy < 0 && (mFlags & FLAG_SWIPE_UP) != 0);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getRawX();
                mDownY = ev.getRawY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getRawX() - mDownX;
                float dy = ev.getRawY() - mDownY;
                // For example, with a slop of 8, a move of dx 3 and dy 20 starts a downward drag.
                // A move of dx 25 and dy 20 does not, because it is more horizontal.
                if (ev.getPointerCount() == 1 && Math.abs(dy) > mTouchSlop && Math.abs(dy) > Math.abs(dx) && allowed(dy)) {
                    mDragging = true;
                }
                break;
            default:
                break;
        }
        return mDragging;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // dy is measured from the down point recorded in onInterceptTouchEvent, not from the
        // previous event.
        float dy = event.getRawY() - mDownY;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                if (mDragging && allowed(dy)) {
                    setTranslationY(dy);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Finishing needs more than a quarter of the height: on a 2000 px layout a 600 px
                // drag finishes and a 400 px drag springs back. With no attached activity, the
                // page always springs back.
                if (mDragging && Math.abs(dy) > getHeight() / 4f && allowed(dy) && mActivity != null) {
                    mActivity.finish();
                } else {
                    animate().translationY(0).start();
                }
                mDragging = false;
                return true;
            default:
                return true;
        }
    }
}
