/*
 * Item decoration that reserves room after each item and paints a Drawable divider there.
 * getItemOffsets adds the divider's intrinsic height below items in vertical mode, or its
 * intrinsic width to their right otherwise. onDraw sends the canvas to drawVertical or
 * drawHorizontal, which draw flush against each child's decorated bottom or right edge. A null
 * divider turns both off; once it is set, bounds must hold a Rect, because it is reused as scratch
 * for every child.
 */
package com.tellalor.sing.app.hall.hall.adapter;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class JAMyDividerItemLine extends RecyclerView.ItemDecoration {

    /**
     * Compared only against RecyclerView.VERTICAL; any other value, including the default 0
     * (RecyclerView.HORIZONTAL), takes the horizontal path.
     */
    public int orientation;

    public static final int[] DIVIDER_ATTRS = new int[]{
            android.R.attr.listDivider
    };
    // 分隔条Drawable对象
    public Drawable divider;
    // 分隔条宽高时用到的Rect对象
    public Rect bounds;

    // 控制分隔条左边的偏移量
    public int dividerOffset = 0;

    public final void drawVertical(Canvas canvas, RecyclerView parent) {
        // save and restore bracket the clipRect below so the clip does not leak into later drawing
        // on this canvas.
        canvas.save();
        final int left;
        final int right;
        if (parent.getClipToPadding()) {
            left = parent.getPaddingLeft();
            right = parent.getWidth() - parent.getPaddingRight();
            canvas.clipRect(left, parent.getPaddingTop(), right,
                    parent.getHeight() - parent.getPaddingBottom());
        } else {
            left = 0;
            right = parent.getWidth();
        }
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            // 获取child含边距的装饰边界
            parent.getDecoratedBoundsWithMargins(child, bounds);
            // Adding the rounded translation keeps dividers attached to children during item
            // animations. For example, bounds.bottom 300 with translationY 4.6 gives bottom 305,
            // and a divider 2px tall spans 303 to 305.
            final int bottom = bounds.bottom
                    + Math.round(child.getTranslationY());
            final int top = bottom - divider.getIntrinsicHeight();
            // dividerOffset indents only the left edge; the horizontal path does not use it.
            divider.setBounds(left + dividerOffset, top, right, bottom);
            divider.draw(canvas);
        }
        canvas.restore();
    }

    public final void drawHorizontal(Canvas canvas, RecyclerView parent) {
        canvas.save();
        final int top;
        final int bottom;
        if (parent.getClipToPadding()) {
            top = parent.getPaddingTop();
            bottom = parent.getHeight() - parent.getPaddingBottom();
            canvas.clipRect(parent.getPaddingLeft(), top,
                    parent.getWidth() - parent.getPaddingRight(), bottom);
        } else {
            top = 0;
            bottom = parent.getHeight();
        }
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);

            // Goes through the layout manager, which onDraw has already checked is non-null.
            parent.getLayoutManager().getDecoratedBoundsWithMargins(child, bounds);
            final int right = bounds.right
                    + Math.round(child.getTranslationX());
            final int left = right - divider.getIntrinsicWidth();
            divider.setBounds(left, top, right, bottom);
            divider.draw(canvas);
        }
        canvas.restore();
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if(divider == null) {
            outRect.set(0,0,0,0);
            return;
        }
        if (orientation == RecyclerView.VERTICAL) {
            outRect.set(0, 0, 0, divider.getIntrinsicHeight());
        } else {
            outRect.set(0, 0, divider.getIntrinsicWidth(), 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (parent.getLayoutManager() == null || divider == null) {
            return;
        }
        if (orientation == RecyclerView.VERTICAL) {
            drawVertical(c, parent);
        } else {
            drawHorizontal(c, parent);
        }
    }
}
