/*
 * Builds a row of page titles from a CommonNavigatorAdapter, with the adapter's indicator in a
 * layer beneath them, and keeps both in step with a ViewPager through the IPagerNavigator
 * callbacks. init throws away and rebuilds every child view when the navigator is attached, when a
 * new adapter is set after that, or when the adapter reports a data change. Title bounds are
 * unknown until layout, so onLayout measures each title into mPositionDataList and hands that same
 * list to the indicator. onPageScrolled drives the indicator, the scroll position and each title's
 * enter/leave progress, while onPageSelected sends selected and deselected calls, tracked through
 * mDeselected so each deselect is sent once. The scroll state from onPageScrollStateChanged
 * decides whether layout and selection jump the indicator straight to the current title.
 */
package com.tellalor.sing.widget.indicateView.buildins.commonnavigator;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Paint;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.tellalor.sing.widget.indicateView.IPagerNavigator;

import java.util.ArrayList;
import java.util.List;

/**
 * Lays out the titles its adapter gives in a row, with the adapter's indicator under them, and
 * moves both with the pager. In adjust mode the titles share the width; otherwise the row scrolls
 * so that the current title stays at scrollPivotX of the width.
 */
public class JMCommonNavigator extends FrameLayout implements IPagerNavigator {
    private CommonNavigatorAdapter mAdapter;
    /**
     * Read only in init, so a change has no effect until the next rebuild: a new adapter, a data
     * change or re-attaching.
     */
    private boolean mAdjustMode;
    /**
     * Left margin given to each title after the first; like adjust mode, read only in init.
     */
    private int mTitleSpace;
    /**
     * Fraction of the navigator's width at which the current title's centre is held while
     * scrolling: 0.5 keeps it in the middle, 0 at the left edge.
     */
    private float mScrollPivotX = 0.5f;

    /**
     * Null in adjust mode, where the titles share the width and nothing scrolls; placeAt checks
     * for null to skip scrolling.
     */
    private HorizontalScrollView mScrollView;
    private LinearLayout mTitleContainer;
    private FrameLayout mIndicatorContainer;
    /**
     * Set only when the adapter's indicator is also a View; while null, every indicator call is
     * skipped.
     */
    private IPagerIndicator mIndicator;

    /**
     * One entry per child of mTitleContainer, cleared and refilled in place on each layout and
     * handed by reference to the indicator.
     */
    private final List<PositionData> mPositionDataList = new ArrayList<>();
    /**
     * Entry i is true once title i has had onDeselected since it was last selected, so
     * onPageSelected does not repeat the call; a new all-false array is made in each init.
     */
    private boolean[] mDeselected = new boolean[0];
    /**
     * Adapter count taken at the last init and not re-read later; every loop and bound check here
     * uses it.
     */
    private int mTotalCount;
    /**
     * Kept across rebuilds, and clamped into range in init.
     */
    private int mCurrentIndex;
    /**
     * While this is idle, layout and selection place the indicator directly instead of waiting for
     * scroll callbacks.
     */
    private int mScrollState = ViewPager.SCROLL_STATE_IDLE;
    /**
     * Position plus offset from the previous onPageScrolled call; comparing it with the new sum
     * gives the swipe direction, e.g. 1.3 after 1.2 means left to right.
     */
    private float mLastPositionOffsetSum;

