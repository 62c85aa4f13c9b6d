/*
 * Connects DialogModeImHomeFragment to its inflated layout. The constructor looks up five views by
 * id, stores them in the fragment's fields and routes clicks on the menu image to onViewClicked;
 * unbind reverses all of this. The required lookups throw if an id is missing or has the wrong
 * type, so the layout must contain all five views.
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

public class DialogModeImHomeFragment_ViewBinding implements Unbinder {
    public DialogModeImHomeFragment target;

    /**
     * Kept so that unbind can remove the click listener after the fragment's own field has been
     * cleared.
     */
    public View menuView;

    @UiThread
    public DialogModeImHomeFragment_ViewBinding(final DialogModeImHomeFragment target, View source) {
        this.target = target;

        target.mNav = Utils.findRequiredViewAsType(source, R.id.im_navigation, "field 'mNav'", RelativeLayout.class);
        target.mTab = Utils.findRequiredViewAsType(source, R.id.im_tab, "field 'mTab'", RelativeLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.menu_img, "field 'menuImg' and method 'onViewClicked'");
        target.menuImg = Utils.castView(view, R.id.menu_img, "field 'menuImg'", ImageView.class);
        menuView = view;
        // The debouncing listener ignores further clicks until the main thread re-enables it, so a
        // burst of taps opens the popup once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.onViewClicked(source);
            }
        });
        target.mIndicator = Utils.findRequiredViewAsType(source, R.id.im_indicate, "field 'mIndicator'", JMMagicIndicator.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.im_viewpager, "field 'mViewPager'", ViewPager.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        DialogModeImHomeFragment target = this.target;
        // A second call throws, because the first one nulls target; the fragment calls this only
        // from onDestroyView.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.mNav = null;
        target.mTab = null;
        target.menuImg = null;
        target.mIndicator = null;
        target.mViewPager = null;

        menuView.setOnClickListener(null);
        menuView = null;
    }
}
