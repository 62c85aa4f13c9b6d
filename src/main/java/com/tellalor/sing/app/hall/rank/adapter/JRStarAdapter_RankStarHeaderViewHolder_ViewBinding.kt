/*
 * Wires a RankStarHeaderViewHolder to its views. The constructor looks up the four header views by
 * id in source and assigns them to the holder's fields, and unbind clears them again, so binding
 * must come first.
 */
package com.tellalor.sing.app.hall.rank.adapter

import android.view.View
import android.widget.ImageView

import androidx.annotation.UiThread

import butterknife.Unbinder

import com.tellalor.sing.app.hall.rank.layout.JKRankStarLayout
import com.tellalor.sing.app.hall.rank.layout.JKRankStarTopOneLayout
import com.dravivo.common.R

import butterknife.internal.Utils

class `JRStarAdapter$RankStarHeaderViewHolder_ViewBinding`  @UiThread constructor(
    target: JRStarAdapter.RankStarHeaderViewHolder,
    source: View
) :
    Unbinder {
    @JvmField
    var target: JRStarAdapter.RankStarHeaderViewHolder? = null

    init {
        this.target = target
        // findRequiredViewAsType fails, naming the quoted field, when the id is missing or the
        // view has another type.
        target.rankOne = Utils.findRequiredViewAsType(source, R.id.rank_one, "field 'rankOne'", JKRankStarTopOneLayout::class.java)
        target.rankTwo = Utils.findRequiredViewAsType(source, R.id.rank_two, "field 'rankTwo'", JKRankStarLayout::class.java)
        target.rankThree = Utils.findRequiredViewAsType(source, R.id.rank_three, "field 'rankThree'", JKRankStarLayout::class.java)
        target.nationalFlagIV =
            Utils.findRequiredViewAsType(source, R.id.nationalFlagIV, "field 'nationalFlagIV'", ImageView::class.java)
    }

    override fun unbind() {
        // target doubles as the bound flag: null means unbind has already run, so a second call
        // throws.
        val target = this.target ?: throw IllegalStateException("Bindings already cleared.")
        this.target = null
        target.rankOne = null
        target.rankTwo = null
        target.rankThree = null
        target.nationalFlagIV = null
    }
}
