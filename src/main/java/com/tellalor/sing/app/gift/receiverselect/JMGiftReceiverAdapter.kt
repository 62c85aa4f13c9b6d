/*
 * Binds each JMPlayerBean row of the gift receiver list, showing either the chair number or the
 * room owner label, a selected or normal style, and a round avatar. A full bind sets every view
 * from the bean. A bind whose first payload is PAYLOAD_UPDATE_SELECT_STATE only switches the
 * selection backgrounds and text colour, so the avatar is not reloaded. The presenter's isSelected
 * flags decide which style each row gets.
 */
package com.tellalor.sing.app.gift.receiverselect

import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import app.service.ServiceLocator
import app.log.Logger
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalsarel.image.glide.GlideLoader
import com.tellalor.sing.service.app.JMPathData
import com.tellalor.sing.service.room.RoomComponentProvider
import com.tellalor.sing.service.room.bean.JMPlayerBean
import com.tellalor.sing.service.user.IJMUserService
import com.dravivo.common.R

class JMGiftReceiverAdapter(layoutResId: Int) : BaseQuickAdapter<JMPlayerBean, BaseViewHolder>(layoutResId) {
    companion object {
        const val TAG = "JMGiftReceiverAdapter"
        /**
         * Payload that callers pass when only the selection state of a row has changed, so that
         * only the partial rebind below runs.
         */
        const val PAYLOAD_UPDATE_SELECT_STATE = "UPDATE_SELECT_STATE"
    }

    /**
     * Only the first payload is checked. If any other value is first, or the list is empty, this
     * method changes no views.
     */
    override fun convert(holder: BaseViewHolder, item: JMPlayerBean, payloads: List<Any>) {
        super.convert(holder, item, payloads)
        if (payloads.isNotEmpty() && PAYLOAD_UPDATE_SELECT_STATE == payloads[0]) {
            val tvName = holder.getView<TextView>(R.id.item_name)
            val selectBgLl = holder.getView<FrameLayout>(R.id.item_bg)
            val tvRoomOwner = holder.getView<TextView>(R.id.room_owner_label)
            // This matches the selection branch of the full bind, except that the name text colour
            // is not reset here.
            if (item.isSelected) {
                selectBgLl.setBackgroundResource(R.drawable.gift_receiver_item_bg)
                tvName.setBackgroundResource(R.drawable.gift_receiver_item_name_bg_shape_select)
                tvRoomOwner.setBackgroundResource(R.drawable.gift_receiver_item_name_bg_shape_select)
                tvRoomOwner.setTextColor(context.resources.getColor(R.color.white))
            } else {
                selectBgLl.background = null
                tvName.setBackgroundResource(R.drawable.gift_receiver_item_name_bg_shape_normal)
                tvRoomOwner.setTextColor(context.resources.getColor(R.color.white))
                tvRoomOwner.setBackgroundResource(R.drawable.gift_receiver_item_name_bg_shape_normal)
            }
        }
    }

    override fun convert(holder: BaseViewHolder, item: JMPlayerBean) {
        // The bean is read by the holder's layout position instead of using item, and every view
        // below is styled from that bean.
        val bean = getItem(holder.layoutPosition)
        val tvName = holder.getView<TextView>(R.id.item_name)
        val tvRoomOwner = holder.getView<TextView>(R.id.room_owner_label)
        val selectBgLl = holder.getView<FrameLayout>(R.id.item_bg)
        val itemLl = holder.getView<FrameLayout>(R.id.item_view)
        val ivAvatar = holder.getView<ImageView>(R.id.item_icon)
        Logger.debug(TAG, "convert---isSelected=" + bean.isSelected)

        val userInfo = ServiceLocator.getService(IJMUserService::class.java)?.userSession?.masterProfile
        val userID = userInfo?.id ?: 0
        // The row label shows the seat number, not the player name. For example, chairId 3 shows
        // "3", and players built from the mic list show 0.
        tvName.text = bean.chairId.toString()
        if (bean.icon != null && !TextUtils.isEmpty(bean.icon)) {
            val path = JMPathData.getHeadImgUrl(bean.icon)
        }

        // 设置房间主的tag
        if (bean.id == ServiceLocator.getService(RoomComponentProvider::class.java).roomSession.ownerInfo.userId) {
            // When this bean is the room owner, the owner label takes the place of the chair
            // number, so only one of the two views is visible.
            tvName.visibility = View.GONE
            tvRoomOwner.visibility = View.VISIBLE
        } else {
            tvName.visibility = View.VISIBLE
            tvRoomOwner.visibility = View.GONE
        }
        // Both branches set the same white text and load the same avatar with the round
        // placeholder. They differ only in the backgrounds: a selected row gets the item
        // background and the select name shape, and an unselected row has its background cleared.
        if (bean.isSelected) {
            selectBgLl.setBackgroundResource(R.drawable.gift_receiver_item_bg)
            tvRoomOwner.setBackgroundResource(R.drawable.gift_receiver_item_name_bg_shape_select)
            tvRoomOwner.setTextColor(context.resources.getColor(R.color.white))
            tvName.setBackgroundResource(R.drawable.gift_receiver_item_name_bg_shape_select)
            tvName.setTextColor(context.resources.getColor(R.color.white))
            GlideLoader.loadCircleAvatar(ivAvatar, JMPathData.getHeadImgUrl(bean.icon), R.mipmap.skin_ic_default_round_dark_head)
        } else {
            selectBgLl.background = null
            tvRoomOwner.setTextColor(context.resources.getColor(R.color.white))
            tvRoomOwner.setBackgroundResource(R.drawable.gift_receiver_item_name_bg_shape_normal)
            tvName.setTextColor(context.resources.getColor(R.color.white))
            tvName.setBackgroundResource(R.drawable.gift_receiver_item_name_bg_shape_normal)
            GlideLoader.loadCircleAvatar(ivAvatar, JMPathData.getHeadImgUrl(bean.icon), R.mipmap.skin_ic_default_round_dark_head)
        }
    }
}
