/*
 * Binds the preview activity's five view fields from a source view and clears them on unbind. Each
 * lookup is required, so a missing id or a wrong view type throws while the binding is being
 * built.
 */
package com.tellalor.sing.app.room.setting.preview;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.dravivo.common.R;

import butterknife.internal.Utils;

public class JGRoomIntimatePreViewActivity_ViewBinding implements Unbinder {
  public JGRoomIntimatePreViewActivity target;

  @UiThread
  public JGRoomIntimatePreViewActivity_ViewBinding(JGRoomIntimatePreViewActivity target,
      View source) {
    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.room_vp_preview, "field 'mViewPager'", ViewPager.class);
    target.mLeftArrow = Utils.findRequiredView(source, R.id.room_flt_iintimate_preview_left, "field 'mLeftArrow'");
    target.mRightArrow = Utils.findRequiredView(source, R.id.room_flt_iintimate_preview_right, "field 'mRightArrow'");
    target.mUsed = Utils.findRequiredViewAsType(source, R.id.room_iv_iintimate_preview_use, "field 'mUsed'", TextView.class);
    target.mExit = Utils.findRequiredViewAsType(source, R.id.room_iv_iintimate_preview_exit, "field 'mExit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JGRoomIntimatePreViewActivity target = this.target;
    // A second unbind finds the target already null and throws, so unbind can succeed only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the views; the activity must not touch them after this.
    target.mViewPager = null;
    target.mLeftArrow = null;
    target.mRightArrow = null;
    target.mUsed = null;
    target.mExit = null;
  }
}
