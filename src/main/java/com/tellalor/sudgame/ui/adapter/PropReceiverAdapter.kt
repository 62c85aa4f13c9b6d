/*
 * Renders seat entries as selectable avatars in a RecyclerView, each showing either a one-based
 * seat number or, for the room owner's seat, an owner label. A full bind sets the label, the
 * visibility and the selection styling and loads the avatar. A bind that carries
 * PAYLOAD_UPDATE_SELECTED_STATE only restyles the selection, so changing the selection does not
 * reload any images. Views are looked up once per inflated item and cached in ViewHolder.
 */
package com.tellalor.sudgame.ui.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.service.ServiceLocator
import com.dalsarel.image.glide.GlideLoader
import com.tellalor.sing.app.widgets.adapter.JMBaseRecyclerAdapter
import com.tellalor.sing.service.app.JMPathData
import com.tellalor.sing.service.room.RoomComponentProvider
import com.tellalor.sing.service.user.IJMUserService
import com.tellalor.sudgame.R
import com.tellalor.sudgame.bean.SudGameSeatBean

class PropReceiverAdapter(var context: Context) : JMBaseRecyclerAdapter<SudGameSeatBean, PropReceiverAdapter.ViewHolder>(context) {
    override fun customViewHolder(group: ViewGroup?, viewType: Int): ViewHolder {
        // If the parent group is null, this falls back to the base adapter's mContext; inflating
        // with attachToRoot false lets RecyclerView attach the item itself while the parent's
        // layout params still apply.
        val context: Context = group?.context ?: mContext
        val itemView: View = LayoutInflater.from(context).inflate(R.layout.layout_prop_receiver_item_view, group, false)
        return ViewHolder(itemView)
    }

    /**
     * An empty payload list means a full rebind. Otherwise only the first payload is checked, and
     * any other payload value leaves the row untouched.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int, payloads: List<Any?>) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            val payload = payloads[0]
            // Partial update: only refresh the selection styling
            if (PAYLOAD_UPDATE_SELECTED_STATE == payload) {
                // A missing bean takes the unselected branch, so the row is reset rather than left
                // highlighted.
                val bean: SudGameSeatBean? = getItem(position)
                if (bean != null && bean.isSelected) {
                    holder.mItemBg.setBackgroundResource(R.drawable.gift_receiver_item_bg)
                    holder.mRoomOwnerLabel.setBackgroundResource(R.drawable.gift_receiver_item_name_bg_shape_select)
                    holder.mRoomOwnerLabel.setTextColor(context.getResources().getColor(R.color.white))
                    holder.mItemName.setBackgroundResource(R.drawable.gift_receiver_item_name_bg_shape_select)
                    holder.mItemName.setTextColor(context.getResources().getColor(R.color.white))
                } else {
                    // Text stays white in both states; only the backgrounds differ, and an
                    // unselected item has no background at all. This styling must match the
                    // selection block in the full bind.
                    holder.mItemBg.setBackground(null)
                    holder.mRoomOwnerLabel.setTextColor(context.getResources().getColor(R.color.white))
                    holder.mRoomOwnerLabel.setBackgroundResource(R.drawable.gift_receiver_item_name_bg_shape_normal)
                    holder.mItemName.setTextColor(context.getResources().getColor(R.color.white))
                    holder.mItemName.setBackgroundResource(R.drawable.gift_receiver_item_name_bg_shape_normal)
                }
            }
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val bean: SudGameSeatBean? = getItem(position)
        // With no bean the recycled holder keeps whatever it last showed.
        if (bean == null) {
            return
        }
        val id: Long? = ServiceLocator.getService(IJMUserService::class.java)?.getUserSession()?.getMasterProfile()?.getId()
        // Seat numbers are one-based for display, so seatIndex 0 shows as "1".
        holder.mItemName.setText((bean.seatIndex + 1L).toString())
        val imgUrl: String? = if ((bean.icon == null || TextUtils.isEmpty(bean.icon))) {
            ""
        } else {
            JMPathData.getHeadImgUrl(bean.icon)
        }
        // The room owner's seat shows the owner label instead of the seat number
        if (bean.id == ServiceLocator.getService(RoomComponentProvider::class.java).getRoomSession().getRoomBaseInfo().getOwnerId()) {
            holder.mItemName.setVisibility(View.GONE)
            holder.mRoomOwnerLabel.setVisibility(View.VISIBLE)
        } else {
            holder.mItemName.setVisibility(View.VISIBLE)
            holder.mRoomOwnerLabel.setVisibility(View.GONE)
        }
        // The avatar is loaded in both branches with the same default head, so only the styling
        // depends on selection.
        if (bean.isSelected) {
            holder.mItemBg.setBackgroundResource(R.drawable.gift_receiver_item_bg)
            holder.mRoomOwnerLabel.setBackgroundResource(R.drawable.gift_receiver_item_name_bg_shape_select)
            holder.mRoomOwnerLabel.setTextColor(context.getResources().getColor(R.color.white))
            holder.mItemName.setBackgroundResource(R.drawable.gift_receiver_item_name_bg_shape_select)
            holder.mItemName.setTextColor(context.getResources().getColor(R.color.white))
            GlideLoader.loadCircleAvatar(holder.receiverAvatarIV, JMPathData.getHeadImgUrl(bean.icon), R.mipmap.skin_ic_default_round_dark_head)
        } else {
            holder.mItemBg.setBackground(null)
            holder.mRoomOwnerLabel.setTextColor(context.getResources().getColor(R.color.white))
            holder.mRoomOwnerLabel.setBackgroundResource(R.drawable.gift_receiver_item_name_bg_shape_normal)
            holder.mItemName.setTextColor(context.getResources().getColor(R.color.white))
            holder.mItemName.setBackgroundResource(R.drawable.gift_receiver_item_name_bg_shape_normal)
            GlideLoader.loadCircleAvatar(holder.receiverAvatarIV, JMPathData.getHeadImgUrl(bean.icon), R.mipmap.skin_ic_default_round_dark_head)
        }
    }

    /**
     * The casts run when the holder is built, so a layout missing one of these ids fails at
     * inflation time rather than during a later bind.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var receiverAvatarIV: ImageView
        var mItemName: TextView
        var mRoomOwnerLabel: TextView
        var mItemBg: FrameLayout

        init {
            receiverAvatarIV = itemView.findViewById<View?>(R.id.item_icon) as ImageView
            mItemName = itemView.findViewById<View?>(R.id.item_name) as TextView
            mRoomOwnerLabel = itemView.findViewById<View?>(R.id.room_owner_label) as TextView
            mItemBg = itemView.findViewById<View?>(R.id.item_bg) as FrameLayout
        }
    }

    companion object {
        /**
         * Compared with ==, so any string equal to this value triggers the selection-only refresh.
         */
        const val PAYLOAD_UPDATE_SELECTED_STATE: String = "UPDATE_SELECTED_STATE"
    }
}
