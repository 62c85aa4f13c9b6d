/*
 * Each smoothScrollToPosition call builds a fresh LinearSmoothScroller aimed at the given position
 * and hooks its onStop to one optional listener. The caller is told each time that scroller stops.
 */
package com.tellalor.sing.app.widgets;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

/**
 * LinearLayoutManager whose smooth scrolls tell a listener when they stop.
 */
public class JMScrollerLinearLayoutManager extends LinearLayoutManager {

    public interface OnRecyclerSmoothListener {
        void onStop();
    }

    /**
     * Only one listener is held. Setting a new one replaces the old, and setting null turns
     * notification off.
     */
    private OnRecyclerSmoothListener mSmoothListener;

    public JMScrollerLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public void setOnRecyclerSmoothListener(OnRecyclerSmoothListener listener) {
        mSmoothListener = listener;
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        LinearSmoothScroller scroller = new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            protected void onStop() {
                // super.onStop runs first, so the scroller's own stop handling is done before the
                // listener is told.
                super.onStop();
                if (mSmoothListener != null) {
                    mSmoothListener.onStop();
                }
            }
        };
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }
}
