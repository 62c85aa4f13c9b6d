package com.tellalor.sing.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

/**
 * A TabLayout whose tabs are added by the page (addTab); selecting a tab shows the matching page
 * of the ViewPager given to setupWithViewPager.
 */
public class JMEnhanceTabLayout extends FrameLayout {

    private final TabLayout mTabLayout;

    public JMEnhanceTabLayout(Context context) {
        this(context, null);
    }

    public JMEnhanceTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTabLayout = new TabLayout(context);
        addView(mTabLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public TabLayout getTabLayout() {
        return mTabLayout;
    }

    public void addTab(String title, boolean selected) {
        mTabLayout.addTab(mTabLayout.newTab().setText(title), selected);
    }

    public void setupWithViewPager(final ViewPager viewPager) {
        if (viewPager == null) {
            return;
        }
        mTabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager));
    }
}
