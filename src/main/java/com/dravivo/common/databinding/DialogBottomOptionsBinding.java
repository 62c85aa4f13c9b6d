/*
 * Holds only a ConstraintLayout root for ViewBinding, and getRoot returns the value currently
 * stored in rootView.
 */
package com.dravivo.common.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class DialogBottomOptionsBinding implements ViewBinding {
    @NonNull
    public ConstraintLayout rootView;

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
