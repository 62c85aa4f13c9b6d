/*
 * Uses a CardView as the binding's root, returned by getRoot directly from the public rootView
 * field.
 */
package com.dravivo.common.databinding;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class CommonPhotoViewBinding implements ViewBinding {
    @NonNull
    public CardView rootView;

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }
}