    /**
     * Any change the adapter reports rebuilds all titles and the indicator.
     */
    private final DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            init();
        }
    };

    public JMCommonNavigator(Context context) {
        super(context);
    }

    public CommonNavigatorAdapter getAdapter() {
        return mAdapter;
    }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        // Setting the same adapter again does nothing; observers are swapped so only the current
        // adapter can trigger a rebuild.
        if (mAdapter == adapter) {
            return;
        }
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mObserver);
        }
        mAdapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(mObserver);
        }
        // Titles are built when the indicator takes this navigator; later adapters rebuild at once.
        if (mTitleContainer != null) {
            init();
        }
    }

    public boolean isAdjustMode() {
        return mAdjustMode;
    }

    public void setAdjustMode(boolean adjustMode) {
        mAdjustMode = adjustMode;
    }

    public int getTitleSpace() {
        return mTitleSpace;
    }

    /**
     * Gap in pixels between two titles.
     */
    public void setTitleSpace(int titleSpace) {
        mTitleSpace = titleSpace;
    }

    public float getScrollPivotX() {
        return mScrollPivotX;
    }

    public void setScrollPivotX(float scrollPivotX) {
        mScrollPivotX = scrollPivotX;
    }

    public LinearLayout getTitleContainer() {
        return mTitleContainer;
    }

    @Override
    public void onAttachToMagicIndicator() {
        init();
    }

    /**
     * Rebuilds from scratch: a FrameLayout holding the indicator layer and, over it, the title
     * row, placed either directly in this view or inside a horizontal scroll view. With no adapter
     * it stops after emptying the state, leaving no titles and no indicator.
     */
    private void init() {
        removeAllViews();
        FrameLayout content = new FrameLayout(getContext());
        if (mAdjustMode) {
            mScrollView = null;
            addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        } else {
            mScrollView = new HorizontalScrollView(getContext());
            mScrollView.setHorizontalScrollBarEnabled(false);
            // fillViewport stretches the row to the full width when the titles together are
            // narrower than the view.
            mScrollView.setFillViewport(true);
            mScrollView.addView(content, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
            addView(mScrollView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        // The indicator sits under the titles, so a filled indicator shows behind the text.
        mIndicatorContainer = new FrameLayout(getContext());
        content.addView(mIndicatorContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mTitleContainer = new LinearLayout(getContext());
        mTitleContainer.setOrientation(LinearLayout.HORIZONTAL);
        content.addView(mTitleContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        mTotalCount = mAdapter != null ? mAdapter.getCount() : 0;
        mDeselected = new boolean[mTotalCount];
        mPositionDataList.clear();
        // Cleared before asking the adapter, so a rebuild that yields no indicator View stops
        // driving the old indicator.
        mIndicator = null;
        if (mAdapter == null) {
            return;
        }
        for (int i = 0; i < mTotalCount; i++) {
            IPagerTitleView titleView = mAdapter.getTitleView(getContext(), i);
            // Title views that are not Views are skipped, so the row can hold fewer children than
            // mTotalCount.
            if (!(titleView instanceof View)) {
                continue;
            }
            LinearLayout.LayoutParams lp;
            if (mAdjustMode) {
                // Zero width with weight 1 splits the row evenly: three titles in a 300 px row
                // with no title space get 100 px each.
                lp = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1.0f);
            } else {
                lp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
            }
            // The gap goes only between titles, never before the first one.
            if (mTitleContainer.getChildCount() > 0) {
                lp.leftMargin = mTitleSpace;
            }
            mTitleContainer.addView((View) titleView, lp);
        }
        IPagerIndicator indicator = mAdapter.getIndicator(getContext());
        if (indicator instanceof View) {
            mIndicator = indicator;
            mIndicatorContainer.addView((View) indicator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        if (mTotalCount > 0) {
            // Keeps the old index when it still exists; e.g. index 5 after a rebuild to three
            // titles becomes 2.
            if (mCurrentIndex >= mTotalCount) {
                mCurrentIndex = mTotalCount - 1;
            }
            // Because mDeselected is new and all false, every other title receives onDeselected
            // here.
            onPageSelected(mCurrentIndex);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (mTitleContainer == null) {
            return;
        }
        preparePositionData();
        if (mIndicator != null) {
            mIndicator.onPositionDataProvide(mPositionDataList);
        }
        if (mScrollState == ViewPager.SCROLL_STATE_IDLE && mTotalCount > 0) {
            placeAt(mCurrentIndex, 0.0f);
        }
    }

    /**
     * Records each title's bounds in the title row's coordinates. Non-text titles use their full
     * bounds as the content bounds too.
     */
    private void preparePositionData() {
        mPositionDataList.clear();
        for (int i = 0; i < mTitleContainer.getChildCount(); i++) {
            View v = mTitleContainer.getChildAt(i);
            PositionData data = new PositionData();
            data.left = v.getLeft();
            data.top = v.getTop();
            data.right = v.getRight();
            data.bottom = v.getBottom();
            if (v instanceof TextView) {
                // The text's own box, centred in the padded area, for indicators that wrap the text.
                TextView textView = (TextView) v;
                Paint paint = textView.getPaint();
                Paint.FontMetrics fm = paint.getFontMetrics();
                float textWidth = paint.measureText(String.valueOf(textView.getText()));
                // Uses the font's top-to-bottom extent, which covers every glyph, not just ascent
                // to descent.
                float textHeight = fm.bottom - fm.top;
                int innerLeft = data.left + v.getPaddingLeft();
                int innerWidth = data.width() - v.getPaddingLeft() - v.getPaddingRight();
                // E.g. a 120 px title with 10 px padding on each side and 60 px of text:
                // contentLeft = left + 10 + (100 − 60) / 2 = left + 30.
                data.contentLeft = (int) (innerLeft + (innerWidth - textWidth) / 2);
                data.contentRight = (int) (data.contentLeft + textWidth);
                data.contentTop = (int) (data.top + (v.getHeight() - textHeight) / 2);
                data.contentBottom = (int) (data.contentTop + textHeight);
            } else {
                data.contentLeft = data.left;
                data.contentTop = data.top;
                data.contentRight = data.right;
                data.contentBottom = data.bottom;
            }
            mPositionDataList.add(data);
        }
    }

    /**
     * Puts the indicator between title position and the next one, and scrolls the row there.
     */
    private void placeAt(int position, float positionOffset) {
        if (mIndicator != null) {
            mIndicator.onPageScrolled(position, positionOffset, 0);
        }
        // In adjust mode, or before the first layout has filled the list, only the indicator
        // moves.
        if (mScrollView == null || mPositionDataList.isEmpty()) {
            return;
        }
        int last = mPositionDataList.size() - 1;
        // Both indexes are capped at the last title, so on the last page current and next coincide
        // and the centre stays put.
        PositionData current = mPositionDataList.get(Math.min(position, last));
        PositionData next = mPositionDataList.get(Math.min(position + 1, last));
        float center = current.horizontalCenter()
                + (next.horizontalCenter() - current.horizontalCenter()) * positionOffset;
        // Puts the interpolated centre at pivot × width: a centre of 450 in a 400 px view with
        // pivot 0.5 scrolls to 250; HorizontalScrollView clamps the value to its scroll range.
        mScrollView.scrollTo((int) (center - getWidth() * mScrollPivotX), 0);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (mTitleContainer == null || mTotalCount == 0) {
            return;
        }
        placeAt(position, positionOffset);
        float offsetSum = position + positionOffset;
        // Equal sums count as left to right.
        boolean leftToRight = offsetSum >= mLastPositionOffsetSum;
        mLastPositionOffsetSum = offsetSum;
        if (positionOffset == 0.0f) {
            // Settled: the title at position is fully entered, every other one fully left.
            for (int i = 0; i < mTotalCount; i++) {
                if (i == position) {
                    dispatchEnter(i, 1.0f, leftToRight);
                } else {
                    dispatchLeave(i, 1.0f, leftToRight);
                }
            }
            return;
        }
        // On the last page there is no next title to enter.
        if (position + 1 >= mTotalCount) {
            return;
        }
        // Left to right, position leaves and position + 1 enters by the offset; right to left both
        // use 1 − offset, since an offset near 1 means the selection has barely left position + 1:
        // offset 0.8 gives 0.2 to each.
        if (leftToRight) {
            dispatchLeave(position, positionOffset, true);
            dispatchEnter(position + 1, positionOffset, true);
        } else {
            dispatchLeave(position + 1, 1.0f - positionOffset, false);
            dispatchEnter(position, 1.0f - positionOffset, false);
        }
    }

    @Override
    public void onPageSelected(int position) {
        // Ignores calls before the first init and positions outside the current count.
        if (mTitleContainer == null || position < 0 || position >= mTotalCount) {
            return;
        }
        mCurrentIndex = position;
        IPagerTitleView selected = titleAt(position);
        if (selected != null) {
            selected.onSelected(position, mTotalCount);
        }
        // Clearing the flag lets this title be deselected again when another page is chosen.
        mDeselected[position] = false;
        // Each other title is told once that it lost the selection.
        for (int i = 0; i < mTotalCount; i++) {
            if (i == position || mDeselected[i]) {
                continue;
            }
            IPagerTitleView titleView = titleAt(i);
            if (titleView != null) {
                titleView.onDeselected(i, mTotalCount);
            }
            mDeselected[i] = true;
        }
        // Without a scroll (a click, or a call from code) the indicator jumps to the title.
        if (mScrollState == ViewPager.SCROLL_STATE_IDLE) {
            placeAt(position, 0.0f);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        mScrollState = state;
    }

    private IPagerTitleView titleAt(int index) {
        // Maps an adapter index to the row child at that index; null past the last child or when
        // the child is not a title view.
        if (index >= mTitleContainer.getChildCount()) {
            return null;
        }
        View v = mTitleContainer.getChildAt(index);
        return v instanceof IPagerTitleView ? (IPagerTitleView) v : null;
    }

    private void dispatchEnter(int index, float percent, boolean leftToRight) {
        IPagerTitleView titleView = titleAt(index);
        if (titleView != null) {
            titleView.onEnter(index, mTotalCount, percent, leftToRight);
        }
    }

    private void dispatchLeave(int index, float percent, boolean leftToRight) {
        IPagerTitleView titleView = titleAt(index);
        if (titleView != null) {
            titleView.onLeave(index, mTotalCount, percent, leftToRight);
        }
    }
}
