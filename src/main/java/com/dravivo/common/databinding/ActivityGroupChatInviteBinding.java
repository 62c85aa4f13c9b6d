/*
 * Wraps a LinearLayout root as a ViewBinding; getRoot returns the rootView field unchanged, so
 * assign it first.
 */
package com.dravivo.common.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityGroupChatInviteBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

}
