/*
 * Drives every attached JMMagicIndicator through the calls a ViewPager listener would make, so the
 * indicators need no pager. handlePageSelected remembers the last index, and its first call jumps
 * straight to the selection. Later calls announce settling, select the new page and animate a
 * float position from the old index to the new one; each update splits it into a whole page and an
 * offset. When the animation ends, idle and the exact final position are reported.
 */
package com.tellalor.sing.widget.indicateView;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * Moves the attached indicators when a page is chosen without a pager (a title click that swaps
 * content in place): the line slides from the last selected title to the new one.
 */
public class FragmentContainerHelper {
    private static final int DURATION = 150;

    private final List<JMMagicIndicator> mMagicIndicators = new ArrayList<>();
    private ValueAnimator mScrollAnimator;
    private int mLastSelectedIndex = -1;

    public void attachMagicIndicator(JMMagicIndicator magicIndicator) {
        mMagicIndicators.add(magicIndicator);
    }

    public void handlePageSelected(final int selectedIndex) {
        // Selecting the current index again does nothing, so no animation restarts.
        if (mLastSelectedIndex == selectedIndex) {
            return;
        }
        if (mScrollAnimator != null) {
            // Cancelling runs the previous animator's onAnimationEnd, which reports idle and that
            // call's own target before the new slide starts.
            mScrollAnimator.cancel();
        }
        int from = mLastSelectedIndex;
        mLastSelectedIndex = selectedIndex;
        if (from < 0) {
            // First selection: no slide, the line is placed at once.
            for (JMMagicIndicator indicator : mMagicIndicators) {
                indicator.onPageSelected(selectedIndex);
                indicator.onPageScrolled(selectedIndex, 0.0f, 0);
            }
            return;
        }
        for (JMMagicIndicator indicator : mMagicIndicators) {
            indicator.onPageScrollStateChanged(ViewPager.SCROLL_STATE_SETTLING);
            indicator.onPageSelected(selectedIndex);
        }
        mScrollAnimator = ValueAnimator.ofFloat(from, selectedIndex);
        mScrollAnimator.setDuration(DURATION);
        mScrollAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        mScrollAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                // For example, sliding from 3 to 1 passes 2.4, reported as position 2 with offset
                // 0.4, as a pager reports scrolling between those pages.
                int position = (int) Math.floor(value);
                float offset = value - position;
                for (JMMagicIndicator indicator : mMagicIndicators) {
                    indicator.onPageScrolled(position, offset, 0);
                }
            }
        });
        mScrollAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                for (JMMagicIndicator indicator : mMagicIndicators) {
                    indicator.onPageScrollStateChanged(ViewPager.SCROLL_STATE_IDLE);
                    indicator.onPageScrolled(selectedIndex, 0.0f, 0);
                }
            }
        });
        mScrollAnimator.start();
    }
}
