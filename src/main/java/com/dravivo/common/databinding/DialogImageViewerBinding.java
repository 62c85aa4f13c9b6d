/*
 * Types the binding root as SwipeDismissLayout, so getRoot returns that type from the public
 * rootView field without a cast.
 */
package com.dravivo.common.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tellalor.sing.app.im.ui.chat.itemview.SwipeDismissLayout;

public final class DialogImageViewerBinding implements ViewBinding {
    @NonNull
    public SwipeDismissLayout rootView;

    @Override
    @NonNull
    public SwipeDismissLayout getRoot() {
        return rootView;
    }
}
