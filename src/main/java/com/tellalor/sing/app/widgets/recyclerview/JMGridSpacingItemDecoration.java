/*
 * Splits the horizontal spacing across the items of each row by column, so that every column keeps
 * the same width and every gap the same size. The column is the adapter position modulo the span
 * count, counted as if each item took one span. Any LayoutManager other than GridLayoutManager
 * counts as one column. With includeEdge the outer edges and the first row's top get spacing too;
 * without it, only the gaps between items do.
 */
package com.tellalor.sing.app.widgets.recyclerview;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 网格间距: 行间距 verticalSpacing, 列间距 horizontalSpacing (px); includeEdge 时四周边缘也留出间距.
 * 列数取自 GridLayoutManager, 其它 LayoutManager 按 1 列.
 */
public class JMGridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    private final int verticalSpacing;
    private final int horizontalSpacing;
    private final boolean includeEdge;

    public JMGridSpacingItemDecoration(int spacing, boolean includeEdge) {
        this(spacing, spacing, includeEdge);
    }

    public JMGridSpacingItemDecoration(int verticalSpacing, int horizontalSpacing, boolean includeEdge) {
        this.verticalSpacing = verticalSpacing;
        this.horizontalSpacing = horizontalSpacing;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // A view with no adapter position, such as one being removed, gets no offsets set here.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int spanCount = 1;
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
        }
        int column = position % spanCount;
        if (includeEdge) {
            // With 3 columns and spacing 30, the left/right offsets are 30/10, 20/20 and 10/30.
            // Every gap and both edges come to 30, and each item gives up 40.
            outRect.left = horizontalSpacing - column * horizontalSpacing / spanCount;
            outRect.right = (column + 1) * horizontalSpacing / spanCount;
            if (position < spanCount) {
                outRect.top = verticalSpacing;
            }
            outRect.bottom = verticalSpacing;
        } else {
            outRect.left = column * horizontalSpacing / spanCount;
            // With 3 columns and spacing 30, the offsets are 0/20, 10/10 and 20/0. The gaps are
            // 30, the edges get nothing, and each item gives up 20.
            outRect.right = horizontalSpacing - (column + 1) * horizontalSpacing / spanCount;
            if (position >= spanCount) {
                outRect.top = verticalSpacing;
            }
        }
    }
}
