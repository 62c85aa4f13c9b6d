package com.tellalor.sing.app.hall.rank.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import binding.ViewFinder;

import butterknife.Unbinder;

import com.dravivo.common.R;

/**
 * Binds the six row views of a ranking list item; field names must match those in
 * RankOrderItemViewHolder.
 */
public class JROrderAdapter$RankOrderItemViewHolder_ViewBinding implements Unbinder {
    public JROrderAdapter.RankOrderItemViewHolder target;

    @UiThread
    public JROrderAdapter$RankOrderItemViewHolder_ViewBinding(JROrderAdapter.RankOrderItemViewHolder target, View source) {
        this.target = target;

        // Runs on the UI thread as marked. Every id must exist in the inflated rank_item layout
        // with a compatible view class.
        target.rankIndex = ViewFinder.findViewAsType(source, R.id.tvRankIndex, "field 'rankIndex'", TextView.class);
        target.rankImgHead = ViewFinder.findViewAsType(source, R.id.ivRankImgHead, "field 'rankImgHead'", ImageView.class);
        target.rankSex = ViewFinder.findViewAsType(source, R.id.ivRankSex, "field 'rankSex'", ImageView.class);
        target.imgWealthLevel = ViewFinder.findViewAsType(source, R.id.imgWealthLevel, "field 'imgWealthLevel'", ImageView.class);
        target.rankName = ViewFinder.findViewAsType(source, R.id.tvRankName, "field 'rankName'", TextView.class);
        target.rankMsg = ViewFinder.findViewAsType(source, R.id.rankMsg, "field 'rankMsg'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        JROrderAdapter.RankOrderItemViewHolder target = this.target;
        // Unbinding twice throws, so each binding is unbound exactly once.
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
