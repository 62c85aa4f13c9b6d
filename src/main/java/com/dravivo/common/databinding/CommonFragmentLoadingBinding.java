/*
 * Holds a RelativeLayout root for ViewBinding, and getRoot returns the value last assigned to the
 * public rootView field.
 */
package com.dravivo.common.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class CommonFragmentLoadingBinding implements ViewBinding {
    @NonNull
    public RelativeLayout rootView;

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }
}
