/*
 * Floating window bar that the user can drag by touch. setupView fills in the content through the
 * subclass and then installs a touch listener on rootView. While the finger moves, the listener
 * adds each raw-coordinate delta to the shared layoutParams and pushes them to windowManager. On
 * release it decides whether the gesture was a drag or long press, which it consumes, or a short
 * tap, which it passes on to the view's own click handling.
 */
package com.tellalor.sing.app.widgets.notice;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;

import app.log.Logger;

public abstract class JMDragFloatBar<T extends JMFloatBar<T>> extends JMFloatBar<T> {

    /**
     * ensureView calls this every time, so a fresh listener with reset gesture fields replaces the
     * old one on each call.
     */
    @Override
    public void setupView() {
        setupContent();
        setupDragListener();
    }

    public abstract void setupContent();

    public final void setupDragListener() {
        rootView.setOnTouchListener(new View.OnTouchListener() {
            public long downTime;
            public long upTime;
            public int lastRawX;
            public int lastRawY;
            public int downRawX;
            public int downRawY;
            public boolean canLongClick;

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        Logger.debug("移动test", "down");
                        canLongClick = false;
                        downTime = System.currentTimeMillis();
                        // Raw screen coordinates are used because the window moves under the
                        // finger. Coordinates relative to the view would shift with each update.
                        lastRawX = (int) event.getRawX();
                        lastRawY = (int) event.getRawY();
                        downRawX = lastRawX;
                        downRawY = lastRawY;
                        break;

                    case MotionEvent.ACTION_MOVE:
                        Logger.debug("移动test", "move");
                        canLongClick = true;
                        int dx = (int) event.getRawX() - lastRawX;
                        int dy = (int) event.getRawY() - lastRawY;

                        // For example, lastRawX 100 and an event at raw x 112 give dx 12, so the
                        // window moves 12 px right. layoutParams must already exist, which
                        // ensureView guarantees.
                        layoutParams.x += dx;
                        layoutParams.y += dy;

                        windowManager.updateViewLayout(rootView, layoutParams);
                        // Updating the last position after each move keeps every delta incremental
                        // rather than measured from the down point.
                        lastRawX = (int) event.getRawX();
                        lastRawY = (int) event.getRawY();
                        break;

                    case MotionEvent.ACTION_UP:
                        Logger.debug("移动test", "up");
                        upTime = System.currentTimeMillis();
                        // a drag past the touch slop, or a press held longer than 300 ms, is consumed
                        // instead of treated as a click
                        int slop = ViewConfiguration.get(v.getContext()).getScaledTouchSlop();
                        if (Math.abs((int) event.getRawX() - downRawX) > slop
                                || Math.abs((int) event.getRawY() - downRawY) > slop
                                || upTime - downTime > 300) {
                            // Example: with a slop of 8, a press at x 100 released at x 105 after
                            // 200 ms stays a tap. The same press held for 400 ms is consumed.
                            canLongClick = true;
                        } else {
                            canLongClick = false;
                        }
                        break;
                }

                // True consumes the event. Every move is consumed, while down is passed on, so the
                // view still sees the start of a tap.
                return canLongClick;
            }
        });
    }

    @Override
    public void updateLayoutParams(WindowManager wm, WindowManager.LayoutParams params) {

    }

}
