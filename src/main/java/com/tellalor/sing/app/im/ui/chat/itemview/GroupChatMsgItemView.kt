/*
 * Binds one group-chat message row. It finds the left and right views, wires avatar taps to the
 * profile route and decides from the next message in the list whether to show the avatar and
 * nickname. It then draws a privilege frame around the avatar when the sender has a matching
 * config, hands rendering of the content to JMTMessage.showMessage, and attaches a long-press menu
 * for delete, copy and resend. Delete and resend change the GroupChatAdapter's dataList directly,
 * using the position captured at bind time.
 */
package com.tellalor.sing.app.im.ui.chat.itemview

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.PopupMenu
import androidx.recyclerview.widget.RecyclerView
import com.renvovia.app.BaseApplication
import com.tellalor.sing.app.im.ui.chat.groupchat.GroupChatAdapter
import com.tellalor.sing.app.widgets.recyclerview.base.JMBaseItemView
import com.tellalor.sing.app.widgets.recyclerview.base.JMBaseViewHolder
import com.tellalor.sing.service.im.bean.JMChatAdapterViewHolder
import com.tellalor.sing.service.im.bean.JMImConstant
import com.tellalor.sing.service.im.bean.JMTMessage
import com.tellalor.sing.service.user.IJMUserService
import com.tellalor.sing.util.AvatarLoader
import com.tellalor.sing.widget.privilege.PrivilegeHeadView
import com.dravivo.common.R
import com.alibaba.android.arouter.launcher.ARouter
import event.EventBus
import app.log.Logger
import app.im.payload.ImPayloads
import pb.nano.JmUserExt
import app.service.ServiceLocator

