/*
 * Binds the refresh layout and recycler view fields of JMTabSimpleFragment to views found by id,
 * and clears them on unbind. findRequiredViewAsType throws if either view is missing or has the
 * wrong type.
 */
package com.tellalor.sing.app.hall.module.hallpage.ui.home.tab.simple;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dravivo.common.R;

import butterknife.internal.Utils;

public class JMTabSimpleFragment_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; unbind sets it to null so a repeated unbind throws
     * IllegalStateException.
     */
    public JMTabSimpleFragment fragment;

    @UiThread
    public JMTabSimpleFragment_ViewBinding(JMTabSimpleFragment fragment, View view) {
        this.fragment = fragment;
        fragment.mRefreshLayout = Utils.findRequiredViewAsType(view, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        fragment.mRecyclerView = Utils.findRequiredViewAsType(view, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        JMTabSimpleFragment fragment = this.fragment;
        if (fragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the view fields so the binding counts as released even though the
        // fragment stays reachable through the local.
        this.fragment = null;

        fragment.mRefreshLayout = null;
        fragment.mRecyclerView = null;
    }
}
