/*
 * Treats one ImageView as the whole binding; getRoot returns whatever ImageView the public
 * rootView field holds.
 */
package com.dravivo.common.databinding;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class CommonPhotoAddViewBinding implements ViewBinding {
    @NonNull
    public ImageView rootView;

    @Override
    @NonNull
    public ImageView getRoot() {
        return rootView;
    }
}
