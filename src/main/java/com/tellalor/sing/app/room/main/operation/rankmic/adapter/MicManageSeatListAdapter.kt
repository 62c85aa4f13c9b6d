/*
 * Binds each seat entry into a row of a mic-seat management list, showing the occupant's name,
 * avatar and level badges plus the lock, off-seat and ban-mic controls. A full bind goes through
 * convert(holder, item). A partial bind with a payload string refreshes only the ban-mic icon and
 * overlay, or only the off-seat and ban-mic button visibility. Both paths fetch the current user
 * id and the room owner id from ServiceLocator on every bind. Taps on the row's controls go to
 * mOnJQItemChildClickListener along with the row position.
 */
package com.tellalor.sing.app.room.main.operation.rankmic.adapter

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import app.avatar.AvatarLoader
import app.init.AppEnv
import app.service.ServiceLocator

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalsarel.image.glide.GlideLoader
import com.tellalor.sing.app.room.main.operation.rankmic.OnJQItemChildClickListener
import com.tellalor.sing.service.app.JMPathData
import com.tellalor.sing.service.room.RoomComponentProvider
import com.tellalor.sing.service.room.bean.JMChairBean
import com.tellalor.sing.service.user.IJMUserService
import com.dravivo.common.R

/**
 * Every row inflates layoutId, so that layout must contain all the view ids that convert looks up
 * with getView.
 */
class MicManageSeatListAdapter(layoutId: Int) : BaseQuickAdapter<JMChairBean, BaseViewHolder>(layoutId) {

    /**
     * Payload keys meant to be passed with a partial item refresh; the payload overload of convert
     * matches payloads[0].toString() against them.
     */
    companion object {
        /**
         * 更新麦位麦克风禁用状态
         */
        const val PL_MIC_BAN_STATUS = "MIC_BAN_STATUS"

        /**
         * 更新下麦、禁麦按钮显示状态
         */
        const val PL_MIC_ADMIN_STATUS = "MIC_ADMIN_STATUS"

    }

    /**
     * Receives taps from the user info container, avatar, off-seat, ban-mic and lock buttons;
     * while null, those taps are dropped.
     */
    var mOnJQItemChildClickListener: OnJQItemChildClickListener? = null

    /**
     * Partial-bind overload: with no payloads it falls back to the full bind; otherwise it touches
     * only the views named by the first payload.
     */
    override fun convert(holder: BaseViewHolder, item: JMChairBean, payloads: List<Any>) {
        if (payloads.isEmpty()) {
            convert(holder, item)
        } else {
            val playerInfo = item.chair.player
            val userService = ServiceLocator.getService(IJMUserService::class.java)
            val userSession = userService.userSession
            val myUserId = userSession?.masterProfile?.id
            val roomOwnerProvider = ServiceLocator.getService(RoomComponentProvider::class.java)
            // Despite its name, roomId holds the room owner's id, which is compared with player
            // ids and the current user's id below.
            val roomId = roomOwnerProvider.roomSession.roomInfo.ownerId

            val offSeatBtn: ImageView = holder.getView(R.id.offSeatBtn)
            val banMicOperateBtn: ImageView = holder.getView(R.id.banMicOperateBtn)
            val micBanStatusContainer: FrameLayout = holder.getView(R.id.micBanStatusContainer)

            // Only the first payload is read, so any further payloads are ignored; a string
            // matching neither key leaves the row unchanged.
            when (payloads[0].toString()) {
                PL_MIC_BAN_STATUS -> {
                    // An empty seat leaves the ban views as they were in this path, unlike the
                    // full bind.
                    if (playerInfo != null) {
                        // When chairBanSpeak is true the overlay is shown and the button switches
                        // to the unban icon, so the button always offers the opposite of the
                        // current state.
                        if (playerInfo.chairBanSpeak) {
                            micBanStatusContainer.visibility = View.VISIBLE
                            banMicOperateBtn.setImageResource(R.mipmap.ic_mic_manage_unban_mic)
                        } else {
                            banMicOperateBtn.setImageResource(R.mipmap.ic_mic_manage_ban_mic)
                            micBanStatusContainer.visibility = View.GONE
                        }
                    }
                }

                PL_MIC_ADMIN_STATUS -> {
                    if (playerInfo != null) {
                        val isHost = playerInfo.adminType == 20
                        val playerId = playerInfo.id
                        // Shown for any occupant who is neither isHost nor the room owner;
                        // otherwise shown only when the occupant is the current user or the
                        // current user owns the room. Example: owner 9, current user 5, isHost
                        // occupant 7 gives GONE; with current user 9 it gives VISIBLE.
                        offSeatBtn.visibility = if (!isHost && playerId != roomId) {
                            View.VISIBLE
                        } else {
                            if (myUserId != null && playerId == myUserId) {
                                View.VISIBLE
                            } else {
                                if (myUserId != null && myUserId == roomId) {
                                    View.VISIBLE
                                } else {
                                    View.GONE
                                }
                            }
                        }
                    } else {
                        offSeatBtn.visibility = View.GONE
                    }

                    // Same visibility rule as the off-seat button; both copies here must stay in
                    // step with the full bind's copies.
                    if (playerInfo != null) {
                        val isHost = playerInfo.adminType == 20
                        val playerId = playerInfo.id
                        banMicOperateBtn.visibility = if (!isHost && playerId != roomId) {
                            View.VISIBLE
                        } else {
                            if (myUserId != null && playerId == myUserId) {
                                View.VISIBLE
                            } else {
                                if (myUserId != null && myUserId == roomId) {
                                    View.VISIBLE
                                } else {
                                    View.GONE
                                }
                            }
                        }
                    } else {
                        banMicOperateBtn.visibility = View.GONE
                    }
                }
            }
        }
    }

