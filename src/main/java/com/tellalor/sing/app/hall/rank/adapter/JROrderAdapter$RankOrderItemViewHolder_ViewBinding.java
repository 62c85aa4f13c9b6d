/*
 * Connects a rank row holder to its six views (index and name text, avatar, sex and wealth-level
 * images, message text) and later releases them. The constructor resolves each id under source
 * through ButterKnife's Utils, which rejects a missing or wrongly typed view, and unbind nulls the
 * same six fields in the holder.
 */
package com.tellalor.sing.app.hall.rank.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.dravivo.common.R;

public class JROrderAdapter$RankOrderItemViewHolder_ViewBinding implements Unbinder {
    public JROrderAdapter.RankOrderItemViewHolder target;

    @UiThread
    public JROrderAdapter$RankOrderItemViewHolder_ViewBinding(JROrderAdapter.RankOrderItemViewHolder target, View source) {
        this.target = target;

        target.rankIndex = Utils.findRequiredViewAsType(source, R.id.tvRankIndex, "field 'rankIndex'", TextView.class);
        target.rankImgHead = Utils.findRequiredViewAsType(source, R.id.ivRankImgHead, "field 'rankImgHead'", ImageView.class);
        target.rankSex = Utils.findRequiredViewAsType(source, R.id.ivRankSex, "field 'rankSex'", ImageView.class);
        target.imgWealthLevel = Utils.findRequiredViewAsType(source, R.id.imgWealthLevel, "field 'imgWealthLevel'", ImageView.class);
        target.rankName = Utils.findRequiredViewAsType(source, R.id.tvRankName, "field 'rankName'", TextView.class);
        target.rankMsg = Utils.findRequiredViewAsType(source, R.id.rankMsg, "field 'rankMsg'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        JROrderAdapter.RankOrderItemViewHolder target = this.target;
        // Unbind works once: target is cleared on the first call, so a second one throws, while
        // the local copy still lets the six holder fields be nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rankIndex = null;
        target.rankImgHead = null;
        target.rankSex = null;
        target.imgWealthLevel = null;
        target.rankName = null;
        target.rankMsg = null;
    }
}
