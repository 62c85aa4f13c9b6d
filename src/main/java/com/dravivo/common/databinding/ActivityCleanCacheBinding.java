/*
 * Wraps a FrameLayout root as a ViewBinding; getRoot returns the rootView field unchanged, so
 * assign it first.
 */
package com.dravivo.common.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityCleanCacheBinding implements ViewBinding {
  @NonNull
  public FrameLayout rootView;

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

}
