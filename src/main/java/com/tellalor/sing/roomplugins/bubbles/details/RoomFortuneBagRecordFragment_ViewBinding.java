/*
 * Butter Knife binding for RoomFortuneBagRecordFragment that fills its RecyclerView,
 * SmartRefreshLayout and noRecordView ImageView fields from the source view, with no click
 * handlers. unbind nulls those three fields and throws IllegalStateException if it is called
 * twice.
 */
package com.tellalor.sing.roomplugins.bubbles.details;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dravivo.common.R;

import butterknife.internal.Utils;

public final class RoomFortuneBagRecordFragment_ViewBinding implements Unbinder {
  public RoomFortuneBagRecordFragment target;

  @UiThread
  public RoomFortuneBagRecordFragment_ViewBinding(RoomFortuneBagRecordFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view has a different type, so the
    // layout must contain all three views.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.bubble_record_rv, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mNoRecordView = Utils.findRequiredViewAsType(source, R.id.noRecordView, "field 'mNoRecordView'", ImageView.class);
  }

  @Override
  public void unbind() {
    RoomFortuneBagRecordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.mNoRecordView = null;
  }
}
