/*
 * Binds the row holder's ten views for ButterKnife in the constructor and releases them in unbind.
 * Each lookup goes through Utils.findRequiredViewAsType, which throws when the id is missing from
 * the row layout or the view has a different type, so the layout must contain all ten ids. The
 * backtick name is the holder's JVM binary name plus _ViewBinding, the class ButterKnife.bind
 * resolves for it.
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

class `JRRichAdapter$RankRichItemViewHolder_ViewBinding` @UiThread constructor(target: JRRichAdapter.RankRichItemViewHolder, view: View) :
    Unbinder {
    /**
     * Non-null only between construction and unbind.
     */
    @JvmField
    var target: JRRichAdapter.RankRichItemViewHolder?

    init {
        this.target = target
        // Strings such as "field 'rankIndex'" only name the field in the exception message when a
        // lookup fails.
        target.rankIndex = Utils.findRequiredViewAsType(
            view,
            R.id.tvRankIndex,
            "field 'rankIndex'",
            TextView::class.java
        )
        target.rankImgHead =
            Utils.findRequiredViewAsType(view, R.id.ivRankImgHead, "field 'rankImgHead'", ImageView::class.java)
        target.rankSex = Utils.findRequiredViewAsType(view, R.id.ivRankSex, "field 'rankSex'", ImageView::class.java)
        target.imgWealthLevel =
            Utils.findRequiredViewAsType(view, R.id.imgWealthLevel, "field 'imgWealthLevel'", ImageView::class.java)
        target.rankName = Utils.findRequiredViewAsType(view, R.id.tvRankName, "field 'rankName'", TextView::class.java)
        target.rankMsg = Utils.findRequiredViewAsType(view, R.id.rankMsg, "field 'rankMsg'", TextView::class.java)
        target.rankGapval =
            Utils.findRequiredViewAsType(view, R.id.rank_gapval, "field 'rankGapval'", TextView::class.java)
        target.privilegeHeadView = Utils.findRequiredViewAsType(
            view,
            R.id.privilegeHeadView,
            "field 'privilegeHeadView'",
            PrivilegeHeadView::class.java
        )
        // Uses the same nationalFlagIV id as the header, but it is resolved separately inside each
        // row's own view.
        target.nationalFlagIV =
            Utils.findRequiredViewAsType(view, R.id.nationalFlagIV, "field 'nationalFlagIV'", ImageView::class.java)
        target.vipIcon = Utils.findRequiredViewAsType(view, R.id.vip_icon, "field 'vipIcon'", ImageView::class.java)
    }

    /**
     * Order matters here: target is read and nulled before the fields are cleared, so a second
     * call finds null and throws "Bindings already cleared."
     */
    override fun unbind() {
        val target = this.target
            ?: throw IllegalStateException("Bindings already cleared.")
        this.target = null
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
