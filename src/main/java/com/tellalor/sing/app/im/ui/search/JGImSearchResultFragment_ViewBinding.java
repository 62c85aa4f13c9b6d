/*
 * Copies the search view, the result list and the empty placeholder from the inflated layout into
 * the fragment's fields, and nulls them again on unbind. Each lookup throws if its id is missing
 * or has the wrong type.
 */
package com.tellalor.sing.app.im.ui.search;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tellalor.sing.app.im.weight.JGSearchView;
import com.dravivo.common.R;

public final class JGImSearchResultFragment_ViewBinding implements Unbinder {
    public JGImSearchResultFragment target;

    @UiThread
    public JGImSearchResultFragment_ViewBinding(JGImSearchResultFragment target, View source) {
        this.target = target;

        target.searchView = Utils.findRequiredViewAsType(source, R.id.im_search_view, "field 'searchView'", JGSearchView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.im_search_recyclerview, "field 'recyclerView'", RecyclerView.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        JGImSearchResultFragment target = this.target;
        // Unbinding works only once, because target is nulled on the first call and a second call
        // then fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.searchView = null;
        target.recyclerView = null;
        target.emptyView = null;
    }
}
