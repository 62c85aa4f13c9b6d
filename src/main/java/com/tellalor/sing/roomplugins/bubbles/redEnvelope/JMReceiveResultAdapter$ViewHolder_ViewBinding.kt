package com.tellalor.sing.roomplugins.bubbles.redEnvelope

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.UiThread
import butterknife.Unbinder
import butterknife.internal.Utils
import com.dravivo.common.R

/**
 * Fills a receive result row's view fields from source by id and expected type (what
 * ButterKnife.bind looks up for JMReceiveResultAdapter.ViewHolder).
 */
class `JMReceiveResultAdapter$ViewHolder_ViewBinding` : Unbinder {

    @UiThread
    constructor(target: JMReceiveResultAdapter.ViewHolder, source: View) {
        this.target = target
        target.mHeadIv = Utils.findRequiredViewAsType(source,
                R.id.bubble_item_head_iv, "field 'mHeadIv'", ImageView::class.java)
        target.mNameTv = Utils.findRequiredViewAsType(source,
                R.id.bubble_item_user_name_tv, "field 'mNameTv'", TextView::class.java)
        target.mReceiveTimeTv = Utils.findRequiredViewAsType(source,
                R.id.bubble_item_receive_time_tv, "field 'mReceiveTimeTv'", TextView::class.java)
        target.mMoneyTev = Utils.findRequiredViewAsType(source,
                R.id.bubble_item_money_tv, "field 'mMoneyTev'", TextView::class.java)
    }

    @JvmField
    var target: JMReceiveResultAdapter.ViewHolder? = null

    override fun unbind() {
        if (this.target == null) throw IllegalStateException("Bindings already cleared.")
        this.target = null
    }
}