class GroupChatMsgItemView(private val context: Context, private val adapter: RecyclerView.Adapter<*>) :
    JMBaseItemView(context, R.layout.im_item_group_chat_message) {


    companion object {
        const val TAG = "GroupChatMsgItemView"
        /**
         * These ids are used both when the menu items are added and in the click switch, so they
         * must stay distinct.
         */
        const val DEL = 0
        const val COPY = 1
        const val RE_SEND = 2
    }
    private fun copyToSystemClipboard(strToCopy: String) {
        val manager: ClipboardManager =
            context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clipData: ClipData? = ClipData.newPlainText(null, strToCopy)
        manager.setPrimaryClip(clipData)
    }

    /**
     * Returns early when the frame view is null or the avatar is hidden, leaving visibility as the
     * caller set it. Only missing custom data forces the frame view invisible. For each of the
     * user's privilege ids, it scans the configs for type code "1" with a matching id. The break
     * leaves only the inner loop, so a later id that also matches replaces an earlier one. For
     * example, with ids ["5","9"] and matching configs for both 5 and 9, config 9 is used.
     */
    private fun setupPrivilegeHead(headView: PrivilegeHeadView?, showAvatar:Boolean, holder: JMTMessage, headIcon: ImageView) {
        if (headView == null || showAvatar == false){
            return
        }

        val tiMCloudCustomData = holder.getTimCloudCustomData()
        if (tiMCloudCustomData == null){
            headView.visibility = View.INVISIBLE
            return
        }

        val userPrivilegeConfID = tiMCloudCustomData.userPrivilegeConfID
        if (userPrivilegeConfID == null){
            return
        }


        val userBasicMgr =
            ServiceLocator.getService(IJMUserService::class.java).getUserBasicMgr()
        // The !! throws a NullPointerException if the user service returns no basic manager.
        val res = userBasicMgr!!.profileManager.privilegeConfRes

        val arr = res?.privilegeConf
        var headPrivilegeConfig: JmUserExt.PrivilegeConf? = null
        if (arr != null && !arr.isNullOrEmpty()) {
            // toLong throws NumberFormatException if an id is not numeric.
            for (privilegeConfID in userPrivilegeConfID) {
                for (nord in arr) {
                    if ("1" == nord.privilegeTypeCode
                        && nord.userPrivilegeConfId == privilegeConfID.toLong()
                    ) {
                        headPrivilegeConfig = nord
                        break
                    }
                }
            }
        }


        if (null == headPrivilegeConfig) {
            return
        }

        Logger.debug(TAG, "null != headPrivilegeConfig")


        // Your own messages take the icon from the current session, with an empty string when
        // there is no session. Other users' messages take the face URL on the message.
        var iconUrl = ""
        if (holder.isSelf) {
            val userSession = ServiceLocator.getService(IJMUserService::class.java).userSession
            iconUrl = userSession?.masterProfile?.icon ?: ""
        } else {
            iconUrl = holder.message.getFaceUrl()
        }
        // The plain avatar is hidden so that only the framed head shows in its place.
        headIcon.visibility = View.INVISIBLE
        headView.visibility = View.VISIBLE
        headView.setPrivilegeHead(
            iconUrl,
            headPrivilegeConfig.privilegePict,
            headPrivilegeConfig.privilegeAnimation
        )
    }
    private fun showPopupMenu(view: View, data: JMTMessage, position: Int) {
        val popup = PopupMenu(context, view)
        popup.menu.add(0, DEL, 0, context.resources.getString(R.string.common_delete))
        popup.menu.add(0, COPY, 0, context.resources.getString(R.string.chat_copy))
        // The resend entry appears only for messages whose send failed. The listener returns true
        // to mark the click as handled.
        if (data.isSendFail()) {
            popup.menu.add(0, RE_SEND, 0, context.resources.getString(R.string.chat_resend))
        }
        popup.setOnMenuItemClickListener { item ->
            val id = item.itemId
            when (id) {
                DEL -> {
                    deleteMsg(data, position)
                }
                COPY -> {
                    val summary = data.getSummary()
                    copyToSystemClipboard(summary)
                }
                RE_SEND -> {
                    resend(data, position)
                }
            }
            true
        }
        popup.show()
    }

    /**
     * Removes the message through data.remove(), then removes it from the adapter list at the
     * bound position, then refreshes the whole list. It does nothing unless the adapter is a
     * GroupChatAdapter.
     */
    private fun deleteMsg(data: JMTMessage, position: Int) {
        if (adapter is GroupChatAdapter) {
            data.remove()
            adapter.dataList.removeAt(position)
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * Drops the failed copy from the list, then posts the underlying message again through
     * EventBus.
     */
    private fun resend(data: JMTMessage, position: Int) {
        if (adapter is GroupChatAdapter) {
            data.remove()
            adapter.dataList.removeAt(position)
            EventBus.post(ImPayloads.MessageHolder(data.getMessage()))
        }
    }

    // Runs the action only when not on the video or audio call screen.
    fun checkInVideoAudioActivity(action: (isChat: Boolean) -> Unit) {
        // The check compares the Activity's simple class name with the two call-screen constants.
        // A context that is not an Activity always runs the action, and the action is always given
        // true.
        var isChat = true
        if (context is Activity) {
            if (context.javaClass.simpleName == JMImConstant.VIDEO_CALL_ACTIVITY_NAME ||
                context.javaClass.simpleName == JMImConstant.AUDIO_CALL_ACTIVITY_NAME
            ) {
                isChat = false
            }
        }
        if (isChat) {
            action(true)
        }
    }

    override fun isForViewType(item: JMTMessage, position: Int): Boolean {
        // Rows whose element type is 100001 are not handled by this item view.
        return item.message.getElemType() != 100001
    }

    override fun bindViewHolder(holder: JMBaseViewHolder, data: JMTMessage, position: Int) {
        // A new holder is built on every bind, and every view lookup runs again each time.
        val viewHolder = JMChatAdapterViewHolder()
        viewHolder.apply {
            leftMessage = holder.findViewById(R.id.leftMessage)
            rightMessage = holder.findViewById(R.id.rightMessage)
            leftImgMessage = holder.findViewById(R.id.leftImgMessage)
            rightImgMessage =
                holder.findViewById(R.id.rightImgMessage)
            leftGiftMessage = holder.findViewById(R.id.leftGiftMessage)
            rightGiftMessage =
                holder.findViewById(R.id.rightGiftMessage)
            leftVideoMessage = holder.findViewById(R.id.leftVideoMessage)
            rightVideoMessage = holder.findViewById(R.id.rightVideoMessage)
            leftPanel = holder.findViewById(R.id.leftPanel)
            rightPanel = holder.findViewById(R.id.rightPanel)
            sending = holder.findViewById(R.id.sending)
            imageSending = holder.findViewById(R.id.imageSending)
            error = holder.findViewById(R.id.sendError)
            rightDesc = holder.findViewById(R.id.rightDesc)
            systemMessage = holder.findViewById(R.id.systemMessage)
            leftAvatar = holder.findViewById(R.id.leftAvatar)
            leftPrivilegeHeadView = holder.findViewById(R.id.leftPrivilegeHeadView)
            rightAvatar = holder.findViewById(R.id.rightAvatar)
            rightPrivilegeHeadView = holder.findViewById(R.id.rightPrivilegeHeadView)
            greetMessageImg = holder.findViewById(R.id.left_greet_message)
            receiverInfoText = holder.findViewById(R.id.receiver_info)
            errorMsg = holder.findViewById(R.id.error_msg)

            leftUnRead = holder.findViewById(R.id.left_unread)
            sendLayout = holder.findViewById(R.id.sendLayout)
            rightRoomInviteView =
                holder.findViewById(R.id.rightRoomInviteView)
            leftRoomInviteView =
                holder.findViewById(R.id.leftRoomInviteView)
            rightGuildInviteView =
                holder.findViewById(R.id.rightGuildInviteView)
            leftGuildInviteView =
                holder.findViewById(R.id.leftGuildInviteView)

            rightSudgameInviteView =
                holder.findViewById(R.id.rightSudgameInviteView)
            leftSudgameInviteView =
                holder.findViewById(R.id.leftSudgameInviteView)

            rightGroupChatInviteMessageView = holder.findViewById(R.id.rightGroupChatInviteMessageView)
            leftGroupChatInviteMessageView = holder.findViewById(R.id.leftGroupChatInviteMessageView)

            leftNickNameTV = holder.findViewById(R.id.leftNickNameTV)
            rightNickNameTV = holder.findViewById(R.id.rightNickNameTV)
            imFeeInfoContainer = holder.findViewById(R.id.ll_im_fee_info_container)
            imFeeInfoTV = holder.findViewById(R.id.tv_im_fee_info)
        }
        // Links the message back to the adapter that displays it.
        data.messageAdpater = adapter
        viewHolder.leftAvatar.setOnClickListener {
            if (context is Activity) {
                checkInVideoAudioActivity {
                    var playerId: Long = 0
                    // The sender id is parsed only if it is non-empty and all digits; otherwise
                    // playerId stays 0 and no navigation happens. This listener acts only when the
                    // context is an Activity.
                    if (!TextUtils.isEmpty(data.getMessage().getSenderUserID()) && TextUtils.isDigitsOnly(
                            data.getMessage().getSenderUserID()
                        )
                    ) {
                        playerId = data.getMessage().getSenderUserID().toLong()
                    }
                    if (playerId > 0) {
                        ARouter.getInstance()
                            .build("/user/zone/MyUserinfoActivity")
                            .withLong("playerid", playerId)
                            .withLong("room_id", 0)
                            .withInt("room_type", 0)
                            .navigation()
                    }
                }
            }
        }
        viewHolder.rightAvatar.setOnClickListener {
            checkInVideoAudioActivity {
                // Opens your own profile. With no session the id falls back to 0, and navigation
                // still happens.
                val userSession = ServiceLocator.getService(IJMUserService::class.java).userSession
                val masterProfile = userSession?.masterProfile
                val playerId = masterProfile?.id ?: 0L
                ARouter.getInstance()
                    .build("/user/zone/MyUserinfoActivity")
                    .withLong("playerid", playerId)
                    .withLong("room_id", 0)
                    .withInt("room_type", 0)
                    .navigation()
            }
        }

        // Your own messages use the right-hand avatar and frame views; others' messages use the
        // left-hand ones.
        val headIcon: ImageView = if (data.isSelf) {
            viewHolder.rightAvatar
        } else {
            viewHolder.leftAvatar
        }
        val headIconView: PrivilegeHeadView = if (data.isSelf) {
            viewHolder.rightPrivilegeHeadView
        } else {
            viewHolder.leftPrivilegeHeadView
        }
        AvatarLoader.loadAvatar(
            data.isSelf,
            data.message.getFaceUrl(),
            headIcon,
            viewHolder.rightAvatar.context
        )

        // The nickname is hidden by default and shown again only by the grouping branch below.
        viewHolder.leftNickNameTV?.visibility = View.GONE



        // A tip message hides the avatar. Otherwise the avatar is shown if this message has a time
        // header, the next message is a tip or type 100001, the sender side changes, or the
        // timestamps differ by more than 60. For example, timestamps 1000 and 930 differ by 70, so
        // the avatar is shown; 1000 and 980 from the same side collapse into the group.
        var showAvatar = true
        // The last row, or an adapter that is not a GroupChatAdapter, skips grouping: showAvatar
        // stays true and the visibilities set earlier are left as they were.
        if (adapter is GroupChatAdapter && (position >= 0 && position < adapter.dataList.size - 1)) {
            val nextMsg = adapter.dataList[position + 1]
            if (data.isTipMsg()) {
                headIcon.visibility = View.INVISIBLE
                headIconView.visibility = View.INVISIBLE
                viewHolder.leftNickNameTV?.visibility = View.GONE
                showAvatar = false
            } else if (data.getHasTime() || nextMsg.isTipMsg() ||
                (data.timestamp - nextMsg.timestamp > 60)
                || data.isSelf != nextMsg.isSelf || nextMsg.message.getElemType() == 100001
            ) {
                headIcon.visibility = View.VISIBLE
                headIconView.visibility = View.INVISIBLE
                viewHolder.leftNickNameTV?.visibility = View.VISIBLE
            } else {
                headIcon.visibility = View.INVISIBLE
                headIconView.visibility = View.INVISIBLE
                viewHolder.leftNickNameTV?.visibility = View.GONE
                showAvatar = false
            }
        }
        viewHolder.greetMessageImg.visibility = View.GONE
        viewHolder.receiverInfoText.visibility = View.GONE
        viewHolder.leftUnRead.visibility = View.GONE
        // Sets a bottom padding of 10dp, converted to pixels with the application's display
        // metrics.
        viewHolder.leftMessage.setPadding(
            viewHolder.leftMessage.paddingStart,
            viewHolder.leftMessage.paddingTop,
            viewHolder.leftMessage.paddingEnd,
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 10f,
                BaseApplication.application.resources.displayMetrics
            ).toInt()
        )

        // Runs before setupPrivilegeHead, which reads the message's cloud custom data.
        data.initCloudCustomData()

        // Both frames are reset because row views are recycled; setupPrivilegeHead may then reveal
        // the frame on the sender's side.
        viewHolder.leftPrivilegeHeadView.visibility = View.INVISIBLE
        viewHolder.rightPrivilegeHeadView.visibility = View.INVISIBLE
        setupPrivilegeHead(headIconView, showAvatar, data, headIcon)
        data.showMessage(viewHolder, viewHolder.rightAvatar.context)
        // One listener is shared by every bubble variant, and it captures the position from this
        // bind for delete and resend.
        val longClick = View.OnLongClickListener { v ->
            showPopupMenu(v, data, position)
            true
        }
        viewHolder.rightMessage.setOnLongClickListener(longClick)
        viewHolder.leftMessage.setOnLongClickListener(longClick)
        viewHolder.rightGiftMessage.setOnLongClickListener(longClick)
        viewHolder.leftGiftMessage.setOnLongClickListener(longClick)
        viewHolder.rightImgMessage.setOnLongClickListener(longClick)
        viewHolder.leftImgMessage.setOnLongClickListener(longClick)
        viewHolder.rightVideoMessage.setOnLongClickListener(longClick)
        viewHolder.leftVideoMessage.setOnLongClickListener(longClick)
        viewHolder.rightGuildInviteView.setOnLongClickListener(longClick)
        viewHolder.leftGuildInviteView.setOnLongClickListener(longClick)
        viewHolder.rightRoomInviteView.setOnLongClickListener(longClick)
        viewHolder.leftRoomInviteView.setOnLongClickListener(longClick)
        viewHolder.rightGroupChatInviteMessageView.setOnLongClickListener(longClick)
        viewHolder.leftGroupChatInviteMessageView.setOnLongClickListener(longClick)
    }
}
