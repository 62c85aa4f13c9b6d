/*
 * Fills the view holder's fields by looking up each required view by id and checking its type.
 * unbind later clears both the holder reference and those fields. The target reference doubles as
 * the bound state: it is non-null after construction and null after unbind. Calling unbind a
 * second time therefore throws.
 */
package com.tellalor.sing.app.im.ui.visit

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.UiThread
import butterknife.Unbinder
import com.dravivo.common.R
import butterknife.internal.Utils

public class `JGVisitRecordAdapter$VisitRecordViewHolder_ViewBinding` @UiThread constructor(
    target: JGVisitRecordAdapter.VisitRecordViewHolder,
    view: View
) : Unbinder {
    /**
     * The holder is kept only until unbind, and null marks the bindings as cleared.
     */
    @JvmField
    public var target: JGVisitRecordAdapter.VisitRecordViewHolder? = target

    /**
     * In ButterKnife, findRequiredViewAsType throws when the view is missing or has another type.
     * The quoted field name is used in that error message.
     */
    init {
        target.visitTimeTv = Utils.findRequiredViewAsType(view, R.id.im_visit_time_tv,
            "field 'visitTimeTv'", TextView::class.java)
        target.visitHeadIv = Utils.findRequiredViewAsType(view, R.id.im_visit_head_iv,
            "field 'visitHeadIv'", ImageView::class.java)
        target.visitSexIv = Utils.findRequiredViewAsType(view, R.id.im_visit_head_sex,
            "field 'visitSexIv'", ImageView::class.java)
        target.visitNameTv = Utils.findRequiredViewAsType(view, R.id.im_visit_name_tv,
            "field 'visitNameTv'", TextView::class.java)
        target.visitContentTv = Utils.findRequiredViewAsType(view, R.id.im_visit_content_tv,
            "field 'visitContentTv'", TextView::class.java)
        target.visitCountTv = Utils.findRequiredViewAsType(view, R.id.im_visit_count_tv,
            "field 'visitCountTv'", TextView::class.java)
        target.visitChatLayout = Utils.findRequiredViewAsType(view, R.id.im_visit_chat_layout,
            "field 'visitChatLayout'", TextView::class.java)
    }

    public override fun unbind() {
        // The reference is read and nulled before the fields are touched. A repeated call then
        // fails at the check and never reaches the reflection.
        val target = this.target ?: throw IllegalStateException("Bindings already cleared.")
        this.target = null

        // lateinit properties cannot be set to null from Kotlin, so their public backing fields are cleared directly
        target.javaClass.getField("visitTimeTv").set(target, null)
        target.javaClass.getField("visitHeadIv").set(target, null)
        target.javaClass.getField("visitSexIv").set(target, null)
        target.javaClass.getField("visitNameTv").set(target, null)
        target.javaClass.getField("visitContentTv").set(target, null)
        target.javaClass.getField("visitCountTv").set(target, null)
        target.javaClass.getField("visitChatLayout").set(target, null)
    }
}
