/*
 * Binds each JMChairBean to one invite row. A row shows the chair's id, the player's name (empty
 * text when there is no player) and a circular avatar when a player is present. Its invite button
 * forwards clicks to the registered listener together with the row position.
 */
package com.tellalor.sing.app.room.main.dialog

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.avatar.AvatarLoader
import app.init.AppEnv
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tellalor.sing.app.room.main.operation.rankmic.OnJQItemChildClickListener
import com.tellalor.sing.service.room.bean.JMChairBean
import com.dravivo.common.R
import pb.nano.JmRoomExt

class AuctionInviteListAdapter(layout_id: Int) : BaseQuickAdapter<JMChairBean, BaseViewHolder>(layout_id) {

    /**
     * Nullable, so clicks do nothing until the dialog sets a listener.
     */
    var mOnJQItemChildClickListener: OnJQItemChildClickListener? = null

    override fun convert(holder: BaseViewHolder, item: JMChairBean) {
        val jmChair: JmRoomExt.JmChair = item.chair
        val player = jmChair.player
        // Shows the chair's own id, not its position in the list.
        holder.setText(R.id.rankIndexTV, jmChair.id.toString())
        val nameTV = holder.getView<TextView>(R.id.userNameTV)
        val avatarIV = holder.getView<ImageView>(R.id.avatarIV)
        val inviteAuctionBtn = holder.getView<ImageView>(R.id.inviteAuctionBtn)
        val name = player?.name ?: ""
        nameTV.text = name
        player?.let {
            // The avatar is loaded only when a player is present.
            AvatarLoader.loadCircleAvatarDefault(AppEnv.getContext(), player.icon, avatarIV, false)
        }
        // holder.layoutPosition is read when the click happens rather than at bind time, so it
        // matches the row's current place in the list.
        inviteAuctionBtn.setOnClickListener { mOnJQItemChildClickListener?.onItemChildClick(it, holder.layoutPosition) }
    }

    fun setOnJQItemChildClickListener(listener: OnJQItemChildClickListener?) {
        mOnJQItemChildClickListener = listener
    }
}
