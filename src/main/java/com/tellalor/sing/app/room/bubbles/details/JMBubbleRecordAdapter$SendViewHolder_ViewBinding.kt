/*
 * Binds the six views of a sent-bubble row to a SendViewHolder, found by ButterKnife through the
 * holder's binary name plus "_ViewBinding". Every lookup is required and typed, so the send layout
 * must hold all six ids, the return-gold row and its text included, even when bindSendBubbleData
 * later hides that row.
 */
package com.tellalor.sing.app.room.bubbles.details

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.UiThread
import butterknife.Unbinder
import com.tellalor.sing.app.widgets.view.JMCircleImageView
import com.dravivo.common.R
import butterknife.internal.Utils

class `JMBubbleRecordAdapter$SendViewHolder_ViewBinding` : Unbinder {

    @UiThread
    constructor(target: JMBubbleRecordAdapter.SendViewHolder, source: View) {
        this.target = target

        target.mHeadIv = Utils.findRequiredViewAsType(source,
                R.id.bubble_item_head_iv, "field 'mHeadIv'",
                JMCircleImageView::class.java)
        target.mNameTv = Utils.findRequiredViewAsType(source,
                R.id.bubble_item_name_tv, "field 'mNameTv'", TextView::class.java)
        target.mTimeTv = Utils.findRequiredViewAsType(source,
                R.id.bubble_item_time_tv, "field 'mTimeTv'", TextView::class.java)
        target.mTotalGoldTv = Utils.findRequiredViewAsType(source,
                R.id.bubble_item_total_gold_tv, "field 'mTotalGoldTv'", TextView::class.java)
        // mReturnGoldLl is the view whose visibility bindSendBubbleData toggles on record.gold,
        // while mReturnGoldTv receives the amount.
        target.mReturnGoldLl =
                Utils.findRequiredViewAsType(source,
                        R.id.bubble_item_return_gold_ll, "field 'mReturnGoldLl'",
                        LinearLayout::class.java)
        target.mReturnGoldTv =
                Utils.findRequiredViewAsType(source,
                        R.id.bubble_item_return_gold_tv, "field 'mReturnGoldTv'", TextView::class.java)
    }

    @JvmField
    var target: JMBubbleRecordAdapter.SendViewHolder? = null

    /**
     * Clears only the target reference; calling it again throws IllegalStateException.
     */
    override fun unbind() {
        if (this.target == null) throw IllegalStateException("Bindings already cleared.")

        this.target = null

        // the holder's lateinit view fields cannot be reset to null from Kotlin
    }
}
