/*
 * A GridView that, once a listener is set, hands touches landing outside every item to that
 * listener, which decides whether the event is consumed. Without a listener it behaves as a plain
 * GridView.
 */
package com.tellalor.sing.app.room.plugin.vote;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.GridView;

public class VoteGridView extends GridView {

    public OnTouchInvalidPositionListener touchListener;

    public VoteGridView(Context context) {
        super(context);
    }

    public VoteGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VoteGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setOnTouchInvalidPositionListener(
            OnTouchInvalidPositionListener listener) {
        touchListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (touchListener == null) {
            return super.onTouchEvent(event);
        }

        if (!isEnabled()) {
            // A disabled grid still consumes the touch when clickable, as a disabled View does,
            // but the listener is not called.
            return isClickable() || isLongClickable();
        }

        else
        if (pointToPosition((int) event.getX(), (int) event.getY()) == INVALID_POSITION) {
            // touch outside any item: the listener decides the result
            super.onTouchEvent(event);
            // The event has already gone through the grid's normal handling above. Only the
            // returned value comes from the listener, which receives the masked action code such
            // as ACTION_DOWN.
            return touchListener.onInvalidTouch(event.getActionMasked());
        } else {
            return super.onTouchEvent(event);
        }
    }

    public interface OnTouchInvalidPositionListener {
        boolean onInvalidTouch(int event);
    }
}
