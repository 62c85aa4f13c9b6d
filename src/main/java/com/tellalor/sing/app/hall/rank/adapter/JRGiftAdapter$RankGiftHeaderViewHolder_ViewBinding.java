/*
 * Fills the four view fields of the gift rank header holder by id and type, and clears them again
 * on unbind. Each lookup throws IllegalStateException, naming the quoted field, when the id is
 * missing or the view has another class.
 */
package com.tellalor.sing.app.hall.rank.adapter;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.tellalor.sing.app.hall.rank.layout.JKRankGiftLayout;
import com.tellalor.sing.app.hall.rank.layout.JKRankGiftTopOneLayout;
import com.dravivo.common.R;

import butterknife.internal.Utils;

public class JRGiftAdapter$RankGiftHeaderViewHolder_ViewBinding implements Unbinder {
    /**
     * Holds the bound holder until unbind and is null afterwards.
     */
    public JRGiftAdapter.RankGiftHeaderViewHolder target;

    @UiThread
    public JRGiftAdapter$RankGiftHeaderViewHolder_ViewBinding(JRGiftAdapter.RankGiftHeaderViewHolder target, View source) {
        this.target = target;

        target.rankOne = Utils.findRequiredViewAsType(source, R.id.rank_one, "field 'rankOne'", JKRankGiftTopOneLayout.class);
        target.rankTwo = Utils.findRequiredViewAsType(source, R.id.rank_two, "field 'rankTwo'", JKRankGiftLayout.class);
        target.rankThree = Utils.findRequiredViewAsType(source, R.id.rank_three, "field 'rankThree'", JKRankGiftLayout.class);
        target.rankLine = Utils.findRequiredViewAsType(source, R.id.rank_line, "field 'rankLine'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        JRGiftAdapter.RankGiftHeaderViewHolder target = this.target;
        // A second unbind throws, because target is cleared before the fields are nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rankOne = null;
        target.rankTwo = null;
        target.rankThree = null;
        target.rankLine = null;
    }
}