    override fun convert(holder: BaseViewHolder, item: JMChairBean) {
        // The rank shown is layoutPosition + 1, so the first row reads 1; partial binds never
        // refresh it.
        holder.setText(R.id.rankIndexTV, (holder.layoutPosition + 1).toString())

        val chairInfo = item.chair
        val playerInfo = chairInfo.player
        val userService = ServiceLocator.getService(IJMUserService::class.java)
        val userSession = userService.userSession
        val myUserId = userSession?.masterProfile?.id
        val roomOwnerProvider = ServiceLocator.getService(RoomComponentProvider::class.java)
        val roomId = roomOwnerProvider.roomSession.roomInfo.ownerId

        val userNameTV: TextView = holder.getView(R.id.userNameTV)
        val avatarIV: ImageView = holder.getView(R.id.avatarIV)
        val wealthLevelIV: ImageView = holder.getView(R.id.wealthLevelIV)
        val charmLevelIV: ImageView = holder.getView(R.id.charmLevelIV)
        val lockSeatBtn: ImageView = holder.getView(R.id.lockSeatBtn)
        val offSeatBtn: ImageView = holder.getView(R.id.offSeatBtn)
        val banMicOperateBtn: ImageView = holder.getView(R.id.banMicOperateBtn)
        val micSeatStatusDescTV: TextView = holder.getView(R.id.micSeatStatusDescTV)
        val micBanStatusContainer: FrameLayout = holder.getView(R.id.micBanStatusContainer)

        // An empty seat shows the status text and lock button and hides the name; an occupied seat
        // does the reverse, so an occupied seat cannot be locked from its row.
        micSeatStatusDescTV.visibility = if (playerInfo == null) View.VISIBLE else View.GONE
        lockSeatBtn.visibility = if (playerInfo == null) View.VISIBLE else View.GONE
        userNameTV.visibility = if (playerInfo != null) View.VISIBLE else View.GONE

        if (playerInfo != null) {
            // adminType equal to 20 is what this adapter treats as isHost.
            val isHost = playerInfo.adminType == 20
            val playerId = playerInfo.id

            // Same rule as the partial bind: visible for an occupant who is neither isHost nor
            // owner, or when the occupant is the current user or the current user is the owner.
            offSeatBtn.visibility = if (!isHost && playerId != roomId) {
                View.VISIBLE
            } else {
                if (myUserId != null && playerId == myUserId) {
                    View.VISIBLE
                } else {
                    if (myUserId != null && myUserId == roomId) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                }
            }
        } else {
            offSeatBtn.visibility = View.GONE
        }

        if (playerInfo != null) {
            val isHost = playerInfo.adminType == 20
            val playerId = playerInfo.id

            // Kept identical to the off-seat rule above, so both buttons always appear or hide
            // together.
            banMicOperateBtn.visibility = if (!isHost && playerId != roomId) {
                View.VISIBLE
            } else {
                if (myUserId != null && playerId == myUserId) {
                    View.VISIBLE
                } else {
                    if (myUserId != null && myUserId == roomId) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                }
            }
        } else {
            banMicOperateBtn.visibility = View.GONE
        }

        // Badges are reset to GONE first because row views are recycled; only a level above zero
        // turns a badge back on, so a level of 0 leaves it hidden.
        wealthLevelIV.visibility = View.GONE
        charmLevelIV.visibility = View.GONE

        // A when with one branch, acting as a plain null check on the occupant.
        when {
            playerInfo != null -> {
                // Sets the ban overlay and icon the same way as the PL_MIC_BAN_STATUS payload
                // path.
                if (playerInfo.chairBanSpeak) {
                    micBanStatusContainer.visibility = View.VISIBLE
                    banMicOperateBtn.setImageResource(R.mipmap.ic_mic_manage_unban_mic)
                } else {
                    micBanStatusContainer.visibility = View.GONE
                    banMicOperateBtn.setImageResource(R.mipmap.ic_mic_manage_ban_mic)
                }

                userNameTV.text = playerInfo.name

                if (playerInfo.wealthLevel > 0) {
                    wealthLevelIV.visibility = View.VISIBLE
                    GlideLoader.loadImage(
                        wealthLevelIV,
                        JMPathData.getWealthLevel(playerInfo.wealthLevel)
                    )
                }

                if (playerInfo.charmLevel > 0) {
                    charmLevelIV.visibility = View.VISIBLE
                    GlideLoader.loadImage(
                        charmLevelIV,
                        JMPathData.getCharmLevel(playerInfo.charmLevel)
                    )
                }
            }
        }

        // Status 1 marks a locked seat: the lock image replaces the avatar even if a player is
        // present, and the lock button shows the unlock icon.
        when (chairInfo.status) {
            1 -> {
                AvatarLoader.loadImageResource(
                    AppEnv.getContext(),
                    R.mipmap.ic_mic_manage_mic_seat_locked,
                    avatarIV
                )
                micSeatStatusDescTV.text = AppEnv.getString(R.string.TheMic_Locked)
                lockSeatBtn.setImageResource(R.mipmap.ic_mic_manage_unlock_seat)
            }
            else -> {
                // For an unlocked seat an occupant gets their circular avatar; only an empty seat
                // sets the no-one text and the lock-seat icon.
                if (playerInfo != null) {
                    AvatarLoader.loadCircleAvatarDefault(
                        AppEnv.getContext(),
                        playerInfo.icon,
                        avatarIV,
                        false
                    )
                } else {
                    AvatarLoader.loadImageResource(
                        AppEnv.getContext(),
                        R.mipmap.ic_mic_manage_mic_seat_empty,
                        avatarIV
                    )
                    micSeatStatusDescTV.text = AppEnv.getString(R.string.TheMic_NoOne)
                    lockSeatBtn.setImageResource(R.mipmap.ic_mic_manage_lock_seat)
                }
            }
        }

        // One listener is shared by all controls; it reads holder.layoutPosition at tap time, so
        // the position follows later moves, and the receiver distinguishes controls by the view
        // passed in.
        val listener = View.OnClickListener {
            mOnJQItemChildClickListener?.onItemChildClick(it, holder.layoutPosition)
        }

        holder.getView<View>(R.id.userInfoContainer).setOnClickListener(listener)
        avatarIV.setOnClickListener(listener) //  头像
        offSeatBtn.setOnClickListener(listener)
        banMicOperateBtn.setOnClickListener(listener)
        lockSeatBtn.setOnClickListener(listener)
    }

    /**
     * Java-style setter doing the same as assigning mOnJQItemChildClickListener directly; passing
     * null stops tap delivery.
     */
    fun setOnJQItemChildClickListener(mOnJQItemChildClickListener: OnJQItemChildClickListener?) {
        this.mOnJQItemChildClickListener = mOnJQItemChildClickListener
    }
}
