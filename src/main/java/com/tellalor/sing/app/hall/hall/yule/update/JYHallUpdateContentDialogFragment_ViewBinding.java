/*
 * Binds the update dialog's confirm button, title and row container by id for Butter Knife. unbind
 * clears them once; a second unbind throws because target is already null.
 */
package com.tellalor.sing.app.hall.hall.yule.update;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.tellalor.sing.app.widgets.button.GradientButton;
import com.dravivo.common.R;

import butterknife.internal.Utils;

public class JYHallUpdateContentDialogFragment_ViewBinding implements Unbinder {
    private JYHallUpdateContentDialogFragment target;

    @UiThread
    public JYHallUpdateContentDialogFragment_ViewBinding(JYHallUpdateContentDialogFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from the inflated layout or the view is of
        // another class.
        target.mConfirmBtn = Utils.findRequiredViewAsType(source, R.id.btn_ok, "field 'mConfirmBtn'", GradientButton.class);
        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.hall_new_title_tv, "field 'mTitleTv'", TextView.class);
        target.mContainerLl = Utils.findRequiredViewAsType(source, R.id.hall_new_contanier_ll, "field 'mContainerLl'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        JYHallUpdateContentDialogFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first marks the binding as released before the fields are nulled.
        this.target = null;

        target.mConfirmBtn = null;
        target.mTitleTv = null;
        target.mContainerLl = null;
    }
}
