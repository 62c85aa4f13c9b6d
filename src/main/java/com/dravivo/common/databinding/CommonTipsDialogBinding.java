/*
 * Wraps a LinearLayout root for ViewBinding, with getRoot returning the public rootView field
 * exactly as last set.
 */
package com.dravivo.common.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class CommonTipsDialogBinding implements ViewBinding {
    @NonNull
    public LinearLayout rootView;

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
