// Stand-in for BottomBarLayout (com.github.chaychan:BottomBarLayout, JitPack only), written from its
// caller (MainActivity): a row of tab views bound to a ViewPager. Tapping tab i shows page i; the tab of
// the current page is the selected one.
package com.chaychan.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

public class BottomBarLayout extends LinearLayout {
    private ViewPager viewPager;

    public BottomBarLayout(Context context) {
        this(context, null);
    }

    public BottomBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        for (int i = 0; i < getChildCount(); i++) {
            final int index = i;
            getChildAt(i).setOnClickListener(v -> this.viewPager.setCurrentItem(index, false));
        }
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
        select(viewPager.getCurrentItem());
    }

    private void select(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == position);
        }
    }
}
