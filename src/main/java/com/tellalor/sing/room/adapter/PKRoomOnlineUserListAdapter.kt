/*
 * Lists room players in rank order using a layout id supplied by the caller. Each row shows a
 * 1-based rank number, the name, a wealth-level image, a gender icon and either the plain avatar
 * or a privilege head frame. The invite-to-mic button is registered as a child click view, so the
 * adapter's child-click listener receives its taps. The button is hidden on the current user's own
 * row. Tapping the avatar or head frame posts a TimedEntry with the player's id on the EventBus.
 */
package com.tellalor.sing.room.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import event.EventBus
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalsarel.image.glide.GlideLoader
import com.tellalor.sing.login.R
import com.tellalor.sing.service.app.JMPathData
import com.tellalor.sing.service.user.IJMUserService
import com.tellalor.sing.widget.privilege.PrivilegeHeadView
import app.init.AppEnv
import app.room.TimedEntry
import pb.nano.JmRoomExt.JmScenePlayer
import app.service.ServiceLocator

class PKRoomOnlineUserListAdapter(layoutId: Int) : BaseQuickAdapter<JmScenePlayer, BaseViewHolder>(layoutId) {
    init {
        addChildClickViewIds(R.id.inviteOnMicIV)
    }

    override fun convert(baseViewHolder: BaseViewHolder, jmScenePlayer: JmScenePlayer) {
        // layoutPosition drives the rank, so the number follows the row's current place in the
        // list.
        val position = baseViewHolder.layoutPosition

        val ivAvatar = baseViewHolder.getView<ImageView>(R.id.ivAvatar)
        val privilegeHeadView = baseViewHolder.getView<PrivilegeHeadView>(R.id.privilegeHeadView)
        val tvNum = baseViewHolder.getView<TextView>(R.id.tvNum)
        val ivInviteOnMic = baseViewHolder.getView<ImageView>(R.id.inviteOnMicIV)
        val ivGender = baseViewHolder.getView<ImageView>(R.id.genderIV)

        tvNum.text = (position + 1).toString()
        // Positions 0 to 2 get the highlight colour. For example, the row at position 2 shows "3"
        // highlighted, and position 3 shows "4" in grey.
        if (position <= 2) {
            tvNum.setTextColor(AppEnv.getColor(R.color.c_ffae13))
        } else {
            tvNum.setTextColor(AppEnv.getColor(R.color.c_949494))
        }

        baseViewHolder.getView<TextView>(R.id.tvName).text = jmScenePlayer.name

        val iJMUserService = ServiceLocator.getService(IJMUserService::class.java)
        // With no session the id is null, so the invite button stays visible on every row.
        val sessionId2 = iJMUserService.userSession?.masterProfile?.id
        val playerId2 = jmScenePlayer.id

        // no invite button for the current user
        if (sessionId2 != null && playerId2 == sessionId2) {
            ivInviteOnMic.visibility = View.GONE
        } else {
            ivInviteOnMic.visibility = View.VISIBLE
        }

        GlideLoader.loadCircleAvatar(ivAvatar, JMPathData.getHeadImgUrl(jmScenePlayer.icon))
        // The wealth-level image is loaded for every player, with no check on the level value.
        GlideLoader.loadImage(baseViewHolder.getView(R.id.ivRankType), JMPathData.getWealthLevel(jmScenePlayer.wealthLevel))

        ivAvatar.setOnClickListener {
            EventBus.post(TimedEntry(jmScenePlayer.id, false))
        }
        privilegeHeadView.setOnClickListener {
            EventBus.post(TimedEntry(jmScenePlayer.id, false))
        }

        addChildClickViewIds(R.id.inviteOnMicIV)

        // Sex 1 shows the man icon, and every other value shows the girl icon.
        ivGender.setImageResource(if (jmScenePlayer.sex == 1) R.mipmap.gender_man else R.mipmap.gender_girl)

        // privilege type "1" replaces the plain avatar with a privilege head frame
        if (jmScenePlayer.userPrivilege.isNotEmpty()) {
            val headPrivilege = jmScenePlayer.userPrivilege.find { data -> data.privilegeTypeCode == "1" }
            if (headPrivilege != null) {
                val findPrivilegeConf = ServiceLocator.getService(IJMUserService::class.java).userBasicMgr?.profileManager?.privilegeConfRes?.privilegeConf?.find {
                    data -> data.userPrivilegeConfId == headPrivilege.userPrivilegeConfId
                }
                // With no matching config, the plain avatar is shown instead of the head frame.
                if (findPrivilegeConf != null) {
                    ivAvatar.visibility = View.INVISIBLE
                    privilegeHeadView.visibility = View.VISIBLE
                    privilegeHeadView.setPrivilegeHead(
                        jmScenePlayer.icon,
                        findPrivilegeConf.privilegePict,
                        findPrivilegeConf.privilegeAnimation
                    )
                } else {
                    ivAvatar.visibility = View.VISIBLE
                    privilegeHeadView.visibility = View.INVISIBLE
                }
            } else {
                // A player with privileges but none of type "1" shows the plain avatar.
                ivAvatar.visibility = View.VISIBLE
                privilegeHeadView.visibility = View.INVISIBLE
            }
        } else {
            // Both views are set on every path because rows are reused between players.
            ivAvatar.visibility = View.VISIBLE
            privilegeHeadView.visibility = View.INVISIBLE
        }
    }
}
