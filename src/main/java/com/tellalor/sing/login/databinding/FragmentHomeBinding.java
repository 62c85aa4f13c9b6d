/*
 * Implements ViewBinding by returning the public FrameLayout field rootView from getRoot; assign
 * that field before calling getRoot.
 */
package com.tellalor.sing.login.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FragmentHomeBinding implements ViewBinding {
    @NonNull
    public FrameLayout rootView;

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

}
