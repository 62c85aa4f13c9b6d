/*
 * Wraps a LinearLayoutCompat root as a ViewBinding; getRoot returns the rootView field unchanged,
 * so assign it first.
 */
package com.dravivo.common.databinding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

public final class ActivityMyRechargeBinding implements ViewBinding {
  @NonNull
  public LinearLayoutCompat rootView;

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

}
