package com.tellalor.sing.app.widgets;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.log.Logger;

/**
 * LinearLayoutManager for lists whose data may change while a layout pass runs: the
 * IndexOutOfBoundsException RecyclerView then throws ("Inconsistency detected") is logged and the
 * pass is dropped; the next notify lays the list out again.
 */
public class WrapContentLinearLayoutManager extends LinearLayoutManager {

    public WrapContentLinearLayoutManager(Context context) {
        super(context);
    }

    public WrapContentLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            Logger.error("WrapContentLinearLayoutManager", "onLayoutChildren: " + e.getMessage());
        }
    }
}
