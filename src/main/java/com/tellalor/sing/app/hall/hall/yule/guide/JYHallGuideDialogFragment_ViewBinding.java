/*
 * Binds and releases the guide dialog's views for Butter Knife. The constructor looks up each view
 * in the inflated layout by id and assigns it to the matching field of the fragment. unbind clears
 * those fields and its own target reference, so a binding can be released only once.
 */
package com.tellalor.sing.app.hall.hall.yule.guide;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.tellalor.sing.app.widgets.button.GradientButton;
import com.dravivo.common.R;

import butterknife.internal.Utils;

public class JYHallGuideDialogFragment_ViewBinding implements Unbinder {
    private JYHallGuideDialogFragment target;
    @UiThread
    public JYHallGuideDialogFragment_ViewBinding(JYHallGuideDialogFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when a view id is missing from the layout or the view is
        // not of the given class; the quoted field name is used in that error message.
        target.mCancelTv = Utils.findRequiredViewAsType(source, R.id.hall_guide_cancel_tv, "field 'mCancelTv'", GradientButton.class);
        target.mLookTv = Utils.findRequiredViewAsType(source, R.id.hall_guide_go_tv, "field 'mLookTv'", GradientButton.class);
        target.mUserNameTv = Utils.findRequiredViewAsType(source, R.id.hall_guide_user_name_tv, "field 'mUserNameTv'", TextView.class);
        target.mUserGuideTv = Utils.findRequiredViewAsType(source, R.id.hall_guide_tv, "field 'mUserGuideTv'", TextView.class);
        target.mSexyIv = Utils.findRequiredViewAsType(source, R.id.hall_guide_user_sexy_iv, "field 'mSexyIv'", ImageView.class);
        target.mIvSinger = Utils.findRequiredViewAsType(source, R.id.hall_guide_user_song_iv, "field 'mIvSinger'", ImageView.class);
        target.mHightQualityIv = Utils.findRequiredViewAsType(source, R.id.hall_guide_user_good_iv, "field 'mHightQualityIv'", ImageView.class);
        target.mRoomIv = Utils.findRequiredViewAsType(source, R.id.hall_guide_room_iv, "field 'mRoomIv'", ImageView.class);
        target.mIconLinearLayout = Utils.findRequiredViewAsType(source, R.id.hall_guide_icon_ll, "field 'mIconLinearLayout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        JYHallGuideDialogFragment target = this.target;
        // target doubles as the released marker: a second unbind finds it null and throws instead
        // of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCancelTv = null;
        target.mLookTv = null;
        target.mUserNameTv = null;
        target.mUserGuideTv = null;
        target.mSexyIv = null;
        target.mIvSinger = null;
        target.mHightQualityIv = null;
        target.mRoomIv = null;
        target.mIconLinearLayout = null;
    }
}
