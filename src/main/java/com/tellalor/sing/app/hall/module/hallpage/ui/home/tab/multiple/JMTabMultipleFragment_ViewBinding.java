/*
 * Binds six view fields of JMTabMultipleFragment to views inside a root view and later clears
 * them. The constructor resolves each id with ButterKnife's Utils.findRequiredViewAsType, which
 * fails with an exception naming the field if the view is absent or of the wrong type. unbind
 * nulls those same fields and may run only once per binding.
 */
package com.tellalor.sing.app.hall.module.hallpage.ui.home.tab.multiple;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.google.android.material.appbar.AppBarLayout;
import com.tellalor.sing.widget.indicateView.JMMagicIndicator;
import com.dravivo.common.R;

import butterknife.internal.Utils;

public class JMTabMultipleFragment_ViewBinding implements Unbinder {
    /**
     * Holds the bound fragment; a null value marks the binding as already cleared.
     */
    public JMTabMultipleFragment fragment;

    @UiThread
    public JMTabMultipleFragment_ViewBinding(JMTabMultipleFragment fragment, View view) {
        this.fragment = fragment;
        fragment.indicatorLayout = Utils.findRequiredViewAsType(view, R.id.hall_sub_nav_indicate_layout, "field 'indicatorLayout'", RelativeLayout.class);
        fragment.magicIndicator = Utils.findRequiredViewAsType(view, R.id.hall_sub_nav_indicate, "field 'magicIndicator'", JMMagicIndicator.class);
        fragment.subNavViewPager = Utils.findRequiredViewAsType(view, R.id.hall_sub_nav_viewpager, "field 'subNavViewPager'", ViewPager.class);
        fragment.bannerContainer = Utils.findRequiredViewAsType(view, R.id.container_banner, "field 'bannerContainer'", LinearLayout.class);
        fragment.appBarLayout = Utils.findRequiredViewAsType(view, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
        fragment.subNavRightView = Utils.findRequiredViewAsType(view, R.id.hall_sub_nav_right_view, "field 'subNavRightView'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        // Reads the fragment into a local and nulls the field before clearing views, so a second
        // unbind hits the null check and throws.
        JMTabMultipleFragment fragment = this.fragment;
        if (fragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.fragment = null;

        fragment.indicatorLayout = null;
        fragment.magicIndicator = null;
        fragment.subNavViewPager = null;
        fragment.bannerContainer = null;
        fragment.appBarLayout = null;
        fragment.subNavRightView = null;
    }
}
