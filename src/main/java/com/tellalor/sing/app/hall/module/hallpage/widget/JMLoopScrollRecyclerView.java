/*
 * A RecyclerView that scrolls itself on a timer and ignores all touch input. A single Runnable
 * moves it by intervalScrollDistance, then reposts itself after autoScrollTimeInterval.
 * restartAutoScroll runs from construction and attach and keeps at most one pending run. Detach
 * removes the pending run and stops the loop.
 */
package com.tellalor.sing.app.hall.module.hallpage.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.log.Logger;

public class JMLoopScrollRecyclerView extends RecyclerView {
    /**
     * Each run moves once and reschedules. Exceptions are swallowed, and a throw before the repost
     * ends the loop until the next restart.
     */
    public Runnable autoScrollRunnable = new Runnable() {
        public void run() {
            try {
                // Skips the move, and so the repost, when detached; attach restarts it.
                if (isAttachedToWindow() && autoScrollRunnable != null) {
                    // Direction 0 jumps horizontally with scrollBy, and 1 scrolls vertically with
                    // smoothScrollBy. Any other value neither moves nor reposts, which stops the
                    // loop.
                    switch (direction) {
                        case 0:
                            scrollBy(intervalScrollDistance, 0);
                            postDelayed(autoScrollRunnable, autoScrollTimeInterval);
                            break;
                        case 1: {
                            smoothScrollBy(0, intervalScrollDistance);
                            postDelayed(autoScrollRunnable, autoScrollTimeInterval);
                            break;
                        }

                    }
                }
            } catch (Exception ignored) {
            }
        }
    };
    /**
     * Milliseconds between moves; a new value applies from the next repost.
     */
    public long autoScrollTimeInterval = 3000L;
    public int direction;
    /**
     * Pixels per move. It defaults to 0, so no movement happens until set. With 50 and direction
     * 0, the list shifts 50px sideways every 3000 ms.
     */
    public int intervalScrollDistance;
    public CountDownTimer countDownTimer;
    /**
     * Set to true when the scroll state becomes 2, RecyclerView.SCROLL_STATE_SETTLING.
     */
    public boolean userDragging;

    public JMLoopScrollRecyclerView(Context context) {
        super(context);
        this.init();
        // Only the one-argument constructor registers this scroll listener.
        this.addOnScrollListener((new OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                Logger.error("LoopScrollRecyclerView", "" + newState);
                if (newState == 2) {
                    userDragging = true;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        }));
    }

    /**
     * Removing callbacks before posting keeps repeated calls from stacking parallel loops; only
     * one run is ever pending.
     */
    public void restartAutoScroll() {
        if (this.countDownTimer != null) {
            CountDownTimer timer = this.countDownTimer;
            timer.cancel();
            this.countDownTimer = null;
        }

        removeCallbacks(autoScrollRunnable);
        postDelayed(autoScrollRunnable, autoScrollTimeInterval);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        Logger.info("LoopScrollRecyclerView", "onAttachedToWindow");
        restartAutoScroll();
    }

    /**
     * Detach only removes the pending run; the runnable's attach check catches any run already in
     * flight.
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        Logger.info("LoopScrollRecyclerView", "onDetachedFromWindow");
        removeCallbacks(autoScrollRunnable);
    }

    public JMLoopScrollRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.init();
    }

    public JMLoopScrollRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.init();


    }

    /**
     * Posts the first run during construction. The attach-time restart then replaces it, so one
     * run stays queued.
     */
    public void init() {

        this.restartAutoScroll();
    }

    public long getAutoScrollTimeInterval() {
        return this.autoScrollTimeInterval;
    }

    public int getDirection() {
        return this.direction;
    }

    public int getIntervalScrollDistance() {
        return this.intervalScrollDistance;
    }

    /**
     * Returning false from both touch methods means this view never takes a gesture. Touches pass
     * to the parent and cannot drag the list.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return false;
    }

    public void setAutoScrollTimeInterval(long interval) {
        this.autoScrollTimeInterval = interval;
    }

    public void setDirection(int direction) {
        this.direction = direction;
    }

    public void setIntervalScrollDistance(int distance) {
        this.intervalScrollDistance = distance;
    }
}
