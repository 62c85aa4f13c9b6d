/*
 * Binds the four views of a received-bubble row to a ReceiveViewHolder; ButterKnife.bind in the
 * holder's init finds this class by the holder's binary name plus "_ViewBinding" and calls this
 * constructor. Each lookup is required and typed, so a missing id or a wrong view type throws
 * while the holder is built.
 */
package com.tellalor.sing.app.room.bubbles.details

import android.view.View
import android.widget.TextView
import androidx.annotation.UiThread
import butterknife.Unbinder
import com.tellalor.sing.app.widgets.view.JMCircleImageView
import com.dravivo.common.R
import butterknife.internal.Utils

class `JMBubbleRecordAdapter$ReceiveViewHolder_ViewBinding` : Unbinder {

    @UiThread
    constructor(target: JMBubbleRecordAdapter.ReceiveViewHolder, source: View) {
        this.target = target

        target.mHeadIv = Utils.findRequiredViewAsType(source,
                R.id.bubble_item_head_iv, "field 'mHeadIv'",
                JMCircleImageView::class.java)
        target.mNameTv = Utils.findRequiredViewAsType(source,
                R.id.bubble_item_name_tv, "field 'mNameTv'", TextView::class.java)
        target.mTimeTv = Utils.findRequiredViewAsType(source,
                R.id.bubble_item_time_tv, "field 'mTimeTv'", TextView::class.java)
        target.mGoldTv = Utils.findRequiredViewAsType(source,
                R.id.bubble_item_gold_tv, "field 'mGoldTv'", TextView::class.java)
    }

    @JvmField
    var target: JMBubbleRecordAdapter.ReceiveViewHolder? = null

    /**
     * Drops only the target reference; a second call throws IllegalStateException.
     */
    override fun unbind() {
        if (this.target == null) throw IllegalStateException("Bindings already cleared.")

        this.target = null

        // the holder's lateinit view fields cannot be reset to null from Kotlin
    }
}
