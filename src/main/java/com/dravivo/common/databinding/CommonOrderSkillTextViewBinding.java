/*
 * Treats one TextView as the whole binding, so getRoot returns that TextView from the public
 * rootView field.
 */
package com.dravivo.common.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class CommonOrderSkillTextViewBinding implements ViewBinding {
    @NonNull
    public TextView rootView;

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }
}
