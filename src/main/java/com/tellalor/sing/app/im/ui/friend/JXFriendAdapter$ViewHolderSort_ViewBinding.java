/*
 * Sets the header holder's preLetter from the row view by id, failing if the id is absent or the
 * view is not a TextView, and clears it on unbind.
 */
package com.tellalor.sing.app.im.ui.friend;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dravivo.common.R;

import butterknife.internal.Utils;

public class JXFriendAdapter$ViewHolderSort_ViewBinding implements Unbinder {
  public JXFriendAdapter.ViewHolderSort target;

  @UiThread
  public JXFriendAdapter$ViewHolderSort_ViewBinding(JXFriendAdapter.ViewHolderSort target,
      View source) {
    this.target = target;

    target.preLetter = Utils.findRequiredViewAsType(source, R.id.pre_letter, "field 'preLetter'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws, because the first one nulls target.
    JXFriendAdapter.ViewHolderSort target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.preLetter = null;
  }
}
