package com.tellalor.sing.widget.indicateView.buildins.commonnavigator.titles;

import android.animation.ArgbEvaluator;
import android.content.Context;

/**
 * A text title whose colour blends between normalColor and selectedColor as the swipe moves the
 * selection onto or off it.
 */
public class JMColorTransitionPagerTitleView extends JMSimplePagerTitleView {
    private final ArgbEvaluator mArgbEvaluator = new ArgbEvaluator();

    public JMColorTransitionPagerTitleView(Context context) {
        super(context);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        super.onLeave(index, totalCount, leavePercent, leftToRight);
        setTextColor((Integer) mArgbEvaluator.evaluate(leavePercent, mSelectedColor, mNormalColor));
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        super.onEnter(index, totalCount, enterPercent, leftToRight);
        setTextColor((Integer) mArgbEvaluator.evaluate(enterPercent, mNormalColor, mSelectedColor));
    }
}
