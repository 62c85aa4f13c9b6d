/*
 * Implements ViewBinding by returning the public LinearLayoutCompat field rootView from getRoot;
 * assign that field before getRoot is called.
 */
package com.tellalor.sing.login.databinding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

public final class ActivityRechargeBinding implements ViewBinding {
    @NonNull
    public LinearLayoutCompat rootView;

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

}
