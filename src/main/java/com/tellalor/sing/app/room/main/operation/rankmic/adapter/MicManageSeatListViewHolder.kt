/*
 * Binds one microphone-seat row of a seat management list from a JMChairBean: the seat number, the
 * occupant's name and level badges, an avatar or a locked/empty seat image, and which operation
 * buttons are shown. onBindViewHolder resets and sets every view. onBindViewPayloadHolder
 * refreshes only the ban-status views, or only the off-seat and ban buttons, depending on the
 * first payload. Both binds read the current user id and the room owner id from ServiceLocator on
 * every call, so button visibility follows the session at bind time. Clicks are not handled here;
 * they are posted through EventBus as MicSeatListItemClickEvent.
 */
package com.tellalor.sing.app.room.main.operation.rankmic.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.avatar.AvatarLoader
import app.init.AppEnv
import app.service.ServiceLocator
import com.dalsarel.image.glide.GlideLoader
import com.tellalor.sing.service.app.JMPathData
import com.tellalor.sing.service.room.RoomComponentProvider
import com.tellalor.sing.service.room.bean.JMChairBean
import com.tellalor.sing.service.user.IJMUserService
import com.dravivo.common.R
import com.dravivo.multiadapter.ItemViewBinder
import com.dravivo.multiadapter.ItemViewHolder
import com.dravivo.multiadapter.PayloadKey
import event.EventBus

class MicManageSeatListViewHolder : ItemViewBinder<JMChairBean, MicManageSeatListViewHolder.ViewHolder>() {
    companion object {
        const val TAG = "MicManageSeatListViewHolder"
        /**
         * Payload keys are matched against payloads[0].toString(). This one refreshes only the ban
         * indicator container and the ban button icon.
         */
        const val PL_MIC_BAN_STATUS = "MIC_BAN_STATUS" //麦位禁言状态
        /**
         * This key re-evaluates only the visibility of offSeatBtn and banMicOperateBtn.
         */
        const val PL_MIC_ADMIN_STATUS = "MIC_ADMIN_STATUS" //仅限房管操作
        val ITEM_LAYOUT_ID = R.layout.item_mic_manage_seat_list
    }

    /**
     * Views are looked up once per inflated row. The holder is reused for other seats, so each
     * bind must set every view it may have changed before.
     */
    class ViewHolder(itemView: View) : ItemViewHolder<JMChairBean>(itemView) {
        val rankIndexTV: TextView = itemView.findViewById(R.id.rankIndexTV) //麦位Index
        val userNameTV: TextView = itemView.findViewById(R.id.userNameTV)
        val avatarIV: ImageView = itemView.findViewById(R.id.avatarIV)
        val wealthLevelIV: ImageView = itemView.findViewById(R.id.wealthLevelIV) //财富等级
        val charmLevelIV: ImageView = itemView.findViewById(R.id.charmLevelIV) //魅力等级
        val lockSeatBtn: ImageView = itemView.findViewById(R.id.lockSeatBtn) //锁定麦位操作按钮
        val micSeatStatusDescTV: TextView = itemView.findViewById(R.id.micSeatStatusDescTV) //麦位状态描述
        val offSeatBtn: ImageView = itemView.findViewById(R.id.offSeatBtn) //下麦操作按钮
        val banMicOperateBtn: ImageView = itemView.findViewById(R.id.banMicOperateBtn) //禁麦操作按钮
        val micBanStatusContainer: FrameLayout = itemView.findViewById(R.id.micBanStatusContainer) //麦位禁言状态容器
        val userInfoContainer: ConstraintLayout = itemView.findViewById(R.id.userInfoContainer) //麦上用户信息布局

    }

