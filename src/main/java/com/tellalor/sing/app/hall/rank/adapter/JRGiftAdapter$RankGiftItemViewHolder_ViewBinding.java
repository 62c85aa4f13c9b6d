/*
 * Fills the nine view fields of one gift rank row holder by id and type, and nulls them on unbind.
 * Each lookup throws IllegalStateException, with the quoted field name in its message, when the
 * view is missing or has another class. Because the holder's constructor calls ButterKnife.bind, a
 * row layout lacking any of these ids fails as soon as a row holder is created.
 */
package com.tellalor.sing.app.hall.rank.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dravivo.common.R;

import butterknife.internal.Utils;

public class JRGiftAdapter$RankGiftItemViewHolder_ViewBinding implements Unbinder {
    /**
     * Null once unbind has run.
     */
    public JRGiftAdapter.RankGiftItemViewHolder target;

    @UiThread
    public JRGiftAdapter$RankGiftItemViewHolder_ViewBinding(JRGiftAdapter.RankGiftItemViewHolder target, View source) {
        this.target = target;

        target.rankIndex = Utils.findRequiredViewAsType(source, R.id.tvRankIndex, "field 'rankIndex'", TextView.class);
        target.tvId = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tvId'", TextView.class);
        target.rankImgHead = Utils.findRequiredViewAsType(source, R.id.ivRankImgHead, "field 'rankImgHead'", ImageView.class);
        target.rankSex = Utils.findRequiredViewAsType(source, R.id.ivRankSex, "field 'rankSex'", ImageView.class);
        target.imgWealthLevel = Utils.findRequiredViewAsType(source, R.id.imgWealthLevel, "field 'imgWealthLevel'", ImageView.class);
        target.rankName = Utils.findRequiredViewAsType(source, R.id.tvRankName, "field 'rankName'", TextView.class);
        target.rankMsg = Utils.findRequiredViewAsType(source, R.id.rankMsg, "field 'rankMsg'", TextView.class);
        target.rankGiftNum = Utils.findRequiredViewAsType(source, R.id.rank_gift_num, "field 'rankGiftNum'", TextView.class);
        target.rankGiftImageView = Utils.findRequiredViewAsType(source, R.id.rank_gift_imageview, "field 'rankGiftImageView'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        JRGiftAdapter.RankGiftItemViewHolder target = this.target;
        // target is set to null before the fields are cleared, so a repeated unbind throws instead
        // of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rankIndex = null;
        target.tvId = null;
        target.rankImgHead = null;
        target.rankSex = null;
        target.imgWealthLevel = null;
        target.rankName = null;
        target.rankMsg = null;
        target.rankGiftNum = null;
        target.rankGiftImageView = null;
    }
}
