/*
 * Binds each JmFriendExt.SocialRole into a list row showing name, circular avatar, relative time,
 * a chat or follow button and an in-room badge, and sends taps to one listener. BaseQuickAdapter
 * calls convert for each bound row. convert fills the text and background first, then attaches
 * click handlers, and ends by loading the avatar and the room state through the private helpers.
 * Every row shares one date parser and the listener set through setOnItemClickListener. With no
 * listener set, taps only act where the adapter does the work itself, as with entering a room.
 */
package com.tellalor.sing.app.im.ui.chat.fragment

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalsarel.image.glide.GlideLoader
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.dalvenix.core.ui.Prompt
import com.tencent.qcloud.timchat.utils.TimeUtil
import com.tellalor.base.kt.singleClick
import com.tellalor.sing.service.app.JMPathData
import com.tellalor.sing.service.room.RoomComponentProvider
import com.tellalor.sing.widget.privilege.CHSVGAImageView
import com.dravivo.common.R
import app.init.AppEnv
import app.room.RoomNavigator
import app.service.ServiceLocator
import pb.nano.JmFriendExt
import java.text.SimpleDateFormat

class FollowMeHisAdapter(layoutResId: Int) :
    BaseQuickAdapter<JmFriendExt.SocialRole, FollowMeHisAdapter.MessageHolder>(
        layoutResId,
        null
    ) {
    /**
     * Parses sociTime using FORMAT_YMD_HMS in the device's default locale and time zone. The same
     * instance is reused for every row.
     */
    private var mDateFormat: SimpleDateFormat = SimpleDateFormat(FORMAT_YMD_HMS)
    private var mOnItemClickListener: OnItemClickListener? = null

    /**
     * 加载动画
     */
    private fun loadAnimation(imageView: SVGAImageView) {
        // The asset is decoded again each time a row is bound. When decoding fails, onError does
        // nothing and the view is left without an animation.
        val parser = SVGAParser.shareParser()
        parser.decodeFromAssets(
            "audio_live_white.svga",
            object : SVGAParser.ParseCompletion {
                override fun onComplete(videoItem: SVGAVideoEntity) {
                    imageView.setVideoItem(videoItem)
                    // Shows frame 0 and starts playback from there.
                    imageView.stepToFrame(0, true)
                }

                override fun onError() {
                }
            },
            null
        )
    }

    private fun setRoomFollowIcon(holder: MessageHolder, item: JmFriendExt.SocialRole) {
        // Any atRoomId of 0 or below counts as not being in a room.
        val hasRoom = item.atRoomId > 0L
        holder.roomStatusBgContainer.visibility = if (hasRoom) View.VISIBLE else View.GONE
        holder.roomStatusBgIV.visibility = if (hasRoom) View.VISIBLE else View.INVISIBLE
        // The online dot appears only for a user who is online and not in a room, so the room
        // badge takes its place.
        holder.onlineStatusView.visibility =
            if (!item.isOnline || hasRoom) View.GONE else View.VISIBLE
        //在房间
        holder.roomStatusBgContainer.setOnClickListener {
            // If the row's room is the one already open, a prompt is shown instead of entering it
            // again. In either case the listener is told afterwards.
            if (ServiceLocator.getService(RoomComponentProvider::class.java).roomSession.roomBaseInfo.roomId == item.atRoomId) {
                Prompt.showDefault(AppEnv.getString(R.string.at_same_room))
            } else {
                ServiceLocator.getService(RoomNavigator::class.java)
                    .enterRoom(item.atRoomId)
            }
            //回调
            mOnItemClickListener?.onClickFollowRoom(holder.roomStatusBgContainer, item)
        }
        // Runs whether or not the user is in a room.
        loadAnimation(holder.roomStatusSVGA)
    }

    private fun setUserIcon(headerIcon: String?, avatar: ImageView) {
        GlideLoader.loadCircleAvatar(
            avatar,
            JMPathData.getHeadImgUrl(headerIcon),
            R.mipmap.skin_ic_default_round_dark_head
        )
    }

    override fun convert(holder: MessageHolder, item: JmFriendExt.SocialRole) {
        holder.tvName.text = (item.nickName)
        holder.itemView1.singleClick {
            mOnItemClickListener?.onItemClick(holder.itemView1, item)
        }
        // Rows whose isNew flag is set get a different background.
        holder.itemView1.setBackgroundResource(if (item.isNew) R.drawable.shape_follow_me_his_item_new_follower_bg else R.drawable.shape_follow_me_his_item_normal_bg)
        // Holders are recycled, so this reset keeps a previous row's time from showing when
        // sociTime is empty. parse throws on text that does not begin in FORMAT_YMD_HMS form.
        holder.time.text = ""
        if (!TextUtils.isEmpty(item.sociTime)) {
            mDateFormat.parse(item.sociTime)?.let {
                // Date.time is in milliseconds, so it is divided down to seconds. For example,
                // 1,700,000,000,000 ms becomes 1,700,000,000.
                holder.time.text = TimeUtil.getTimeStrV2(it.time / 1000)
            }
        }
        //聊天按钮；WithType 1、2：显示聊天按钮
        if (item.withType == 1 || item.withType == 2) {
            holder.chatBtn.visibility = View.VISIBLE
            holder.followBtn.visibility = View.GONE
        } else {
            // Any withType other than 1 or 2 shows the follow button.
            holder.chatBtn.visibility = View.GONE
            holder.followBtn.visibility = View.VISIBLE
        }
        //回调
        holder.avatar.setOnClickListener {
            mOnItemClickListener?.onClickAvatar(holder.avatar, item)
        }
        holder.chatBtn.singleClick {
            mOnItemClickListener?.onClickChatBtn(holder.chatBtn, item)
        }
        holder.followBtn.singleClick {
            mOnItemClickListener?.onClickFollowBtn(holder.followBtn, item)
        }
        setUserIcon(item.headerIcon, holder.avatar)
        setRoomFollowIcon(holder, item)
    }

    /**
     * Looks up each child view once per holder, so convert can reuse them. itemView1 is the same
     * view as itemView.
     */
    class MessageHolder(itemView: View) : BaseViewHolder(itemView) {
        var itemView1: View = itemView
        var tvName: TextView = itemView.findViewById(R.id.name)
        var avatar: ImageView = itemView1.findViewById(R.id.avatar)
        var lastMessage: TextView = itemView1.findViewById(R.id.last_message)
        var time: TextView = itemView1.findViewById(R.id.message_time)
        var chatBtn: TextView = itemView1.findViewById(R.id.chatBtn)
        var followBtn: TextView = itemView1.findViewById(R.id.followBtn)
        var roomStatusBgContainer: LinearLayout =
            itemView1.findViewById(R.id.roomStatusBgContainer)
        var onlineStatusView: View =
            itemView1.findViewById(R.id.onlineStatusView)
        var roomStatusBgIV: View = itemView1.findViewById(R.id.roomStatusBgIV)
        var roomStatusSVGA: CHSVGAImageView = itemView1.findViewById(R.id.roomStatusSVGA)
    }

    /**
     * Replaces any earlier listener. Passing null turns off every callback.
     */
    fun setOnItemClickListener(mOnItemClickListener: OnItemClickListener?) {
        this.mOnItemClickListener = mOnItemClickListener
    }

    /**
     * Each method receives the view that was tapped and the row's record.
     */
    interface OnItemClickListener {
        fun onItemClick(view: View, item: JmFriendExt.SocialRole)

        //头像点击
        fun onClickAvatar(view: View, item: JmFriendExt.SocialRole)

        //关注按钮
        fun onClickFollowBtn(view: View, item: JmFriendExt.SocialRole)

        //聊天按钮
        fun onClickChatBtn(view: View, item: JmFriendExt.SocialRole)

        //正在直播间
        fun onClickFollowRoom(view: View, item: JmFriendExt.SocialRole)
    }

    companion object {
        /**
         * Must match the format of the sociTime strings that convert parses.
         */
        const val FORMAT_YMD_HMS = "yyyy-MM-dd HH:mm:ss"
    }
}
