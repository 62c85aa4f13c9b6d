/*
 * Wraps a CHKeyBoardDispatchLayout root as a ViewBinding; getRoot returns the rootView field
 * unchanged, so it must be assigned first.
 */
package com.dravivo.common.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tellalor.sing.widget.CHKeyBoardDispatchLayout;

public final class ActivityFeedBinding implements ViewBinding {
  @NonNull
  public CHKeyBoardDispatchLayout rootView;

  @Override
  @NonNull
  public CHKeyBoardDispatchLayout getRoot() {
    return rootView;
  }

}
