/*
 * Exposes a plain View as this binding's root; getRoot hands back whatever the public rootView
 * field holds when called.
 */
package com.dravivo.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class CommonButtonSharePlatformBinding implements ViewBinding {
    @NonNull
    public View rootView;

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