    /**
     * Full bind of a row. Sections run in a fixed order: index and text visibility, off-seat
     * button, ban button, badges, avatar and lock state, then click listeners.
     */
    override fun onBindViewHolder(holder: ViewHolder, item: JMChairBean, position: Int) {
        val chairInfo = item.chair
        val player = chairInfo.player
        // loginUserId is null when there is no session or profile. In that case both viewer checks
        // below fail, so a protected occupant's buttons stay hidden.
        val loginUserId: Long? = ServiceLocator.getService(IJMUserService::class.java).getUserSession()?.masterProfile?.id
        val anchorId = ServiceLocator.getService(RoomComponentProvider::class.java).getRoomSession().getRoomInfo().getOwnerId()
        
        // This uses layoutPosition rather than the position argument. The first row shows "1".
        holder.rankIndexTV.text = (holder.layoutPosition + 1).toString()
        // An empty seat shows the status text and the lock button. An occupied seat shows the name
        // instead.
        holder.micSeatStatusDescTV.visibility = if (player == null) View.VISIBLE else View.GONE
        holder.lockSeatBtn.visibility = if (player == null) View.VISIBLE else View.GONE
        holder.userNameTV.visibility = if (player != null) View.VISIBLE else View.GONE

        if (player != null) {
            // The occupant is protected if adminType equals 20 or they own the room. Protected
            // occupants show the off-seat button only to themselves or to the owner. Example with
            // owner id 5: a viewer with id 9 looking at admin 7 sees it hidden, while viewer 7 or
            // viewer 5 sees it. Unprotected occupants show it to every viewer.
            var isAdmin = player.adminType == 20 //是否房管
            val playerId = player.id //麦上用户Id
            isAdmin = isAdmin || (playerId == anchorId) //是否房管或者麦上用户为主持
            if (isAdmin) {
                if (loginUserId != null && playerId == loginUserId) { //麦上用户或者房间里面只能自己操作
                    holder.offSeatBtn.visibility = View.VISIBLE
                } else {
                    if (loginUserId != null && loginUserId == anchorId) { //麦上不是你，但是你是主播
                        holder.offSeatBtn.visibility = View.VISIBLE
                    } else {
                        holder.offSeatBtn.visibility = View.GONE
                    }
                }
            } else {
                holder.offSeatBtn.visibility = View.VISIBLE
            }
        } else {
            holder.offSeatBtn.visibility = View.GONE
        }

        // This is the same rule, applied to the ban button. The payload bind repeats both rules,
        // so a change must be made in all four places.
        if (player != null) {
            var isAdmin = player.adminType == 20 //是否房管
            val playerId = player.id //麦上用户Id
            isAdmin = isAdmin || (playerId == anchorId) //是否房管或者麦上用户为主持
            if (isAdmin) {
                if (loginUserId != null && playerId == loginUserId) { //麦上用户或者房间里面只能自己操作
                    holder.banMicOperateBtn.visibility = View.VISIBLE
                } else {
                    if (loginUserId != null && loginUserId == anchorId) { //麦上不是你，但是你是主播
                        holder.banMicOperateBtn.visibility = View.VISIBLE
                    } else {
                        holder.banMicOperateBtn.visibility = View.GONE
                    }
                }
            } else {
                holder.banMicOperateBtn.visibility = View.VISIBLE
            }
        } else {
            holder.banMicOperateBtn.visibility = View.GONE
        }

        // These are reset before the checks because a recycled row may still show the previous
        // seat's badges or ban indicator.
        holder.wealthLevelIV.visibility = View.GONE
        holder.charmLevelIV.visibility = View.GONE
        holder.micBanStatusContainer.visibility = View.GONE
        if (player != null) {
            if (player.chairBanSpeak) { //禁言标识
                holder.micBanStatusContainer.visibility = View.VISIBLE
                holder.banMicOperateBtn.setImageResource(R.mipmap.ic_mic_manage_unban_mic)
            } else {
                holder.micBanStatusContainer.visibility = View.GONE
                holder.banMicOperateBtn.setImageResource(R.mipmap.ic_mic_manage_ban_mic)
            }
            holder.userNameTV.text = player.name
            // A level of 0 or less leaves the badge hidden. For example, wealthLevel 3 loads the
            // image path JMPathData gives for 3.
            if (player.wealthLevel > 0) {
                holder.wealthLevelIV.visibility = View.VISIBLE
                GlideLoader.loadImage(holder.wealthLevelIV, JMPathData.getWealthLevel(player.wealthLevel))
            }

            if (player.charmLevel > 0) {
                holder.charmLevelIV.visibility = View.VISIBLE
                GlideLoader.loadImage(holder.charmLevelIV, JMPathData.getCharmLevel(player.charmLevel))
            }
        }

        // The lock status is checked before the occupant, so a locked seat shows the lock image
        // even when a player is set.
        if (chairInfo.status == 1) { //已上锁
            AvatarLoader.loadImageResource(AppEnv.getContext(), R.mipmap.ic_mic_manage_mic_seat_locked, holder.avatarIV)
            holder.micSeatStatusDescTV.text = AppEnv.getString(R.string.TheMic_Locked)
            holder.lockSeatBtn.setImageResource(R.mipmap.ic_mic_manage_unlock_seat)
        } else if (player != null) { //已有人
            AvatarLoader.loadCircleAvatarDefault(AppEnv.getContext(), player.icon, holder.avatarIV, false)
        } else { //空
            AvatarLoader.loadImageResource(AppEnv.getContext(), R.mipmap.ic_mic_manage_mic_seat_empty, holder.avatarIV)
            holder.micSeatStatusDescTV.text = AppEnv.getString(R.string.TheMic_NoOne)
            holder.lockSeatBtn.setImageResource(R.mipmap.ic_mic_manage_lock_seat)
        }
        // One listener serves all five views. it.id tells receivers which view was clicked.
        // layoutPosition is read at click time, not at bind time.
        val listener = View.OnClickListener {
            EventBus.post(MicSeatListItemClickEvent(it.id, holder.layoutPosition))
        }
        holder.userInfoContainer.setOnClickListener(listener)
        holder.avatarIV.setOnClickListener(listener)
        holder.offSeatBtn.setOnClickListener(listener)
        holder.banMicOperateBtn.setOnClickListener(listener)
        holder.lockSeatBtn.setOnClickListener(listener)
    }

