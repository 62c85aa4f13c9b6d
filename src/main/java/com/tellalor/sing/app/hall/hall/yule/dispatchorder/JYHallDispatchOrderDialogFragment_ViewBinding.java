/*
 * Binds the dialog's RecyclerView and thanks TextView from the given root view, then clears both
 * fields when unbound.
 */
package com.tellalor.sing.app.hall.hall.yule.dispatchorder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.dravivo.common.R;

import butterknife.internal.Utils;

public class JYHallDispatchOrderDialogFragment_ViewBinding implements Unbinder {
  public JYHallDispatchOrderDialogFragment target;

  @UiThread
  public JYHallDispatchOrderDialogFragment_ViewBinding(JYHallDispatchOrderDialogFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has the wrong type, naming
    // the field in the message.
    target.mSendOrderRecyclerView = Utils.findRequiredViewAsType(source, R.id.order_send_rv, "field 'mSendOrderRecyclerView'", RecyclerView.class);
    target.mTanksTv = Utils.findRequiredViewAsType(source, R.id.order_send_thanks_tv, "field 'mTanksTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JYHallDispatchOrderDialogFragment target = this.target;
    // A second unbind fails at once because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSendOrderRecyclerView = null;
    target.mTanksTv = null;
  }
}
