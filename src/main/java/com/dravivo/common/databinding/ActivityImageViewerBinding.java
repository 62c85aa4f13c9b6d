/*
 * Wraps a SwipeFinishLayout root as a ViewBinding; getRoot returns the rootView field unchanged,
 * so assign it first.
 */
package com.dravivo.common.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tellalor.sing.widget.SwipeFinishLayout;

public final class ActivityImageViewerBinding implements ViewBinding {
  @NonNull
  public SwipeFinishLayout rootView;

  @Override
  @NonNull
  public SwipeFinishLayout getRoot() {
    return rootView;
  }

}
