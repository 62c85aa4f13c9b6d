/*
 * A ButterKnife binding that finds the gift recycler view in the inflated layout and stores it in
 * the popup's field. unbind clears both the target and the field, and a second unbind throws.
 */
package com.tellalor.sing.app.gift.view.popupwindow;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.dravivo.common.R;

import butterknife.internal.Utils;

public class JVGiftNumPopupWindow_ViewBinding implements Unbinder {
  public JVGiftNumPopupWindow target;

  @UiThread
  public JVGiftNumPopupWindow_ViewBinding(JVGiftNumPopupWindow target, View source) {
    this.target = target;

    // Throws if the layout lacks this id or if the view there is not a RecyclerView.
    target.mGiftNumRecycler = Utils.findRequiredViewAsType(source, R.id.gift_num_recycler, "field 'mGiftNumRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JVGiftNumPopupWindow target = this.target;
    // The target is nulled first, so repeated unbinding fails fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGiftNumRecycler = null;
  }
}
