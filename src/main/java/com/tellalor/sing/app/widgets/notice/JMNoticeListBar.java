/*
 * Notice bar that shows queued views one at a time inside a single LinearLayout window.
 * showNextView takes the oldest view from pendingViews, swaps it into the container and calls
 * show, which replays the show animation on that view. When a dismiss ends in removeFromWindow and
 * more views are waiting, the next view is shown instead of detaching the window.
 */
package com.tellalor.sing.app.widgets.notice;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import java.util.List;

public abstract class JMNoticeListBar<T extends JMNoticeListBar<T>> extends JMNoticeBar<T>{
    public View currentView;
    public List<View> pendingViews;
    public int barHeight;
    public int marginTop,marginBottom,marginLeft,marginRight;
    /**
     * Set to true only when the queue was empty at removal time and the window was actually asked
     * to leave.
     */
    public boolean removalRequested;

    @Override
    public void removeFromWindow() {
        // pendingViews must be non-null. Example: with two views waiting, each dismiss shows the
        // next one, and only the third dismiss removes the window.
        if (pendingViews.size() == 0) {
            removalRequested = true;
            super.removeFromWindow();
        } else {
            showNextView();
        }
    }

    /**
     * barHeight and the margins are read here, so they must be set before the first ensureView.
     */
    @Override
    public View createView(Context context) {
        LinearLayout container = new LinearLayout(context);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, barHeight);
        params.setMargins(marginLeft, marginTop, marginRight, marginBottom);
        container.setLayoutParams(params);

        return container;
    }

    public final LinearLayout getContainer() {
        return (LinearLayout) rootView;
    }

    public void showNextView() {
        if (!isAttached()) {
            ensureView();
        }

        // Takes the oldest entry first, so the queue must not be empty when this is called.
        currentView = pendingViews.remove(0);

        getContainer().removeAllViews();
        getContainer().addView(currentView);

        show();
    }

    @Override
    public View getAnimationTarget() {
        return currentView;
    }
}
