/*
 * Wraps a RelativeLayout root as a ViewBinding; getRoot returns the rootView field unchanged, so
 * assign it first.
 */
package com.dravivo.common.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityImagepagerBinding implements ViewBinding {
  @NonNull
  public RelativeLayout rootView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

}
