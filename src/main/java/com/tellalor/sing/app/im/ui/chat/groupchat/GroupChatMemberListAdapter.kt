/*
 * Shows group members in a list that can collapse to its first seven rows. setGroupChatMemberList
 * stores the full list, and setExpanded re-slices that same stored list without reloading it.
 * convert fills each row and decides whether it shows an owner label or a kick arrow, using the
 * owner id and the OA flag. It tags the avatar and the arrow with the member's userID, and onClick
 * reads that tag back to post a kick event or open the profile screen.
 */
package com.tellalor.sing.app.im.ui.chat.groupchat

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import app.service.ServiceLocator
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalsarel.image.glide.GlideLoader
import com.tellalor.sdk.im.interfaces.beans.IMGroupMemberInfo
import com.tellalor.sing.app.im.bean.KickGroupMemberEvent
import com.tellalor.sing.service.app.JMPathData
import com.tellalor.sing.service.user.IJMUserService
import com.dravivo.common.R
import event.EventBus
import router.Router

class GroupChatMemberListAdapter(layoutResId: Int) :
    BaseQuickAdapter<IMGroupMemberInfo, BaseViewHolder>(layoutResId),
    View.OnClickListener {

    /**
     * Full member list, kept so expanding or collapsing can re-slice it; getGroupMemberList
     * returns this same instance.
     */
    private val mMemberList = ArrayList<IMGroupMemberInfo>()

    private var mExpanded: Boolean = false

    private var mGroupOwnerId: String = ""

    var isOAGroup: Boolean = false

    companion object {
        /**
         * Collapsed row limit: with 10 members, collapsed shows indices 0 to 6, expanded shows all
         * 10.
         */
        const val MAX_EXPANDED_ITEM_COUNT = 7
    }

    /**
     * Falls back from nickname to userID, then to an empty string, so a row never gets null text.
     */
    private fun getDisplayName(memberInfo: IMGroupMemberInfo): String {
        if (!TextUtils.isEmpty(memberInfo.nickname)) {
            return memberInfo.nickname
        }
        if (!TextUtils.isEmpty(memberInfo.userID)) {
            return memberInfo.userID
        }
        return ""
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.arrowOverlayView -> {
                val tag = view.tag
                // The tag was set to item.userID in convert; any non-String tag posts nothing.
                if (tag != null && tag is String) {
                    EventBus.post(KickGroupMemberEvent(tag))
                }
            }

            R.id.avatarIV -> {
                val tag = view.tag
                if (tag != null && tag is String) {
                    // Navigates only for all-digit IDs, so tag.toLong() is not given letters.
                    if (TextUtils.isDigitsOnly(tag)) {
                        Router.getInstance().build("/user/zone/MyUserinfoActivity")
                            .withLong("playerid", tag.toLong()).withLong("room_id", 0).withLong("room_type", 0)
                            .navigation()
                    }
                }
            }
        }
    }

    fun setGroupOwnerId(ownerId: String) {
        mGroupOwnerId = ownerId
        // Rebinds every row, because the owner id decides each row's arrow visibility.
        notifyDataSetChanged()
    }

    fun setExpanded(isExpanded: Boolean) {
        mExpanded = isExpanded
        // With seven or fewer members there is nothing to hide, so both states show everything.
        if (mMemberList.size > MAX_EXPANDED_ITEM_COUNT) {
            if(mExpanded) {
                setNewInstance(mMemberList)
            } else {
                setNewInstance(mMemberList.subList(0, MAX_EXPANDED_ITEM_COUNT))
            }
        } else {
            setNewInstance(mMemberList)
        }
    }

    fun setGroupChatMemberList(memberList: ArrayList<IMGroupMemberInfo>) {
        // Clears and refills rather than reassigning, so the list handed out by getGroupMemberList
        // stays the live one.
        mMemberList.clear()
        mMemberList.addAll(memberList)

        if (mMemberList.size > MAX_EXPANDED_ITEM_COUNT) {
            if(mExpanded) {
                setNewInstance(ArrayList(mMemberList))
            } else {
                setNewInstance(mMemberList.subList(0, MAX_EXPANDED_ITEM_COUNT))
            }
        } else {
            setNewInstance(ArrayList(mMemberList))
        }
    }

    override fun convert(holder: BaseViewHolder, item: IMGroupMemberInfo) {
        holder.setText(R.id.nickNameTV, getDisplayName(item))
        val avatarView = holder.getView<ImageView>(R.id.avatarIV)

        GlideLoader.loadCircleAvatar(avatarView, JMPathData.getHeadImgUrl(item.faceUrl), R.mipmap.skin_ic_default_round_dark_head)
        // Rows whose level equals IMGroupMemberInfo.pageSize get the owner label and never the
        // kick arrow.
        if (item.level == IMGroupMemberInfo.pageSize) {
            holder.setGone(R.id.groupOwnerLabelTV, false)
            holder.setGone(R.id.arrowIV, true)
            holder.setGone(R.id.arrowOverlayView, true)
        } else {
            val userSession = ServiceLocator.getService(IJMUserService::class.java).getUserSession()
            // With no session this yields the string "null", which matches no stored owner id, so
            // the arrows stay hidden.
            val selfId = userSession?.getMasterProfile()?.getId().toString()
            // The kick arrow is shown only to the group owner, and never in OA groups
            if (mGroupOwnerId == selfId) {
                if (isOAGroup) {
                    holder.setGone(R.id.arrowIV, true)
                    holder.setGone(R.id.arrowOverlayView, true)
                } else {
                    holder.setGone(R.id.arrowIV, false)
                    holder.setGone(R.id.arrowOverlayView, false)
                }
            } else {
                holder.setGone(R.id.arrowIV, true)
                holder.setGone(R.id.arrowOverlayView, true)
            }

            holder.setGone(R.id.groupOwnerLabelTV, true)
        }

        // Nullable lookup, so a layout without the overlay view still binds.
        val arrowView = holder.getViewOrNull<View>(R.id.arrowOverlayView)
        arrowView?.setOnClickListener(this)
        // Listeners and tags are reset on every bind because recycled views still carry the
        // previous member's ID.
        arrowView?.tag = item.userID

        avatarView.setOnClickListener(this)
        avatarView.tag = item.userID
    }

    fun getGroupMemberList(): ArrayList<IMGroupMemberInfo> {
        return mMemberList
    }
}
