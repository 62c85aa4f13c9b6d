/*
 * Binds a received-record row's avatar, name, time and gold views onto ReceiveViewHolder by
 * resource id, and clears them again on unbind. The constructor looks up each view in source, and
 * findRequiredViewAsType throws if a view is missing or has the wrong class. unbind may run once:
 * it nulls holder, then uses reflection to null the four fields.
 */
package com.tellalor.sing.app.room.bubbles.details

import android.view.View
import android.widget.TextView
import androidx.annotation.UiThread
import butterknife.Unbinder
import com.tellalor.sing.app.widgets.view.JMCircleImageView
import com.dravivo.common.R
import butterknife.internal.Utils

class `RoomFortuneBagRecordAdapter$ReceiveViewHolder_ViewBinding` : Unbinder {
    /**
     * Non-null from construction until unbind; null marks the binding as already cleared.
     */
    @JvmField
    var holder: RoomFortuneBagRecordAdapter.ReceiveViewHolder?

    @UiThread
    constructor(
        target: RoomFortuneBagRecordAdapter.ReceiveViewHolder,
        source: View
    ) {
        this.holder = target
        // The quoted text names the field in the exception thrown when the id is missing or the
        // view's type differs.
        target.mHeadIv = Utils.findRequiredViewAsType(
            source,
            R.id.bubble_item_head_iv,
            "field 'mHeadIv'",
            JMCircleImageView::class.java
        )
        target.mNameTv = Utils.findRequiredViewAsType(source, R.id.bubble_item_name_tv, "field 'mNameTv'", TextView::class.java)
        target.mReceiveTimeTv = Utils.findRequiredViewAsType(
            source,
            R.id.bubble_item_time_tv,
            "field 'mReceiveTimeTv'",
            TextView::class.java
        )
        target.mGoldTv = Utils.findRequiredViewAsType(source, R.id.bubble_item_gold_tv, "field 'mGoldTv'", TextView::class.java)
    }

    override fun unbind() {
        // A second unbind finds holder null and throws IllegalStateException.
        val holder = this.holder
            ?: throw IllegalStateException("Bindings already cleared.")
        this.holder = null
        // lateinit 属性在 Kotlin 中无法赋 null，直接清空其字段
        val holderClass = RoomFortuneBagRecordAdapter.ReceiveViewHolder::class.java
        holderClass.getField("mHeadIv").set(holder, null)
        holderClass.getField("mNameTv").set(holder, null)
        holderClass.getField("mReceiveTimeTv").set(holder, null)
        holderClass.getField("mGoldTv").set(holder, null)
    }
}
