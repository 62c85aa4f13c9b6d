/*
 * Wraps a ConstraintLayout root as a ViewBinding; getRoot returns the rootView field unchanged, so
 * assign it first.
 */
package com.dravivo.common.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class Activity1v1OnlineUserBinding implements ViewBinding {
  @NonNull
  public ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

}
