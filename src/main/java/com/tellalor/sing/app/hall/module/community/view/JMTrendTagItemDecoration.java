/*
 * Adds spacing around tag items in a RecyclerView. getItemOffsets gets the column count and the
 * item's column from getSpanCount and getSpanIndex, then splits horizontalSpacing between the left
 * and right offsets. Right-to-left and left-to-right layouts use different formulas and different
 * top and bottom rules.
 */
package com.tellalor.sing.app.hall.module.community.view;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.google.android.flexbox.FlexboxLayoutManager;

public class JMTrendTagItemDecoration extends RecyclerView.ItemDecoration {
    public int verticalSpacing;
    public int horizontalSpacing;

    public boolean isRtl;
    
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int spanCount = getSpanCount(parent);
        int itemPosition = parent.getChildAdapterPosition(view);
        int spanIndex = getSpanIndex(view, parent) % spanCount;
        
        //-------获取每个item左右偏移值-----------
        
        if (isRtl) {
            // 如果是RTL,需要反过来
            outRect.left = horizontalSpacing - spanIndex * horizontalSpacing / spanCount;
            // With spacing 30 and 3 spans, index 0 gets left 30 and right 10, and index 2 gets
            // left 10 and right 30. Multiplication runs before integer division, so spacing 10
            // over 3 spans gives 3 for index 1.
            outRect.right = (spanIndex + 1) * horizontalSpacing / spanCount;
            // Only positions 0 to spanCount-1 get a top offset, while every item gets a bottom
            // offset.
            if (itemPosition < spanCount) {
                //顶部有边距
                outRect.top = verticalSpacing;
            }
            outRect.bottom = verticalSpacing;
        } else {
            // With spacing 30 and 3 spans, indices 0, 1 and 2 get left 0, 10, 20 and right 20, 10,
            // 0, so each pair of neighbours adds up to 30.
            outRect.left = spanIndex * horizontalSpacing / spanCount;
            outRect.right = horizontalSpacing - (spanIndex + 1) * horizontalSpacing / spanCount;
            
    
            // This branch requires a FlexboxLayoutManager, and any other manager throws
            // ClassCastException here. No bottom offset is set in this branch.
            FlexboxLayoutManager layoutManager = ((FlexboxLayoutManager)parent.getLayoutManager());
            // Items laid out before the first flex line exists get no top offset.
            if (layoutManager.getFlexLines().size() > 0) {
                // 已有flex行时顶部有边距
                outRect.top = verticalSpacing;
            }
            
        }
    }
    
    /**
     * Returns -1 for any layout manager other than GridLayoutManager or
     * StaggeredGridLayoutManager, including a null one.
     */
    public final int getSpanCount(RecyclerView parent) {
        int spanCount = -1;
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            spanCount = ((StaggeredGridLayoutManager) layoutManager).getSpanCount();
        }
        return spanCount;
    }
    
    /**
     * A staggered grid reports the column from the item's LayoutParams. Other managers fall back
     * to the adapter position, which becomes a column only after the caller reduces it modulo
     * spanCount, and only if each item takes one span.
     */
    public final int getSpanIndex(View view, RecyclerView parent) {
        int position = parent.getChildAdapterPosition(view);
        int spanIndex = 0;
        
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof StaggeredGridLayoutManager) {
            spanIndex = ((StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex();
        } else {
            spanIndex = position;
        }
        return spanIndex;
    }
    
}
