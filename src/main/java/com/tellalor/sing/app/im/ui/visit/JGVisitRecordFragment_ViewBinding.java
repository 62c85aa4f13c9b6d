/*
 * Looks up the views the visit record fragment needs, stores them in its fields and routes
 * back-button clicks to the fragment's onBack. The back view is also kept in a field of this
 * binding, so unbind can still detach the click listener after it has cleared the fragment's
 * references.
 */
package com.tellalor.sing.app.im.ui.visit;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dravivo.common.R;

public final class JGVisitRecordFragment_ViewBinding implements Unbinder {
    public JGVisitRecordFragment target;
    public View btnBackView;

    @UiThread
    public JGVisitRecordFragment_ViewBinding(final JGVisitRecordFragment target, View source) {
        this.target = target;

        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.common_nav_rl, "field 'tabLayout'", RelativeLayout.class);
        // The back button is fetched as a plain View first, so the same object can be cast into
        // backIv and also given the click listener. The description string names both uses for the
        // error raised when the id is missing.
        View view = Utils.findRequiredView(source, R.id.btnBack, "field 'backIv' and method 'onBack'");
        target.backIv = Utils.castView(
                view, R.id.btnBack, "field 'backIv'", ImageView.class);
        // The view is held here as well, because unbind nulls the fragment's backIv before it
        // removes the listener.
        btnBackView = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so onBack runs once per burst of
        // taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onBack();
            }
        });
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'titleTv'", TextView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.im_visit_record_refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.im_visit_record_rv, "field 'recyclerView'", RecyclerView.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        JGVisitRecordFragment target = this.target;
        // A second unbind fails here, since target was nulled by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.tabLayout = null;
        target.backIv = null;
        target.titleTv = null;
        target.refreshLayout = null;
        target.recyclerView = null;
        target.emptyView = null;

        // Clearing the listener removes the view's reference to the anonymous listener, which
        // captures the fragment, so later clicks no longer reach onBack.
        this.btnBackView.setOnClickListener(null);
        this.btnBackView = null;
    }
}
