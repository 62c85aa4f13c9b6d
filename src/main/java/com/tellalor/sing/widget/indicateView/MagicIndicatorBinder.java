/*
 * Adds a ViewPager page-change listener that passes each callback, with its arguments unchanged,
 * on to the indicator.
 */
package com.tellalor.sing.widget.indicateView;

import androidx.viewpager.widget.ViewPager;

/**
 * Joins an indicator to a ViewPager: the pager's scrolling and selection move the indicator.
 */
public final class MagicIndicatorBinder {

    private MagicIndicatorBinder() {
    }

    public static void bind(final JMMagicIndicator magicIndicator, ViewPager viewPager) {
        // The listener is added rather than set, so the pager's other listeners remain. Nothing
        // here removes it, and binding twice delivers every callback twice.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                magicIndicator.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                magicIndicator.onPageScrollStateChanged(state);
            }
        });
    }
}
