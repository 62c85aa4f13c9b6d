/*
 * onMeasure and onLayout walk the visible children with the same wrapping rule, so rows break at
 * the same children in both passes. Each child's width and height include its margins. A row is as
 * tall as its tallest child, and the layout is as wide as its widest row. The layout-params
 * overrides ensure every child carries MarginLayoutParams, which both passes cast to.
 */
package com.tellalor.sing.app.widgets.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * 流式布局: children are placed one after another in a row and wrap to the next row when the
 * row is full. Rows start at the right in right-to-left layouts. Child margins are honoured.
 */
public class JMFlowLayout extends ViewGroup {

    public JMFlowLayout(Context context) {
        super(context);
    }

    public JMFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public JMFlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        // An UNSPECIFIED width means no limit, so all children fall into one row.
        int maxLineWidth = widthMode == MeasureSpec.UNSPECIFIED
                ? Integer.MAX_VALUE : widthSize - getPaddingLeft() - getPaddingRight();

        int lineWidth = 0;
        int lineHeight = 0;
        int usedWidth = 0;
        int usedHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // Each child is measured against the full spec with no width used, so it is never told
            // how much of its row is already taken.
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // lineWidth > 0 puts a child wider than the row on a row of its own, instead of
            // leaving an empty row before it. Example: with a max of 100 and children 60 and 50
            // wide, 60 + 50 > 100, so 50 starts row two and usedWidth becomes 60.
            if (lineWidth > 0 && lineWidth + childWidth > maxLineWidth) {
                usedWidth = Math.max(usedWidth, lineWidth);
                usedHeight += lineHeight;
                lineWidth = 0;
                lineHeight = 0;
            }
            lineWidth += childWidth;
            lineHeight = Math.max(lineHeight, childHeight);
        }
        // The last row is never closed inside the loop, so it is added here.
        usedWidth = Math.max(usedWidth, lineWidth);
        usedHeight += lineHeight;

        // resolveSize caps the size at an AT_MOST limit and returns the given size under EXACTLY.
        int width = resolveSize(usedWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize(usedHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxLineWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        boolean rtl = getLayoutDirection() == LAYOUT_DIRECTION_RTL;
        int x = 0;
        int y = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            if (x > 0 && x + childWidth > maxLineWidth) {
                x = 0;
                y += lineHeight;
                lineHeight = 0;
            }
            // In RTL, x counts from the right padding edge, and the child's margin box ends x px
            // from it. Example: width 300, padding 0, x 0, child 80 wide with margins of 10: box
            // 100, left = 300 - 100 + 10 = 210, so the view spans 210 to 290.
            int left = rtl
                    ? getWidth() - getPaddingRight() - x - childWidth + lp.leftMargin
                    : getPaddingLeft() + x + lp.leftMargin;
            int top = y + lp.topMargin;
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            x += childWidth;
            lineHeight = Math.max(lineHeight, childHeight);
        }
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        // Other params are rejected so that addView converts them through generateLayoutParams,
        // which keeps the MarginLayoutParams casts in both passes valid.
        return p instanceof MarginLayoutParams;
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        if (p instanceof MarginLayoutParams) {
            return new MarginLayoutParams((MarginLayoutParams) p);
        }
        return new MarginLayoutParams(p);
    }
}
