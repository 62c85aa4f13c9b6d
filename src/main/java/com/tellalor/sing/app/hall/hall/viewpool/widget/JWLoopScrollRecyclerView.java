/*
 * RecyclerView that scrolls itself by a fixed distance on a repeating timer and takes no touch
 * input. autoScrollRunnable performs one step and reposts itself every autoScrollTimeInterval
 * milliseconds. restartAutoScroll, called from each constructor and again on attach, clears any
 * pending step and schedules a new one; detaching removes the step. Direction, distance and
 * interval are read at each step, so the setters take effect from the next tick without a restart.
 */
package com.tellalor.sing.app.hall.hall.viewpool.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.log.Logger;

import app.util.CountdownTimer;

public class JWLoopScrollRecyclerView extends RecyclerView {

    public int direction;
    public int intervalScrollDistance;
    // 滚动间隔ms
    public long autoScrollTimeInterval = 3_000L;

    public boolean userScrolled;

    public CountdownTimer pendingTask;

    public Runnable autoScrollRunnable = new Runnable() {
        @Override
        public void run() {
            // If a scroll call throws, the repost below it is skipped, and the loop stays stopped
            // until restartAutoScroll runs again.
            try {
                if (autoScrollRunnable == null) {
                    return;
                }
                // Direction 0 jumps horizontally with scrollBy and direction 1 animates vertically
                // with smoothScrollBy. Any other value posts nothing more, so the loop ends. With
                // the defaults of direction 0 and distance 0, each tick scrolls by zero pixels
                // every 3 seconds until the setters change these values.
                switch (direction) {
                    case 0:
                        scrollBy(intervalScrollDistance, 0);
                        postDelayed(autoScrollRunnable, autoScrollTimeInterval);
                        break;
                    case 1:
                        smoothScrollBy(0, intervalScrollDistance);
                        postDelayed(autoScrollRunnable, autoScrollTimeInterval);
                        break;
                }
            } catch (Exception e) {
            }
        }
    };

    public JWLoopScrollRecyclerView(Context context) {
        super(context);
        init();


        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                Logger.error("LoopScrollRecyclerView", newState + "");
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        // userScrolled is set only by this listener, which only the one-argument
                        // constructor adds.
                        userScrolled = true;
                        break;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    public JWLoopScrollRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public JWLoopScrollRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void init() {

        restartAutoScroll();

    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        Logger.info("LoopScrollRecyclerView", "onAttachedToWindow");
        restartAutoScroll();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        Logger.info("LoopScrollRecyclerView", "onDetachedFromWindow");
        removeCallbacks(autoScrollRunnable);
    }


    /**
     * Returning false from both touch methods means this view neither intercepts its children's
     * touches nor consumes its own. Gestures pass on to the parent, and the list moves only under
     * the timer.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return false;
    }

    public void restartAutoScroll() {
        if (pendingTask != null) {
            pendingTask.cancel();
            pendingTask = null;
        }
        // Removing before posting keeps a single loop, so the constructor call followed by the
        // attach call does not stack two steps.
        removeCallbacks(autoScrollRunnable);
        postDelayed(autoScrollRunnable, autoScrollTimeInterval);
    }




    public long getAutoScrollTimeInterval() {
        return autoScrollTimeInterval;
    }

    public int getDirection() {
        return direction;
    }

    public int getIntervalScrollDistance() {
        return intervalScrollDistance;
    }

    public void setAutoScrollTimeInterval(long autoScrollTimeInterval) {
        this.autoScrollTimeInterval = autoScrollTimeInterval;
    }

    public void setDirection(int direction) {
        this.direction = direction;
    }

    public void setIntervalScrollDistance(int intervalScrollDistance) {
        this.intervalScrollDistance = intervalScrollDistance;
    }
}
