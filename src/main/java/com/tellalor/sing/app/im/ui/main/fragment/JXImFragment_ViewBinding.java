/*
 * Binds JXImFragment's views for ButterKnife: the constructor looks up each required view in
 * source, assigns it to the fragment's fields, and forwards debounced clicks on the menu image to
 * onViewClicked. unbind clears those fields and the click listener, and may run only once.
 */
package com.tellalor.sing.app.im.ui.main.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.tellalor.sing.widget.indicateView.JMMagicIndicator;
import com.dravivo.common.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class JXImFragment_ViewBinding implements Unbinder {
    public JXImFragment target;

    /**
     * Kept so unbind can detach the click listener after the fragment's field is cleared.
     */
    public View menuImgView;

    @UiThread
    public JXImFragment_ViewBinding(final JXImFragment target, View source) {
        this.target = target;

        target.mNav = Utils.findRequiredViewAsType(source, R.id.im_navigation, "field 'mNav'", RelativeLayout.class);
        target.mTab = Utils.findRequiredViewAsType(source, R.id.im_tab, "field 'mTab'", RelativeLayout.class);
        View view;
        // findRequiredView throws IllegalStateException when the id is missing from source, so the
        // layout must contain every bound view.
        view = Utils.findRequiredView(source, R.id.menu_img, "field 'menuImg' and method 'onViewClicked'");
        target.menuImg = Utils.castView(view, R.id.menu_img, "field 'menuImg'", ImageView.class);
        menuImgView = view;
        // DebouncingOnClickListener ignores a repeat click that arrives before the current click
        // has been handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mIndicator = Utils.findRequiredViewAsType(source, R.id.im_indicate, "field 'mIndicator'", JMMagicIndicator.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.im_viewpager, "field 'mViewPager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        JXImFragment target = this.target;
        // A second call throws, because target is cleared on the first call.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mNav = null;
        target.mTab = null;
        target.menuImg = null;
        target.mIndicator = null;
        target.mViewPager = null;

        // Removes the listener so the view no longer holds a reference back to the fragment.
        menuImgView.setOnClickListener(null);
        menuImgView = null;
    }
}
