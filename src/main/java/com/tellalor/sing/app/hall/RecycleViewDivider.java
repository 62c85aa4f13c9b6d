package com.tellalor.sing.app.hall;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A line between the rows of a linear RecyclerView list, drawn either from a drawable (its
 * intrinsic size is the thickness) or as a solid colour of a given px thickness. Every item gets the
 * space below it (vertical lists) or to its right (horizontal lists), the last one included.
 */
public class RecycleViewDivider extends RecyclerView.ItemDecoration {

    private final int mOrientation;
    private Drawable mDivider;
    private Paint mPaint;
    /** Thickness in px. */
    private int mDividerHeight = 2;
    /** Inset in px from the list's left edge where a vertical list's lines start. */
    private int mPaddingLeft;

    /** A 2 px line from the theme's listDivider drawable. */
    public RecycleViewDivider(Context context, int orientation) {
        if (orientation != LinearLayoutManager.VERTICAL && orientation != LinearLayoutManager.HORIZONTAL) {
            throw new IllegalArgumentException("orientation must be VERTICAL or HORIZONTAL");
        }
        mOrientation = orientation;
        android.content.res.TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.listDivider});
        mDivider = a.getDrawable(0);
        a.recycle();
    }

    /** The line is drawableId; its intrinsic height (or width) is the thickness. */
    public RecycleViewDivider(Context context, int orientation, int drawableId) {
        this(context, orientation);
        mDivider = ContextCompat.getDrawable(context, drawableId);
        if (mDivider != null) {
            mDividerHeight = orientation == LinearLayoutManager.VERTICAL
                    ? mDivider.getIntrinsicHeight() : mDivider.getIntrinsicWidth();
            if (mDividerHeight < 0) {
                mDividerHeight = 0;
            }
        }
    }

    /**
     * A solid line dividerHeight px thick in dividerColor; a transparent colour (0) leaves only the
     * space between rows.
     */
    public RecycleViewDivider(Context context, int orientation, int dividerHeight, int dividerColor) {
        this(context, orientation);
        mDivider = null;
        mDividerHeight = dividerHeight;
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(dividerColor);
        mPaint.setStyle(Paint.Style.FILL);
    }

    public void setPaddingLeft(int paddingLeft) {
        mPaddingLeft = paddingLeft;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (mOrientation == LinearLayoutManager.VERTICAL) {
            outRect.set(0, 0, 0, mDividerHeight);
        } else {
            outRect.set(0, 0, mDividerHeight, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (mOrientation == LinearLayoutManager.VERTICAL) {
            drawHorizontalLines(c, parent);
        } else {
            drawVerticalLines(c, parent);
        }
    }

    private void drawHorizontalLines(Canvas canvas, RecyclerView parent) {
        int left = parent.getPaddingLeft() + mPaddingLeft;
        int right = parent.getMeasuredWidth() - parent.getPaddingRight();
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int top = child.getBottom() + params.bottomMargin;
            int bottom = top + mDividerHeight;
            drawLine(canvas, left, top, right, bottom);
        }
    }

    private void drawVerticalLines(Canvas canvas, RecyclerView parent) {
        int top = parent.getPaddingTop();
        int bottom = parent.getMeasuredHeight() - parent.getPaddingBottom();
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int left = child.getRight() + params.rightMargin;
            int right = left + mDividerHeight;
            drawLine(canvas, left, top, right, bottom);
        }
    }

    private void drawLine(Canvas canvas, int left, int top, int right, int bottom) {
        if (mDivider != null) {
            mDivider.setBounds(left, top, right, bottom);
            mDivider.draw(canvas);
        }
        if (mPaint != null) {
            canvas.drawRect(left, top, right, bottom, mPaint);
        }
    }
}
