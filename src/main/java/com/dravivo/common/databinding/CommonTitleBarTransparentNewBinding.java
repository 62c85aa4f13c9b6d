/*
 * Declares a single FrameLayout root field for ViewBinding, and getRoot passes its current value
 * straight back.
 */
package com.dravivo.common.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class CommonTitleBarTransparentNewBinding implements ViewBinding {
    @NonNull
    public FrameLayout rootView;

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }
}
