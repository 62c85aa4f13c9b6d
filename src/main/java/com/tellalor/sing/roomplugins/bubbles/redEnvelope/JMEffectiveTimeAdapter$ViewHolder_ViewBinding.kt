package com.tellalor.sing.roomplugins.bubbles.redEnvelope

import android.view.View
import android.widget.TextView
import androidx.annotation.UiThread
import butterknife.Unbinder
import butterknife.internal.Utils
import com.dravivo.common.R

/**
 * Fills the effective time row's text field from source by id and expected type (what
 * ButterKnife.bind looks up for JMEffectiveTimeAdapter.ViewHolder).
 */
class `JMEffectiveTimeAdapter$ViewHolder_ViewBinding` : Unbinder {

    @UiThread
    constructor(target: JMEffectiveTimeAdapter.ViewHolder, source: View) {
        this.target = target
        target.mTimeTv = Utils.findRequiredViewAsType(source,
                R.id.bubble_item_time_tv, "field 'mTimeTv'", TextView::class.java)
    }

    @JvmField
    var target: JMEffectiveTimeAdapter.ViewHolder? = null

    override fun unbind() {
        if (this.target == null) throw IllegalStateException("Bindings already cleared.")
        this.target = null
    }
}
