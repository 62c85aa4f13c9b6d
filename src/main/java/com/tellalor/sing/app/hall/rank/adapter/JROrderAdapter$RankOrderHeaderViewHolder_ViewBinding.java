/*
 * Connects a rank header holder to its four views and later releases them. The constructor looks
 * up each id under the given source view through ButterKnife's Utils, which rejects a missing view
 * or one of the wrong type, and stores it in the holder; unbind nulls the same four fields.
 */
package com.tellalor.sing.app.hall.rank.adapter;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.tellalor.sing.app.hall.rank.layout.JKRankStarLayout;
import com.tellalor.sing.app.hall.rank.layout.JKRankStarTopOneLayout;
import com.dravivo.common.R;

public class JROrderAdapter$RankOrderHeaderViewHolder_ViewBinding implements Unbinder {
    public JROrderAdapter.RankOrderHeaderViewHolder target;

    @UiThread
    public JROrderAdapter$RankOrderHeaderViewHolder_ViewBinding(JROrderAdapter.RankOrderHeaderViewHolder target, View source) {
        this.target = target;

        target.rankOne = Utils.findRequiredViewAsType(source, R.id.rank_one, "field 'rankOne'", JKRankStarTopOneLayout.class);
        target.rankTwo = Utils.findRequiredViewAsType(source, R.id.rank_two, "field 'rankTwo'", JKRankStarLayout.class);
        target.rankThree = Utils.findRequiredViewAsType(source, R.id.rank_three, "field 'rankThree'", JKRankStarLayout.class);
        target.rankLine = Utils.findRequiredViewAsType(source, R.id.rank_line, "field 'rankLine'", LinearLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        JROrderAdapter.RankOrderHeaderViewHolder target = this.target;
        // The first unbind clears target, so any later call throws; the local copy lets the
        // holder's fields still be nulled after the reference is dropped.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rankOne = null;
        target.rankTwo = null;
        target.rankThree = null;
        target.rankLine = null;
    }
}
