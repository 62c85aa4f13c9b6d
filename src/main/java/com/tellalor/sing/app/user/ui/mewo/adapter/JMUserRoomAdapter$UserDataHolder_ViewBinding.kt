/*
 * Fills the six view fields of a JMUserRoomAdapter.UserDataHolder from its item view. Each lookup
 * is checked by id and type. Release only drops the holder reference.
 */
package com.tellalor.sing.app.user.ui.mewo.adapter

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.UiThread
import butterknife.internal.Utils
import butterknife.Unbinder
import com.dravivo.common.R

class `JMUserRoomAdapter$UserDataHolder_ViewBinding` : Unbinder {
    @JvmField
    var target: JMUserRoomAdapter.UserDataHolder? = null

    @UiThread
    constructor(target: JMUserRoomAdapter.UserDataHolder, source: View?) {
        this.target = target
        // Each lookup throws if the id is missing from source or the view has a different type, so
        // the item layout needs all six ids.
        target.rlRoom = Utils.findRequiredViewAsType(source, R.id.rl_room, "field 'rlRoom'", RelativeLayout::class.java)
        target.ivRoomIcon = Utils.findRequiredViewAsType(source, R.id.iv_room_icon, "field 'ivRoomIcon'", ImageView::class.java)
        target.tvRoomName = Utils.findRequiredViewAsType(source, R.id.tv_room_name, "field 'tvRoomName'", TextView::class.java)
        target.tvRoomId = Utils.findRequiredViewAsType(source, R.id.tv_room_id, "field 'tvRoomId'", TextView::class.java)
        // The field name tvRoomUserCount does not match its id, R.id.tv_room_online. Keep that
        // pairing when renaming either one.
        target.tvRoomUserCount =
            Utils.findRequiredViewAsType(source, R.id.tv_room_online, "field 'tvRoomUserCount'", TextView::class.java)
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView::class.java)
    }

    /**
     * Calling this twice throws IllegalStateException. The holder's six fields stay assigned after
     * release.
     */
    override fun unbind() {
        val target = target
            ?: throw IllegalStateException("Bindings already cleared.")
        this.target = null
    }
}
