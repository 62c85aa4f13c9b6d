/*
 * Binds room players into rows of an online-user list, held in the adapter's own list and replaced
 * wholesale by setData. onBindViewHolder reads the user service for the current user's id, the VIP
 * badge config, name-tag colours and privilege head-frame config. From these it sets the guest,
 * new-user, sub-guild, VIP and admin markers, the name, the avatar and the level and gender icons.
 * Anonymous players show a mystery name and avatar, with no admin tag, level or gender icons,
 * gradient name or head frame. Tapping a row posts a TimedEntry on the EventBus.
 */
package com.tellalor.sing.room.adapter

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import event.EventBus
import com.dalsarel.image.glide.GlideLoader
import com.tellalor.base.kt.gone
import com.tellalor.base.kt.visable
import com.tellalor.sing.login.R
import com.tellalor.sing.room.adapter.holder.OnlineUserViewHolder
import com.tellalor.sing.service.app.JMPathData
import com.tellalor.sing.service.user.IJMUserService
import com.tellalor.sing.widget.privilege.setColorfulName
import app.init.AppEnv
import app.room.TimedEntry
import pb.nano.JmCommonExt
import pb.nano.JmRoomExt.JmScenePlayer
import app.service.ServiceLocator
import app.checkin.CardTheme

/**
 * clear() empties the list and notifies, so rows already on screen are removed.
 */
class OnlineUserAdapter : RecyclerView.Adapter<OnlineUserViewHolder>() {
    /**
     * Backing list for the rows; only setData and clear change it.
     */
    private val dataList = mutableListOf<JmScenePlayer>()

    /**
     * The given elements are copied into dataList, so later changes to the caller's list do not
     * reach the rows until setData is called again.
     */
    fun setData(datas: List<JmScenePlayer>) {
        dataList.clear()
        dataList.addAll(datas)
        notifyDataSetChanged()
    }

    fun clear() {
        dataList.clear()
        notifyDataSetChanged()
    }

