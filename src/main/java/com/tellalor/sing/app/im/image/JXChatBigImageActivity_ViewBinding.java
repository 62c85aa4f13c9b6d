/*
 * Binds JXChatBigImageActivity's views from the inflated layout. mImageView and mSaveBtn are found
 * as required views, cast to their types, and given debouncing click listeners that both call
 * onViewClicked; mProgressBar is looked up by type. The two click sources are kept so unbind can
 * remove their listeners. unbind clears the target reference and the activity's view fields.
 */
package com.tellalor.sing.app.im.image;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.tellalor.sing.app.im.weight.subscaleview.JGSubsamplingScaleImageView;
import com.dravivo.common.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class JXChatBigImageActivity_ViewBinding implements Unbinder {
    public JXChatBigImageActivity target;
    public View photoViewClickSource;
    public View saveBtnClickSource;

    @UiThread
    public JXChatBigImageActivity_ViewBinding(JXChatBigImageActivity target, View source) {
        this.target = target;
        // findRequiredView fails if the id is missing from the layout, and this description names
        // the field and method in that error.
        View clickView = Utils.findRequiredView(source, R.id.photoView, "field 'mImageView' and method 'onViewClicked'");
        target.mImageView = Utils.castView(clickView, R.id.photoView, "field 'mImageView'", JGSubsamplingScaleImageView.class);
        this.photoViewClickSource = clickView;
        // The debouncing listener drops repeat taps that arrive in quick succession, so
        // onViewClicked does not fire twice for one rapid double tap.
        clickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        clickView = Utils.findRequiredView(source, R.id.saveBtn, "field 'mSaveBtn' and method 'onViewClicked'");
        target.mSaveBtn = Utils.castView(clickView, R.id.saveBtn, "field 'mSaveBtn'", ImageButton.class);
        this.saveBtnClickSource = clickView;
        clickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        JXChatBigImageActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // target is cleared first, so any second unbind call reaches the IllegalStateException
            // above.
            this.target = null;
            target.mImageView = null;
            target.mSaveBtn = null;
            target.mProgressBar = null;
            this.photoViewClickSource.setOnClickListener(null);
            this.photoViewClickSource = null;
            this.saveBtnClickSource.setOnClickListener(null);
            this.saveBtnClickSource = null;
        }
    }
}
