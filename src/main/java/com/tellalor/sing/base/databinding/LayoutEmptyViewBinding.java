/*
 * Holds a `ConstraintLayout` as the root view that the `ViewBinding` contract needs; `getRoot`
 * returns the public `rootView` field as set.
 */
package com.tellalor.sing.base.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class LayoutEmptyViewBinding implements ViewBinding {
    @NonNull
    public ConstraintLayout rootView;

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
