/*
 * Sets the ViewHolder's two view fields by looking up their ids in the item view, and sets them
 * back to null on unbind. Construction needs both views to be present. The target reference is
 * also cleared on unbind, so a second call fails.
 */
package com.tellalor.sing.app.user.ui.cynodex

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.UiThread

import butterknife.Unbinder

import com.dravivo.common.R

import butterknife.internal.Utils

// ButterKnife finds this class by the name "<target class>_ViewBinding"
class `JMGiftRankAdapter$ViewHolder_ViewBinding` @UiThread constructor(target: JMGiftRankAdapter.ViewHolder,
                                                                       view: View) : Unbinder {
    @JvmField
    var target: JMGiftRankAdapter.ViewHolder? = null

    init {
        this.target = target
        // findRequiredViewAsType throws if the id is missing or the view has another type, and
        // names the field in the message.
        target.mRankIv = Utils.findRequiredViewAsType<ImageView>(view, R.id.user_visiting_gift_iv,
            "field 'mRankIv'", ImageView::class.java)
        target.mRankTv = Utils.findRequiredViewAsType<TextView>(view, R.id.user_visiting_gift_rank_tv,
            "field 'mRankTv'", TextView::class.java)
    }

    override fun unbind() {
        // Calling unbind after the bindings were already cleared throws instead of silently doing
        // nothing.
        val target = this.target ?: throw IllegalStateException("Bindings already cleared.")
        this.target = null
        target.mRankIv = null
        target.mRankTv = null
    }
}
