/*
 * Fills the four view fields of the second-level gift rank header holder by id and type, and
 * clears them on unbind. All three slots are checked against the same layout class. A missing id
 * or a view of another class throws IllegalStateException naming the quoted field.
 */
package com.tellalor.sing.app.hall.rank.adapter;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.tellalor.sing.app.hall.rank.gift.secondLevel.JKRankGiftSecondLevelLayout;
import com.dravivo.common.R;

import butterknife.internal.Utils;

public class JRGiftSecondLevelAdapter$RankGiftHeaderViewHolder_ViewBinding implements Unbinder {
    /**
     * Holds the bound holder until unbind and is null afterwards.
     */
    public JRGiftSecondLevelAdapter.RankGiftHeaderViewHolder target;

    @UiThread
    public JRGiftSecondLevelAdapter$RankGiftHeaderViewHolder_ViewBinding(JRGiftSecondLevelAdapter.RankGiftHeaderViewHolder target, View source) {
        this.target = target;

        target.rankOne = Utils.findRequiredViewAsType(source, R.id.rank_one, "field 'rankOne'", JKRankGiftSecondLevelLayout.class);
        target.rankTwo = Utils.findRequiredViewAsType(source, R.id.rank_two, "field 'rankTwo'", JKRankGiftSecondLevelLayout.class);
        target.rankThree = Utils.findRequiredViewAsType(source, R.id.rank_three, "field 'rankThree'", JKRankGiftSecondLevelLayout.class);
        target.rankLine = Utils.findRequiredViewAsType(source, R.id.rank_line, "field 'rankLine'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        JRGiftSecondLevelAdapter.RankGiftHeaderViewHolder target = this.target;
        // A second unbind throws, because target is cleared before the fields are nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rankOne = null;
        target.rankTwo = null;
        target.rankThree = null;
        target.rankLine = null;
    }
}
