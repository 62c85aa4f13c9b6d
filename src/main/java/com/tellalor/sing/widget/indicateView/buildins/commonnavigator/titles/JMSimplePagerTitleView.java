/*
 * Shows a title as a centred single-line TextView, cut with an ellipsis when too long, whose
 * colour switches between the normal and selected colours on the navigator's selected and
 * deselected calls. All four navigator calls are forwarded to an optional listener. Enter and
 * leave change nothing else here, leaving subclasses to add effects that follow the swipe
 * progress.
 */
package com.tellalor.sing.widget.indicateView.buildins.commonnavigator.titles;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.TextView;

import com.tellalor.sing.widget.indicateView.buildins.commonnavigator.IPagerTitleView;

/**
 * A text title shown in normalColor, and in selectedColor while its page is selected. A listener
 * set here hears the same calls.
 */
public class JMSimplePagerTitleView extends TextView implements IPagerTitleView {
    /**
     * Protected so subclasses can blend between the two colours; setting either does not recolour
     * the text until the next selected or deselected call.
     */
    protected int mSelectedColor;
    protected int mNormalColor;
    private OnPagerTitleChangeListener mOnPagerTitleChangeListener;

    public JMSimplePagerTitleView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        int padding = (int) (10 * context.getResources().getDisplayMetrics().density);
        setPadding(padding, 0, padding, 0);
        setSingleLine();
        setEllipsize(TextUtils.TruncateAt.END);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        // The colour is set before the listener runs, so a listener can override it.
        setTextColor(mSelectedColor);
        if (mOnPagerTitleChangeListener != null) {
            mOnPagerTitleChangeListener.onSelected(index, totalCount);
        }
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        setTextColor(mNormalColor);
        if (mOnPagerTitleChangeListener != null) {
            mOnPagerTitleChangeListener.onDeselected(index, totalCount);
        }
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        if (mOnPagerTitleChangeListener != null) {
            mOnPagerTitleChangeListener.onLeave(index, totalCount, leavePercent, leftToRight);
        }
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        if (mOnPagerTitleChangeListener != null) {
            mOnPagerTitleChangeListener.onEnter(index, totalCount, enterPercent, leftToRight);
        }
    }

    public int getSelectedColor() {
        return mSelectedColor;
    }

    public void setSelectedColor(int selectedColor) {
        mSelectedColor = selectedColor;
    }

    public int getNormalColor() {
        return mNormalColor;
    }

    public void setNormalColor(int normalColor) {
        mNormalColor = normalColor;
    }

    public void setOnPagerTitleChangeListener(OnPagerTitleChangeListener listener) {
        mOnPagerTitleChangeListener = listener;
    }

    /**
     * Receives the same index, count, percent and direction arguments the navigator passes to the
     * title.
     */
    public interface OnPagerTitleChangeListener {

        void onSelected(int index, int totalCount);

        void onDeselected(int index, int totalCount);

        void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight);

        void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight);
    }
}