    override fun getItemCount() = dataList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OnlineUserViewHolder {
        val itemView = View.inflate(parent.context, R.layout.adapter_item_online_user, null)
        return OnlineUserViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: OnlineUserViewHolder, position: Int) {
        val jmScenePlayer = dataList[position]
        val iJMUserService = ServiceLocator.getService(IJMUserService::class.java)
        // With no session or profile the id falls back to 0L; the click handler below compares
        // against this value captured at bind time.
        val myId = iJMUserService?.userSession?.masterProfile?.id ?: 0L
        val isAnon = jmScenePlayer.isAnon
        // The guest icon is shown only for guests who are not anonymous.
        if (!isAnon && jmScenePlayer.isGuest) {
            holder.guestIcon.visable()
        } else {
            holder.guestIcon.gone()
        }
        val showNewUserLabel = jmScenePlayer.isNewUser
        holder.newLabelTV.visibility = if (showNewUserLabel) View.VISIBLE else View.GONE
        val subGuildMedal = jmScenePlayer.subGuildMedal
        // A non-empty medal string is turned into a badge URL and loaded; an empty one hides the
        // icon.
        if (subGuildMedal.isNotEmpty()) {
            holder.subGuildIcon.visable()
            val sureIconUrl2 = JMPathData.getOssCdnPrivilegeBadgeUrl(jmScenePlayer.subGuildMedal)
            GlideLoader.loadImage(holder.subGuildIcon, sureIconUrl2)
        } else {
            holder.subGuildIcon.gone()
        }
        // admin types 20, 30 and 40 get the tag; 30 is the room owner
        val adminType = jmScenePlayer.adminType
        val isAdmin = adminType == 20 || adminType == 30 || adminType == 40
        val isOwner = adminType == 30
        // For VIP players the first config entry whose level equals the player's level supplies
        // the badge. With no matching entry, a null badge is passed to the URL builder.
        if (jmScenePlayer.vipLevel > 0) {
            holder.vipIcon.visable()
            val vipConfig = ServiceLocator.getService(IJMUserService::class.java).userBasicMgr?.profileManager?.vipConfig
            var vipData: CardTheme? = null
            if (vipConfig != null) {
                for (data in vipConfig.conf) {
                    if (data.level == jmScenePlayer.vipLevel) {
                        vipData = data
                        break
                    }
                }
                val userIdentity2 = vipData?.badge
                val sureIconUrl = JMPathData.getOssCdnPrivilegeBadgeUrl(userIdentity2)
                GlideLoader.loadImage(holder.vipIcon, sureIconUrl)
            }
        } else {
            holder.vipIcon.gone()
        }
        // Admin types get the tag unless the player is anonymous. For example, type 30 shows the
        // owner drawable and type 20 or 40 shows the admin drawable.
        holder.ivRoomOwnerTag.visibility = if (!isAdmin || isAnon) View.GONE else View.VISIBLE
        holder.ivRoomOwnerTag.setImageResource(
            if (isOwner) {
                R.drawable.ic_user_info_card_owner
            } else {
                R.drawable.ic_user_info_card_admin
            }
        )
        // The default colour is set on every bind because the anonymous branch below changes it
        // and rows are reused.
        holder.tvName.setTextColor(AppEnv.getColor(R.color.color_333333))
        if (!isAnon) {
            // privilege type "20" carries the colours for a gradient name
            var userPrivilege: JmCommonExt.UserPrivilege? = null
            for (data in jmScenePlayer.userPrivilege) {
                if (data.privilegeTypeCode == "20") {
                    userPrivilege = data
                    break
                }
            }
            if (userPrivilege != null) {
                val nameTagColors = ServiceLocator.getService(IJMUserService::class.java).userBasicMgr?.getTags(userPrivilege.userPrivilegeConfId)
                // Each tag is trimmed and given a leading # if it lacks one, so "FF0000" becomes
                // "#FF0000" before parsing. A string Color.parseColor cannot read makes it throw
                // IllegalArgumentException.
                val nameColors: IntArray? = if (nameTagColors != null && nameTagColors.size > 0) {
                    nameTagColors.map {
                        if (it.trim().startsWith("#")) {
                            Color.parseColor(it.trim())
                        } else {
                            Color.parseColor("#${it.trim()}")
                        }
                    }.toIntArray()
                } else {
                    null
                }
                if (nameColors != null) {
                    val originStr = jmScenePlayer.name
                    holder.tvName?.setColorfulName(nameColors, originStr, 24)
                } else {
                    holder.tvName?.text = jmScenePlayer.name
                }
            } else {
                holder.tvName?.text = jmScenePlayer.name
            }
        } else {
            holder.tvName.text = AppEnv.getString(R.string.Mystery)
        }
        // Anonymous players get the mystery text colour and a local mystery avatar instead of
        // their own icon.
        if (isAnon) {
            holder.tvName.setTextColor(AppEnv.getColor(R.color.c_mystery))
            GlideLoader.loadCircleAvatar(holder.ivAvatar, R.mipmap.ic_mystery)
        } else {
            GlideLoader.loadCircleAvatar(holder.ivAvatar, JMPathData.getHeadImgUrl(jmScenePlayer.icon))
        }
        // Both level images are loaded for every row; whether they are shown is decided below.
        GlideLoader.loadImage(holder.wealthLevelIV, JMPathData.getWealthLevel(jmScenePlayer.wealthLevel))
        GlideLoader.loadImage(holder.charmLevelIV, JMPathData.getCharmLevel(jmScenePlayer.charmLevel))
        // Only sex 1 and 2 set an image; other values clear the icon.
        when(jmScenePlayer.sex){
            1 -> holder.genderIV?.setImageResource(R.drawable.skin_ic_dark_boy)
            2 -> holder.genderIV?.setImageResource(R.drawable.skin_ic_dark_girl)
            else -> holder.genderIV?.setImageDrawable(null)
        }
        // Levels of 0 or less hide their icon, and anonymous players hide the gender, wealth and
        // charm icons.
        holder.genderIV.visibility = if (isAnon) View.GONE else View.VISIBLE
        holder.wealthLevelIV.visibility =  if (jmScenePlayer.wealthLevel > 0 && !isAnon) View.VISIBLE else View.GONE
        holder.charmLevelIV.visibility =  if (jmScenePlayer.charmLevel > 0 && !isAnon) View.VISIBLE else View.GONE

        holder.itemView.setOnClickListener {
            // A row for an anonymous player reacts to taps only when it is the current user's own
            // entry.
            if (!jmScenePlayer.isAnon || jmScenePlayer.id == myId) {
                EventBus.post(TimedEntry(jmScenePlayer.id, false))
            }
        }
        // privilege type "1" replaces the plain avatar with a privilege head frame
        if (jmScenePlayer.userPrivilege.isNotEmpty() && !isAnon) {
            var headPrivilege =  jmScenePlayer.userPrivilege.find { data -> data.privilegeTypeCode == "1"}
            if(headPrivilege != null){
                val userPrivilegeConf = ServiceLocator.getService(IJMUserService::class.java).userBasicMgr?.profileManager?.privilegeConfRes?.privilegeConf?.find { data -> data.userPrivilegeConfId == headPrivilege.userPrivilegeConfId }
                // With no matching config, the plain avatar is shown and the bind ends here.
                if(userPrivilegeConf == null) {
                    holder.ivAvatar?.visibility = View.VISIBLE
                    holder.privilegeHeadView?.visibility = View.INVISIBLE
                    return
                }
                holder.ivAvatar?.visibility = View.INVISIBLE
                holder.privilegeHeadView?.visibility = View.VISIBLE
                holder.privilegeHeadView.setPrivilegeHead(
                    jmScenePlayer.icon,
                    userPrivilegeConf.privilegePict,
                    userPrivilegeConf.privilegeAnimation
                )
            }else {
                // A player with privileges but none of type "1" shows the plain avatar. Both views
                // are set on every path because rows are reused.
                holder.ivAvatar?.visibility = View.VISIBLE
                holder.privilegeHeadView?.visibility = View.INVISIBLE
            }
        } else {
            holder.ivAvatar?.visibility = View.VISIBLE
            holder.privilegeHeadView?.visibility = View.INVISIBLE
        }
    }
}
