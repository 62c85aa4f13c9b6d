/*
 * Implements ViewBinding by returning the public RecyclerView field rootView from getRoot; assign
 * that field before getRoot is called.
 */
package com.tellalor.sing.login.databinding;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class CommonItemRecyclerviewBinding implements ViewBinding {
    @NonNull
    public RecyclerView rootView;

    @Override
    @NonNull
    public RecyclerView getRoot() {
        return rootView;
    }

}