    /**
     * Only the first payload is examined. Any non-empty payload returns true, so the full bind is
     * skipped even when the key matches neither constant.
     */
    override fun onBindViewPayloadHolder(holder: ViewHolder, data: JMChairBean, position: Int, payloads: PayloadKey): Boolean {
        if (!payloads.isEmpty()) {
            val player = data.chair.player
            val loginUserId = ServiceLocator.getService(IJMUserService::class.java).getUserSession()?.masterProfile?.id
            val anchorId = ServiceLocator.getService(RoomComponentProvider::class.java).getRoomSession().getRoomInfo().getOwnerId()
            if (PL_MIC_BAN_STATUS == payloads[0].toString()) {
                // For an empty seat this branch changes nothing.
                if (player != null) {
                    if (player.chairBanSpeak) { //禁言标识
                        holder.micBanStatusContainer.visibility = View.VISIBLE
                        holder.banMicOperateBtn.setImageResource(R.mipmap.ic_mic_manage_unban_mic)
                    } else {
                        holder.banMicOperateBtn.setImageResource(R.mipmap.ic_mic_manage_ban_mic)
                        holder.micBanStatusContainer.visibility = View.GONE
                    }
                }
            } else if (PL_MIC_ADMIN_STATUS == payloads[0].toString()) {
                // These two blocks must stay identical to the visibility rules in
                // onBindViewHolder.
                if (player != null) {
                    var isAdmin = player.adminType == 20 //是否房管
                    val playerId = player.id //麦上用户Id
                    isAdmin = isAdmin || (playerId == anchorId) //是否房管或者麦上用户为主持
                    if (isAdmin) {
                        if (loginUserId != null && playerId == loginUserId) { //麦上用户或者房间里面只能自己操作
                            holder.offSeatBtn.visibility = View.VISIBLE
                        } else {
                            if (loginUserId != null && loginUserId == anchorId) { //麦上不是你，但是你是主播
                                holder.offSeatBtn.visibility = View.VISIBLE
                            } else {
                                holder.offSeatBtn.visibility = View.GONE
                            }
                        }
                    } else {
                        holder.offSeatBtn.visibility = View.VISIBLE
                    }
                } else {
                    holder.offSeatBtn.visibility = View.GONE
                }
                if (player != null) {
                    var isAdmin = player.adminType == 20 //是否房管
                    val playerId = player.id //麦上用户Id
                    isAdmin = isAdmin || (playerId == anchorId) //是否房管或者麦上用户为主持
                    if (isAdmin) {
                        if (loginUserId != null && playerId == loginUserId) { //麦上用户或者房间里面只能自己操作
                            holder.banMicOperateBtn.visibility = View.VISIBLE
                        } else {
                            if (loginUserId != null && loginUserId == anchorId) { //麦上不是你，但是你是主播
                                holder.banMicOperateBtn.visibility = View.VISIBLE
                            } else {
                                holder.banMicOperateBtn.visibility = View.GONE
                            }
                        }
                    } else {
                        holder.banMicOperateBtn.visibility = View.VISIBLE
                    }
                } else {
                    holder.banMicOperateBtn.visibility = View.GONE
                }
            }
            return true
        }
        // Empty payloads are left to the base class.
        return super.onBindViewPayloadHolder(holder, data, position, payloads)
    }

    /**
     * Only JMChairBean items are routed to this binder.
     */
    override fun dataCouldBind(anyData: Any): Boolean {
        return anyData is JMChairBean
    }

    override fun onCreateViewHolder(parent: ViewGroup): ItemViewHolder<out JMChairBean> {
        // Each row is inflated from ITEM_LAYOUT_ID and wrapped in the holder.
        return ViewHolder(inflate(parent, ITEM_LAYOUT_ID))
    }
}
