/*
 * Looks up each view the fans row holder needs inside the inflated item view and stores it on the
 * holder, then clears those references on unbind. The constructor runs every lookup at once, so a
 * layout missing any of these ids fails during construction, with the field name in the error
 * message. Lookups that pass a class also check the view's type. The binder supports one unbind: a
 * second call finds the target already null and throws.
 */
package com.tellalor.sing.app.im.ui.fans

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.UiThread
import butterknife.internal.Utils
import butterknife.Unbinder
import com.opensource.svgaplayer.SVGAImageView
import com.dravivo.common.R

class `JXFansAdapter$FansViewHolder_ViewBinding` @UiThread constructor(
    target: JXFansAdapter.FansViewHolder,
    view: View
) : Unbinder {
    /**
     * Holds the bound holder until unbind; null marks the bindings as cleared, which is what the
     * guard at the start of unbind checks.
     */
    @JvmField
    var target: JXFansAdapter.FansViewHolder? = null

    init {
        this.target = target
        target.headIv = Utils.findRequiredViewAsType(view, R.id.avatar, "field 'headIv'", ImageView::class.java)
        target.addIv =
            Utils.findRequiredViewAsType(view, R.id.people_add_iv, "field 'addIv'", TextView::class.java)

        target.followBtnContainer = Utils.findRequiredViewAsType(
            view,
            R.id.people_add_container,
            "field 'followBtnContainer'",
            LinearLayout::class.java
        )
        target.nameTv =
            Utils.findRequiredViewAsType(view, R.id.people_name_tv, "field 'nameTv'", TextView::class.java)
        target.descTv =
            Utils.findRequiredViewAsType(view, R.id.people_desc_tv, "field 'descTv'", TextView::class.java)
        // enterRoomIv and onlineStatusView are declared as plain View, so these two lookups skip
        // the type check the other fields get.
        target.enterRoomIv = Utils.findRequiredView(view, R.id.roomStatusBgContainer, "field 'enterRoomIv'")
        target.onlineStatusView =
            Utils.findRequiredView(view, R.id.onlineStatusView, "field 'onlineStatusView'")
        target.roomStatusBgIV =
            Utils.findRequiredViewAsType(view, R.id.roomStatusBgIV, "field 'roomStatusBgIV'", ImageView::class.java)
        target.roomStatusSVGA = Utils.findRequiredViewAsType(
            view,
            R.id.roomStatusSVGA,
            "field 'roomStatusSVGA'",
            SVGAImageView::class.java
        )
        target.ivGender =
            Utils.findRequiredViewAsType(view, R.id.iv_gender, "field 'ivGender'", ImageView::class.java)
        target.followIconIV =
            Utils.findRequiredViewAsType(view, R.id.iv_follow_icon, "field 'followIconIV'", ImageView::class.java)

    }

    override fun unbind() {
        val target = target ?: throw IllegalStateException("Bindings already cleared.")
        // The target is dropped before the reflective loop, so a failure inside the loop still
        // leaves this binder marked as unbound.
        this.target = null
        // lateinit properties can't be set to null from Kotlin, so their public fields are cleared directly
        for (name in listOf(
            "headIv",
            "addIv",
            "followBtnContainer",
            "nameTv",
            "descTv",
            "enterRoomIv",
            "onlineStatusView",
            "roomStatusBgIV",
            "roomStatusSVGA",
            "ivGender",
            "followIconIV"
        )) {
            // getField finds public fields only, so each name must match a holder property exactly
            // and stay in step with the assignments in init, or this throws NoSuchFieldException.
            JXFansAdapter.FansViewHolder::class.java.getField(name).set(target, null)
        }
    }
}
