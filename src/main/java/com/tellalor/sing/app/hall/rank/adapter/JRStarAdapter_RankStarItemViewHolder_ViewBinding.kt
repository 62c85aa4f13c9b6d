/*
 * Connects a RankStarItemViewHolder to the ten views of a ranking row. The constructor finds each
 * required view by id in source and stores it in the matching holder field, and unbind releases
 * all of them. The binder keeps the holder in target, which is both the reference to clear and the
 * sign that the bindings are still live, so unbind can run only once.
 */
package com.tellalor.sing.app.hall.rank.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.UiThread

import butterknife.Unbinder

import com.tellalor.sing.widget.privilege.PrivilegeHeadView
import com.dravivo.common.R

import butterknife.internal.Utils

class `JRStarAdapter$RankStarItemViewHolder_ViewBinding` @UiThread constructor(
    target: JRStarAdapter.RankStarItemViewHolder,
    source: View
) :
    Unbinder {
    @JvmField
    var target: JRStarAdapter.RankStarItemViewHolder? = null

    init {
        this.target = target
        // Each lookup fails, naming the quoted field, if the id is absent from the row layout or
        // its view is of another type, so a layout without vip_icon or rankMsg cannot be bound.
        target.rankIndex = Utils.findRequiredViewAsType(source, R.id.tvRankIndex, "field 'rankIndex'", TextView::class.java)
        target.rankImgHead =
            Utils.findRequiredViewAsType(source, R.id.ivRankImgHead, "field 'rankImgHead'", ImageView::class.java)
        target.rankSex = Utils.findRequiredViewAsType(source, R.id.ivRankSex, "field 'rankSex'", ImageView::class.java)
        target.imgWealthLevel =
            Utils.findRequiredViewAsType(source, R.id.imgWealthLevel, "field 'imgWealthLevel'", ImageView::class.java)
        target.rankName = Utils.findRequiredViewAsType(source, R.id.tvRankName, "field 'rankName'", TextView::class.java)
        target.rankMsg = Utils.findRequiredViewAsType(source, R.id.rankMsg, "field 'rankMsg'", TextView::class.java)
        target.rankGapval = Utils.findRequiredViewAsType(source, R.id.rank_gapval, "field 'rankGapval'", TextView::class.java)
        target.privilegeHeadView =
            Utils.findRequiredViewAsType(source, R.id.privilegeHeadView, "field 'privilegeHeadView'", PrivilegeHeadView::class.java)
        target.nationalFlagIV =
            Utils.findRequiredViewAsType(source, R.id.nationalFlagIV, "field 'nationalFlagIV'", ImageView::class.java)

        target.vipIcon =
			Utils.findRequiredViewAsType(source, R.id.vip_icon, "field 'vipIcon'", ImageView::class.java)
    }

    override fun unbind() {
        // A second call throws instead of quietly clearing a holder that was already released.
        val target = this.target ?: throw IllegalStateException("Bindings already cleared.")
        this.target = null
        // Nulling the holder's fields drops its view references along with the binder's own
        // reference to the holder.
        target.rankIndex = null
        target.rankImgHead = null
        target.rankSex = null
        target.imgWealthLevel = null
        target.rankName = null
        target.rankMsg = null
        target.rankGapval = null
        target.privilegeHeadView = null
        target.nationalFlagIV = null

        target.vipIcon = null
    }
}
