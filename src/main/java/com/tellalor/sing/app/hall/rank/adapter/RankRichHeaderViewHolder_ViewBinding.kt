/*
 * Binds and releases the header holder's four views for ButterKnife. The constructor finds each
 * view by id, casts it to the field's type and stores it on the holder, and unbind clears them.
 * The class name is the holder's JVM binary name plus _ViewBinding, which is the class
 * ButterKnife.bind looks up for that holder.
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

class `JRRichAdapter$RankRichHeaderViewHolder_ViewBinding` @UiThread constructor(target: JRRichAdapter.RankRichHeaderViewHolder, view: View) :
    Unbinder {
    /**
     * Kept so that unbind can reach the holder; it is null once unbound.
     */
    @JvmField
    var target: JRRichAdapter.RankRichHeaderViewHolder?

    init {
        this.target = target
        target.rankOne = Utils.findRequiredViewAsType(
            view,
            R.id.rank_one,
            "field 'rankOne'",
            JKRankStarTopOneLayout::class.java
        )
        target.rankTwo = Utils.findRequiredViewAsType(
            view,
            R.id.rank_two,
            "field 'rankTwo'",
            JKRankStarLayout::class.java
        )
        target.rankThree = Utils.findRequiredViewAsType(
            view,
            R.id.rank_three,
            "field 'rankThree'",
            JKRankStarLayout::class.java
        )
        target.nationalFlagIV =
            Utils.findRequiredViewAsType(view, R.id.nationalFlagIV, "field 'nationalFlagIV'", ImageView::class.java)
    }

    /**
     * Clearing target first makes a second unbind throw IllegalStateException instead of running
     * twice.
     */
    override fun unbind() {
        val target = this.target
            ?: throw IllegalStateException("Bindings already cleared.")
        this.target = null
        target.rankOne = null
        target.rankTwo = null
        target.rankThree = null
        target.nationalFlagIV = null
    }
}
