/*
 * Binds the seven views of a sent-record row onto SendViewHolder by resource id: avatar, name,
 * time, total gold, the return-gold container and its text, and the remark line. The constructor
 * looks up each id in source, and findRequiredViewAsType throws if a view is missing or is not the
 * given class. unbind runs once: it nulls holder first, then sets each field to null through
 * reflection, because lateinit properties cannot be assigned null in Kotlin code. Any field added
 * to SendViewHolder needs a matching lookup here and a matching clear in unbind.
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

class `RoomFortuneBagRecordAdapter$SendViewHolder_ViewBinding` : Unbinder {
    /**
     * Holds the bound holder until unbind; null means the bindings were already cleared.
     */
    @JvmField
    var holder: RoomFortuneBagRecordAdapter.SendViewHolder?

    @UiThread
    constructor(
        target: RoomFortuneBagRecordAdapter.SendViewHolder,
        source: View
    ) {
        this.holder = target
        target.mHeadIv = Utils.findRequiredViewAsType(
            source,
            R.id.bubble_item_head_iv,
            "field 'mHeadIv'",
            JMCircleImageView::class.java
        )
        target.mNameTv = Utils.findRequiredViewAsType(source, R.id.bubble_item_name_tv, "field 'mNameTv'", TextView::class.java)
        target.mTimeTv = Utils.findRequiredViewAsType(source, R.id.bubble_item_time_tv, "field 'mTimeTv'", TextView::class.java)
        target.mTotalGoldTv = Utils.findRequiredViewAsType(
            source,
            R.id.bubble_item_total_gold_tv,
            "field 'mTotalGoldTv'",
            TextView::class.java
        )
        // This container is looked up as a LinearLayout because the adapter toggles its visibility
        // as a whole, not just the text inside.
        target.mReturnGoldLl = Utils.findRequiredViewAsType(
            source,
            R.id.bubble_item_return_gold_ll,
            "field 'mReturnGoldLl'",
            LinearLayout::class.java
        )
        target.mReturnGoldTv = Utils.findRequiredViewAsType(
            source,
            R.id.bubble_item_return_gold_tv,
            "field 'mReturnGoldTv'",
            TextView::class.java
        )
        // The description string must match the property name, since it names that field in the
        // error text.
        target.mSendRemarkTV = Utils.findRequiredViewAsType(
            source,
            R.id.tv_send_remark,
            "field 'mSendRemarkTV'",
            TextView::class.java
        )
    }

    override fun unbind() {
        // Calling unbind twice throws here, because holder was set to null on the first call.
        val holder = this.holder
            ?: throw IllegalStateException("Bindings already cleared.")
        this.holder = null
        // lateinit 属性在 Kotlin 中无法赋 null，直接清空其字段
        val holderClass = RoomFortuneBagRecordAdapter.SendViewHolder::class.java
        // Each string must be the exact property name; a rename makes getField throw
        // NoSuchFieldException.
        holderClass.getField("mHeadIv").set(holder, null)
        holderClass.getField("mNameTv").set(holder, null)
        holderClass.getField("mTimeTv").set(holder, null)
        holderClass.getField("mTotalGoldTv").set(holder, null)
        holderClass.getField("mReturnGoldLl").set(holder, null)
        holderClass.getField("mReturnGoldTv").set(holder, null)
        holderClass.getField("mSendRemarkTV").set(holder, null)
    }
}
