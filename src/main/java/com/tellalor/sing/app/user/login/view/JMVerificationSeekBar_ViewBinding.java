/*
 * Butter Knife binding for JMVerificationSeekBar. The constructor finds the success image, the
 * result text and the seek bar inside source by id and assigns them to the target's fields,
 * failing if any is missing or of the wrong type. unbind nulls those fields and the target
 * reference, and a second call throws IllegalStateException.
 */
package com.tellalor.sing.app.user.login.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravivo.common.R;

public final class JMVerificationSeekBar_ViewBinding implements Unbinder {
    public JMVerificationSeekBar target;

    @UiThread
    public JMVerificationSeekBar_ViewBinding(JMVerificationSeekBar target, View source) {
        this.target = target;

        target.mSeekBgIv = Utils.findRequiredViewAsType(source, R.id.iv_seek_success, "field 'mSeekBgIv'", ImageView.class);
        target.mResultTv = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'mResultTv'", TextView.class);
        target.mSeekBar = Utils.findRequiredViewAsType(source, R.id.sb_progress, "field 'mSeekBar'", SeekBar.class);
    }

    @Override
    public void unbind() {
        JMVerificationSeekBar target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSeekBgIv = null;
        target.mResultTv = null;
        target.mSeekBar = null;
    }
}
