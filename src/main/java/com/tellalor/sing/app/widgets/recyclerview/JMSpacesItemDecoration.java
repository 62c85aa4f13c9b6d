/*
 * Gives every item the same four pixel offsets fixed at construction, whatever its position or
 * layout manager. Neighbouring offsets add up, so two items in a vertical list end up bottom plus
 * top apart.
 */
package com.tellalor.sing.app.widgets.recyclerview;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The same space (px) around every item: left, top, right, bottom.
 */
public class JMSpacesItemDecoration extends RecyclerView.ItemDecoration {

    private final int left;
    private final int top;
    private final int right;
    private final int bottom;

    public JMSpacesItemDecoration(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        outRect.set(left, top, right, bottom);
    }
}
