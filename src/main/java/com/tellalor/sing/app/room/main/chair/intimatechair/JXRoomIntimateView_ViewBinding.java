/*
 * Looks up the views of JXRoomIntimateView's inflated layout by resource id, stores them in its
 * fields, and wires the two arrow views to upArrowClick and downArrowClick. Every lookup is a
 * required one, so a missing id or a view of the wrong type throws at bind time, with the quoted
 * field name in the message. unbind reverses this once: it nulls each field set here and removes
 * the arrow listeners. A second call throws IllegalStateException.
 */
package com.tellalor.sing.app.room.main.chair.intimatechair;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tellalor.sing.app.room.main.chair.intimatechair.bgadapter.JXRoomIntimateItemView;
import com.dravivo.common.R;

public class JXRoomIntimateView_ViewBinding implements Unbinder {
  /**
   * Held until unbind. A null value marks the bindings as already cleared.
   */
  private JXRoomIntimateView target;

  /**
   * The arrow views are kept apart from target so that unbind can still reach them after nulling
   * target's fields.
   */
  private View upArrowView;

  private View downArrowView;

  @UiThread
  public JXRoomIntimateView_ViewBinding(JXRoomIntimateView target, View source) {
    this.target = target;

    View view;
    target.mOwnerHeader = Utils.findRequiredViewAsType(source, R.id.room_cv_owner_header, "field \'mOwnerHeader\'", JXRoomIntimateItemView.class);
    target.mIntimateHeader = Utils.findRequiredViewAsType(source, R.id.room_cv_intimate_header, "field \'mIntimateHeader\'", JXRoomIntimateItemView.class);
    target.mTvNameLeft = Utils.findRequiredViewAsType(source, R.id.tv_gv_head_name, "field \'mTvNameLeft\'", TextView.class);
    target.mTvNameRight = Utils.findRequiredViewAsType(source, R.id.room_tv_name_right, "field \'mTvNameRight\'", TextView.class);
    target.mIvBg = Utils.findRequiredViewAsType(source, R.id.room_intimate_bg, "field \'mIvBg\'", ImageView.class);
    target.mTvTextBg = Utils.findRequiredViewAsType(source, R.id.tv_intimate_text_bg, "field \'mTvTextBg\'", TextView.class);
    // This one view fills the mUpArrow field and is also the click source for upArrowClick.
    view = Utils.findRequiredView(source, R.id.up_arrow, "field \'mUpArrow\' and method \'upArrowClick\'");
    target.mUpArrow = view;
    this.upArrowView = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous one is handled, so
    // rapid taps on an arrow run its handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.upArrowClick(p0);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.room_rv_right_bg_list, "field \'mRecyclerView\'", RecyclerView.class);
    // The down arrow follows the same pattern as the up arrow, calling downArrowClick.
    view = Utils.findRequiredView(source, R.id.down_arrow, "field \'mDownArrow\' and method \'downArrowClick\'");
    target.mDownArrow = view;
    this.downArrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.downArrowClick(p0);
      }
    });
    target.mLeaveStatus = Utils.findRequiredView(source, R.id.room_owner_leave_status, "field \'mLeaveStatus\'");
    target.mLltBgPreview = Utils.findRequiredView(source, R.id.room_llt_bg_preview, "field \'mLltBgPreview\'");
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies target to a local before clearing the field, so the rest of unbind still works on it
    // while a repeat call sees null and throws.
    JXRoomIntimateView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mOwnerHeader = null;
    target.mIntimateHeader = null;
    target.mTvNameLeft = null;
    target.mTvNameRight = null;
    target.mIvBg = null;
    target.mTvTextBg = null;
    target.mUpArrow = null;
    target.mRecyclerView = null;
    target.mDownArrow = null;
    target.mLeaveStatus = null;
    target.mLltBgPreview = null;

    // Removing the listeners drops their captured reference to target.
    this.upArrowView.setOnClickListener(null);
    this.upArrowView = null;
    this.downArrowView.setOnClickListener(null);
    this.downArrowView = null;
  }
}
