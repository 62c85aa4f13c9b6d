/*
 * Places items through the horizontal JMViewPagerLayoutManager and applies the scale after every
 * layout pass and every scroll step. measureChildWithMargins gives each item a gap of half the
 * spacing on each side. scaleChildren adds the same gap back to each width, so one page of
 * distance equals an item plus its gap.
 */
package com.tellalor.sing.app.user.login.id.accountview.recyclerlayout;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The account carousel: the account in the middle is drawn at the largest scale, and each one
 * further out shrinks by the scale factor for every page of distance, down to the smallest scale.
 * Accounts stand apart by the item space times the spacing.
 */
public class JMScaleLayoutManager extends JMViewPagerLayoutManager {

    public int itemSpace;
    public float itemSpacing = 1f;
    public float maxScale = 1f;
    /**
     * With the defaults (max 1, factor 1, min 0), an item one page from the middle is scaled down
     * to 0.
     */
    public float minScale = 0f;
    public float scaleFactor = 1f;

    public JMScaleLayoutManager(Context context, int itemSpace) {
        super(context);
        this.itemSpace = itemSpace;
    }

    public void setMaxScale(float maxScale) {
        this.maxScale = maxScale;
        // Each setter requests a layout, so the new value is applied on the next pass through
        // scaleChildren.
        requestLayout();
    }

    public void setMinScale(float minScale) {
        this.minScale = minScale;
        requestLayout();
    }

    public void setItemSpacing(float itemSpacing) {
        this.itemSpacing = itemSpacing;
        requestLayout();
    }

    public void setScaleFactor(float scaleFactor) {
        this.scaleFactor = scaleFactor;
        requestLayout();
    }

    @Override
    public void measureChildWithMargins(View child, int widthUsed, int heightUsed) {
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
        // Half the gap goes on each side, so itemSpace 40 with spacing 1.5 gives 30 px per side
        // and a 60 px gap. The int cast drops any fraction.
        int half = (int) (itemSpace * itemSpacing / 2);
        lp.leftMargin = half;
        lp.rightMargin = half;
        super.measureChildWithMargins(child, widthUsed, heightUsed);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Scaling runs after the parent has placed the children, because it reads their final
        // positions.
        super.onLayoutChildren(recycler, state);
        scaleChildren();
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int scrolled = super.scrollHorizontallyBy(dx, recycler, state);
        scaleChildren();
        return scrolled;
    }

    public void scaleChildren() {
        float center = getWidth() / 2f;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // The page width is the decorated width plus both margins. This matches the gap set
            // while measuring, because getDecoratedMeasuredWidth does not include margins.
            int width = getDecoratedMeasuredWidth(child) + 2 * (int) (itemSpace * itemSpacing / 2);
            if (width <= 0) {
                continue;
            }
            // Distance is measured in pages. Width 300 with a middle 150 px off gives 0.5 pages.
            // With max 1, factor 0.4 and min 0.6 the scale is max(0.6, 0.8) = 0.8, and at 2 pages
            // it stops at the 0.6 floor.
            float pages = Math.abs((getDecoratedLeft(child) + getDecoratedRight(child)) / 2f - center) / width;
            float scale = Math.max(minScale, maxScale - scaleFactor * pages);
            // View scale changes only how the item is drawn, so the layout positions read on the
            // next pass stay the same.
            child.setScaleX(scale);
            child.setScaleY(scale);
        }
    }
}
