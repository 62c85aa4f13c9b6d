/*
 * Pager tab title whose text paint switches to fake bold while selected and back to normal when
 * deselected. This happens only after setCustomTextBoldWhenSelected(true); the flag starts false,
 * so by default the title keeps its weight.
 */
package com.tellalor.sing.widget.indicateView.buildins.commonnavigator.titles;

import android.content.Context;

/**
 * A text title that can also turn bold while selected.
 */
public class SimplePagerTitleViewV2 extends JMSimplePagerTitleView {
    private boolean mBoldWhenSelected;

    public SimplePagerTitleViewV2(Context context) {
        super(context);
    }

    public void setCustomTextBoldWhenSelected(boolean boldWhenSelected) {
        mBoldWhenSelected = boldWhenSelected;
    }

    @Override
    public void onSelected(int index, int totalCount) {
        super.onSelected(index, totalCount);
        if (mBoldWhenSelected) {
            getPaint().setFakeBoldText(true);
            // Changing the paint does not schedule a redraw by itself, so the view is invalidated
            // to show the new weight.
            invalidate();
        }
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        super.onDeselected(index, totalCount);
        if (mBoldWhenSelected) {
            getPaint().setFakeBoldText(false);
            invalidate();
        }
    }
}
