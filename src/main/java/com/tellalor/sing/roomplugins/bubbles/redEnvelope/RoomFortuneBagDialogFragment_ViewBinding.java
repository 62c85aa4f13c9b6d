/*
 * Binds the single close icon of the fortune-bag dialog layout to RoomFortuneBagDialogFragment,
 * storing the view on the fragment and routing its click to onCloseDialog; unbind reverses both
 * and may run only once.
 */
package com.tellalor.sing.roomplugins.bubbles.redEnvelope;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dravivo.common.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public final class RoomFortuneBagDialogFragment_ViewBinding implements Unbinder {
    public RoomFortuneBagDialogFragment target;
    public View closeIconView;

    @UiThread
    public RoomFortuneBagDialogFragment_ViewBinding(final RoomFortuneBagDialogFragment target,
                                                    View source) {
        this.target = target;

        View view;
        // Throws IllegalStateException if the layout lacks bubble_close_iv; the view is stored
        // untyped, so no cast can fail.
        view = Utils.findRequiredView(source, R.id.bubble_close_iv, "field 'bubble_close_iv' and method 'onCloseDialog'");
        target.bubble_close_iv = view;
        closeIconView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCloseDialog();
            }
        });
    }

    @Override
    public void unbind() {
        RoomFortuneBagDialogFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.bubble_close_iv = null;

        closeIconView.setOnClickListener(null);
        closeIconView = null;
    }
}
