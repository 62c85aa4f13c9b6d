/*
 * Implements ViewBinding by returning the public CHKeyBoardDispatchLayout field rootView from
 * getRoot; assign that field before calling getRoot.
 */
package com.tellalor.sing.login.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tellalor.sing.widget.CHKeyBoardDispatchLayout;

public final class ActivityLoginPhoneInputSmsBinding implements ViewBinding {
    @NonNull
    public CHKeyBoardDispatchLayout rootView;

    @Override
    @NonNull
    public CHKeyBoardDispatchLayout getRoot() {
        return rootView;
    }

}
