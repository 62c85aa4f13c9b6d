/*
 * Decorates a RecyclerView with colored lines between items, painting one rectangle per attached
 * child into the gap that getItemOffsets reserves. Construction fixes the orientation, the color,
 * the thickness and whether the final attached child gets a line.
 */
package com.tellalor.sing.app.im.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws a solid divider after each item: below it for orientation VERTICAL and to its right for any
 * other value. Thickness is dividerSize pixels, 1 by default.
 */
public class JGRecyclerViewDivider extends RecyclerView.ItemDecoration {
    /**
     * A scratch rectangle that is reset for each divider, so drawing allocates nothing per frame.
     */
    public Rect bounds;
    /**
     * When false, the last attached child is not painted, although getItemOffsets still reserves
     * space beside it.
     */
    public boolean includeLast;
    public int orientation;
    public Paint paint;
    public int dividerSize = 1;

    public void drawHorizontal(Canvas canvas, RecyclerView recyclerView) {
        int paddingTop = recyclerView.getPaddingTop();
        int height = recyclerView.getHeight() - recyclerView.getPaddingBottom();
        int childCount = recyclerView.getChildCount();
        // The count covers views that are currently attached, so it is the last visible child that
        // gets no line, which need not be the adapter's last item. With no children the count
        // becomes -1 and the loop does not run.
        if (!this.includeLast) {
            childCount--;
        }
        for (int i = 0; i < childCount; i++) {
            View childAt = recyclerView.getChildAt(i);
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) childAt.getLayoutParams();
            int right = childAt.getRight() + layoutParams.rightMargin;
            // For example, a child whose right edge is 300 with rightMargin 4 and dividerSize 2
            // gets a line from x=304 to x=306, spanning the height between the paddings.
            this.bounds.set(right, paddingTop, this.dividerSize + right, height);
            canvas.drawRect(this.bounds, this.paint);
        }
    }

    public void drawVertical(Canvas canvas, RecyclerView recyclerView) {
        int paddingLeft = recyclerView.getPaddingLeft();
        int width = recyclerView.getWidth() - recyclerView.getPaddingRight();
        int childCount = recyclerView.getChildCount();
        // Same rule as in drawHorizontal: the last attached child is left out, and an empty list
        // gives -1, so nothing is drawn.
        if (!this.includeLast) {
            childCount--;
        }
        for (int i = 0; i < childCount; i++) {
            View childAt = recyclerView.getChildAt(i);
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) childAt.getLayoutParams();
            int bottom = childAt.getBottom() + layoutParams.bottomMargin;
            // For example, a bottom edge of 120 with bottomMargin 0 and dividerSize 1 gives a line
            // from y=120 to y=121 across the width inside the padding.
            this.bounds.set(paddingLeft, bottom, width, this.dividerSize + bottom);
            canvas.drawRect(this.bounds, this.paint);
        }
    }

    @Override
    public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        super.getItemOffsets(rect, view, recyclerView, state);
        // The reserved space must match what onDraw paints: bottom offset for VERTICAL, right
        // offset otherwise.
        if (this.orientation == RecyclerView.VERTICAL) {
            rect.set(0, 0, 0, this.dividerSize);
        } else {
            rect.set(0, 0, this.dividerSize, 0);
        }
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView recyclerView, RecyclerView.State state) {
        super.onDraw(canvas, recyclerView, state);
        if (this.orientation == RecyclerView.VERTICAL) {
            drawVertical(canvas, recyclerView);
        } else {
            drawHorizontal(canvas, recyclerView);
        }
    }

    public JGRecyclerViewDivider(Context context, int orientation, @ColorInt int color, int size, boolean includeLast) {
        this.bounds = new Rect(0, 0, 0, 0);
        this.paint = new Paint();
        this.orientation = orientation;
        // A size of zero or below keeps the thickness of 1, so a caller passing 0 still gets a
        // visible line.
        if (size > 0) {
            this.dividerSize = size;
        }
        this.paint.setColor(color);
        this.includeLast = includeLast;
    }

    public JGRecyclerViewDivider(Context context, int orientation, @ColorInt int color, int size) {
        // includeLast defaults to true, so every attached child, the last one included, gets a
        // line.
        this(context, orientation, color, size, true);
    }

    public static JGRecyclerViewDivider create(Context context, @ColorInt int color, int size) {
        // A shortcut for a vertical list in which every item, the last one included, gets a line
        // of the given color and size.
        return new JGRecyclerViewDivider(context, RecyclerView.VERTICAL, color, size);
    }
}
