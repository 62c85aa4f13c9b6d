/*
 * Implements ViewBinding by returning the public ConstraintLayout field rootView from getRoot;
 * assign that field before getRoot is called.
 */
package com.tellalor.sing.login.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class DialogBindingSuccessBinding implements ViewBinding {
    @NonNull
    public ConstraintLayout rootView;

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

}
