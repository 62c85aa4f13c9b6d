/*
 * Implements ViewBinding by returning the public LinearLayout field rootView from getRoot; assign
 * that field before calling getRoot.
 */
package com.tellalor.sing.login.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivitySetRoomNameBinding implements ViewBinding {
    @NonNull
    public LinearLayout rootView;

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

}
