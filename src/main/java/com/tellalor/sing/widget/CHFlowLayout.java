/*
 * Lays children out left to right in rows that wrap when the next child would not fit the padded
 * width. onMeasure rebuilds the rows list from scratch on each pass: it measures every child,
 * groups the children into Row objects, then adds up row heights and vertical gaps to get its own
 * height. onLayout later stacks those rows, so it relies on the rows from the last measure. A row
 * closed because it filled up is marked stretchable, and at layout its children are widened evenly
 * to use up the leftover width. Selected positions are saved as a string in the instance state.
 */
package com.tellalor.sing.widget;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import app.display2.DensityUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class CHFlowLayout extends ViewGroup {

    /**
     * 横向间隔
     */
    public int horizontalSpacing = DensityUtil.dp2px(5.0F);

    /**
     * 竖向间隔
     */
    public int verticalSpacing = DensityUtil.dp2px(5.0F);

    public OnTagClickListener onTagClickListener;

    public OnSelectListener onSelectListener;

    public List<Row> rows = new ArrayList<>();
    public Row currentRow;

    public int currentRowWidth = 0;

    /**
     * Set from the width spec in onMeasure; Row.layoutViews reads it to work out the leftover
     * width.
     */
    public int parentWidth;

    public int parentHeight;

    public Set<Integer> selectedPositions = new HashSet<>();



    public CHFlowLayout(Context context) {
        super(context);
    }

    public CHFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    public CHFlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }





    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        this.onTagClickListener = onTagClickListener;
    }

    /**
     * Only invalidates; the new gap takes effect on the next measure and layout pass.
     */
    public void setHorizontalSpacing(int horizontalSpacing) {
        this.horizontalSpacing = horizontalSpacing;
        invalidate();
    }

    public void setVerticalSpacing(int verticalSpacing) {
        this.verticalSpacing = verticalSpacing;
        invalidate();
    }

    /**
     * 添加一行
     */
    public final void startNewRow() {
        // Stores the row being filled, then starts an empty one with the running width reset to
        // zero. onMeasure calls this each time a row is closed.
        rows.add(currentRow);
        currentRow = new Row();
        currentRowWidth = 0;
    }

    /**
     * 行
     */
    public class Row {

        /**
         * 存储当前行的子View对象
         */
        public List<View> views = new ArrayList<>();
        /**
         * 当前行的最大高度
         */
        public int maxHeight = 0;
        /**
         * 当前行的总宽度
         */
        public int totalWidth = 0;

        /**
         * 添加View
         */
        public void addView(View view) {
            views.add(view);
            if (view.getMeasuredHeight() > maxHeight) {
                maxHeight = view.getMeasuredHeight();
            }
            // totalWidth sums measured widths only; the gaps between views are added later, in
            // layoutViews.
            totalWidth += view.getMeasuredWidth();
        }


        /**
         * 是否可拉伸
         */
        public boolean stretchable;

        public void layoutViews(int left, int top) {
            int currentX = left;
            // Adds n-1 gaps, so views 40 and 40 wide with a 5px gap total 85.
            totalWidth += horizontalSpacing * (views.size() - 1);
            // 计算平均间距
            int remainingWidth = parentWidth - getPaddingLeft() - getPaddingRight() - totalWidth;
            // Leftover width is the content width minus totalWidth: with 100px of content width
            // and a total of 85, 15 remains.
            if (remainingWidth > 0) {
                // The leftover is shared per view and rounded by adding 0.5 before truncating: 15
                // / 2 + 0.5 = 8.
                double averageWidth = remainingWidth * 1.0 / getViewCount() + 0.5;
                int averageWidthInteger = (int) averageWidth;
                for (int j = 0; j < views.size(); j++) {
                    View view = views.get(j);
                    int w = view.getMeasuredWidth();
                    // Only rows closed as full are widened. Each view grows by the share, its
                    // layout width is updated and it is measured again at that exact size, so 40
                    // becomes 48.
                    if (averageWidthInteger > 0 && stretchable) {
                        w += averageWidthInteger;
                        view.getLayoutParams().width = w;
                        int widthSpec = MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY);
                        int heightSpec = MeasureSpec.makeMeasureSpec(view.getMeasuredHeight(), MeasureSpec.EXACTLY);
                        view.measure(widthSpec, heightSpec);
                    }
                    view.layout(currentX, top, currentX + w, top + view.getMeasuredHeight());
                    // Advances by the measured width plus the gap; after a re-measure that width
                    // already includes the added share.
                    currentX += view.getMeasuredWidth() + horizontalSpacing;
                }
            } else {
                // With no leftover width, a single view, such as a child wider than the row, is
                // placed at its measured size.
                if (getViewCount() == 1) {
                    View view = views.get(0);
                    view.layout(currentX, top, currentX + view.getMeasuredWidth(), top + view.getMeasuredHeight());
                }
            }
        }

        public int getViewCount() {
            return views.size();
        }

        public int getMaxHeight() {
            return maxHeight;
        }

        public void setStretchable(boolean stretchable) {
            this.stretchable = stretchable;
        }
    }

    @Override
    public Parcelable onSaveInstanceState() {
        Bundle bundle = new Bundle();
        bundle.putParcelable("key_default", super.onSaveInstanceState());
        // Positions are joined with "|" in the set's own iteration order, so {1, 3} might give
        // "1|3" with no trailing separator; an empty set stores an empty string under
        // key_choose_pos.
        String selectedPoss = "";
        if (selectedPositions.size() > 0) {
            int i = 0;
            for (Integer index : selectedPositions) {
                if (i == selectedPositions.size() - 1) {
                    selectedPoss += index.intValue();
                } else {
                    selectedPoss += index.intValue() + "|";
                }
                i++;
            }
        }
        bundle.putString("key_choose_pos", selectedPoss);
        return bundle;
    }


    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        // Rows start below the top padding, and each later row begins below the previous row's
        // tallest view plus verticalSpacing.
        int currentY = t + getPaddingTop();
        int paddingLeft = l + getPaddingLeft();
        for (int i = 0; i < rows.size(); i++) {
            Row row = rows.get(i);
            row.layoutViews(paddingLeft, currentY);
            currentY += row.getMaxHeight() + verticalSpacing;
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The row state from the previous pass is cleared right after super.onMeasure, so rows
        // never pile up across passes.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        rows.clear();
        currentRow = null;
        currentRowWidth = 0;
        int totalHeight;
        parentWidth = MeasureSpec.getSize(widthMeasureSpec);
        parentHeight = MeasureSpec.getSize(heightMeasureSpec);
        int widthWithoutPadding = parentWidth - getPaddingLeft() - getPaddingRight();
        int heightWithoutPadding = parentHeight - getPaddingTop() - getPaddingBottom();
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        // An exact parent size becomes AT_MOST for the children, so a child may be narrower than
        // the content area but never wider.
        int childWidthMode = widthMode == MeasureSpec.EXACTLY ? MeasureSpec.AT_MOST : widthMode;
        int childHeightMode = heightMode == MeasureSpec.EXACTLY ? MeasureSpec.AT_MOST : heightMode;

        int childwithMeasureSpec = MeasureSpec.makeMeasureSpec(widthWithoutPadding, childWidthMode);
        int childheightMeasureSpec = MeasureSpec.makeMeasureSpec(heightWithoutPadding, childHeightMode);
        currentRow = new Row();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.measure(childwithMeasureSpec, childheightMeasureSpec);
            int cw = child.getMeasuredWidth();
            // The child's width is added first, and the gap after it is added only once the child
            // is accepted.
            currentRowWidth += cw;
            // With a 100px content width and a 5px gap, children 40, 40 and 30 go: 40 fits (45),
            // 40 fits (90), and 30 would make 120, so it does not fit.
            if (currentRowWidth < widthWithoutPadding) {
                currentRow.addView(child);
                currentRowWidth += horizontalSpacing;
                // If the width is reached once the trailing gap is added, the row is closed as
                // full even though the child fit.
                if (currentRowWidth >= widthWithoutPadding) {
                    currentRow.setStretchable(true);
                    startNewRow();
                }
            } else {
                // An empty row takes the child anyway; otherwise a child wider than the row would
                // be retried on each new empty row without end.
                if (currentRow.getViewCount() < 1) {
                    currentRow.addView(child);
                } else {
                    i--;
                }
                // When the child doesn't fit, the row is closed as stretchable. A child that fills
                // an empty row keeps that row; any other is measured again against the fresh row.
                currentRow.setStretchable(true);
                startNewRow();
            }
        }

        // Adds the row still being filled, which can be empty when the last child closed a row.
        if (!rows.contains(currentRow)) {
            rows.add(currentRow);
        }

        totalHeight = 0;
        for (Row row : rows) {
            totalHeight += row.getMaxHeight();
        }
        // Height is the row heights plus vertical padding plus the gaps between rows, so rows of
        // 30 and 40 with a 5px gap and no padding give 75; resolveSize then fits this to the
        // height spec.
        totalHeight = totalHeight + getPaddingTop() + getPaddingBottom() + verticalSpacing * (rows.size() - 1);
        setMeasuredDimension(parentWidth, ViewGroup.resolveSize(totalHeight, heightMeasureSpec));
    }

    public interface OnTagClickListener {

    }

    public interface OnSelectListener {

    }
}
