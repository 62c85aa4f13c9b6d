/*
 * Connects a JXFansFragment to its layout: the constructor finds the refresh layout, list and
 * empty view by id and stores them in the fragment's fields, and unbind nulls them again, so the
 * fragment must not use those fields after unbind.
 */
package com.tellalor.sing.app.im.ui.fans;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dravivo.common.R;

import butterknife.internal.Utils;

public final class JXFansFragment_ViewBinding implements Unbinder {
  public JXFansFragment target;

  @UiThread
  public JXFansFragment_ViewBinding(JXFansFragment target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.fans_refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    JXFansFragment target = this.target;
    // target is nulled on the first unbind, so a second call throws here instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
    target.emptyView = null;
  }
}
