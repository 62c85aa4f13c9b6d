/*
 * Binds one chat message row in a multi-type list and serves as the shared base for IM message
 * binders; subclasses fill in the message content and choose the view that reacts to a long press.
 * onBindViewHolder runs a fixed sequence: prepare the cloud custom data, time label, avatar or
 * decorated head, subclass content, send status and error text, fee and diamond tips, then the
 * long-press menu. Shared state is friendBean for the peer's avatar and profile, the adapter's
 * item list for neighbour lookups and deletion, and one SharedData key holding a single sender ID
 * that gates the fee tip. Rows act outward through ARouter navigation, EventBus resend posts and
 * the system clipboard.
 */
package com.tellalor.sing.app.im.ui.chat.viewholder

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.text.TextUtils
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.widget.PopupMenu

import app.init.AppEnv
import app.im.payload.ImPayloads
import app.log.Logger
import app.service.ServiceLocator

import com.dalsarel.data.SharedData
import com.tencent.qcloud.timchat.utils.TimeUtil
import com.tellalor.sdk.im.interfaces.beans.IMMessage
import com.tellalor.sing.service.im.bean.IMFeeErrorMessageBean
import com.tellalor.sing.service.im.bean.JMFriendBean
import com.tellalor.sing.service.im.bean.JMImConstant
import com.tellalor.sing.service.im.bean.JMTMessage
import com.tellalor.sing.service.user.IJMUserService
import com.tellalor.sing.util.AvatarLoader
import com.tellalor.sing.util.BizHelper
import com.tellalor.sing.util.JsonUtils
import com.tellalor.sing.widget.privilege.PrivilegeHeadView
import com.dravivo.common.R
import com.dravivo.multiadapter.ItemViewBinder
import com.dravivo.multiadapter.ItemViewHolder
import com.dravivo.multiadapter.PayloadKey

import com.alibaba.android.arouter.launcher.ARouter

import event.EventBus

import pb.nano.JmUserExt

/**
 * One binder instance serves every row of its type. friendBean is the peer in this chat; a null
 * value makes peer avatar loading fall back to an empty path and peer profile navigation fall back
 * to ID 0.
 */
abstract class BaseImMessageViewHolder<T : JMTMessage, VH : BaseImMessageViewHolder.BaseImViewHolder<T>>(
    var friendBean: JMFriendBean?
) : ItemViewBinder<T, VH>() {

    /**
     * DEL, COPY and RE_SEND are item IDs for the long-press menu; the menu click listener
     * dispatches on them, so they must stay distinct.
     */
    companion object {
        const val TAG = "BaseImMessageViewHolder"
        const val DEL = 0
        const val COPY = 1
        const val RE_SEND = 2
    }

    /**
     * Subclasses attach the given listener to whichever view in their layout should react to a
     * long press; the listener opens the delete/copy/resend menu.
     */
    abstract fun onSetLongClickListener(holder: VH, listener: View.OnLongClickListener)

    /**
     * Runs after the time and avatar steps and before showStatus and setupImFeeTips4Sender, so
     * those later steps decide the final visibility of the views they touch.
     */
    abstract fun onDispatchBindViewHolder(holder: VH, data: T, position: Int)

    /**
     * Maps msgStatus to views: 1 shows the spinner and hides the error icon and text, 2 hides all
     * three, 3 shows the error icon, hides the spinner and wires a tap to resend, and any other
     * value leaves them as they were. showErrorDesc then applies priority-based rules on top.
     */
    open fun showStatus(holder: VH, data: T) {
        when (data.message.msgStatus) {
            1 -> {
                holder.sendErrorIV.setOnClickListener(null)
                holder.sendErrorIV.visibility = View.GONE
                holder.errorMsg.visibility = View.GONE
                holder.sending.visibility = View.VISIBLE
            }
            2 -> {
                holder.sendErrorIV.visibility = View.GONE
                holder.sendErrorIV.setOnClickListener(null)
                holder.sending.visibility = View.GONE
                holder.errorMsg.visibility = View.GONE
            }
            3 -> {
                holder.sendErrorIV.visibility = View.VISIBLE
                holder.sending.visibility = View.GONE
                // The status is read again at tap time because the captured message object may
                // have changed since binding; only the user's own messages are posted for resend.
                holder.sendErrorIV.setOnClickListener {
                    if (data.message.msgStatus == 3) {
                        if (data.isSelf) {
                            EventBus.post(ImPayloads.MessageHolder(data.message))
                        }
                    }
                }
            }
            else -> {
            }
        }
        // Comes last so the priority rules win; for example, status 3 with priority 120002 ends
        // with the error icon hidden.
        showErrorDesc(holder, data.message)


    }

    /**
     * Chooses by priority: 120003 and 120004/120005/120006 show extInfo in the error text, or hide
     * it when empty, and the last three also show the error icon; 120002 hides the icon; 1000
     * hides the icon and shows extInfo only when non-empty, otherwise leaving the text as it was.
     * Any other priority changes nothing.
     */
    private fun showErrorDesc(holder: VH, message: IMMessage) {
        if (message.priority == 120003) {
            if (TextUtils.isEmpty(message.extInfo)) {
                holder.errorMsg.visibility = View.GONE
            } else {
                holder.errorMsg.visibility = View.VISIBLE
                holder.errorMsg.text = message.extInfo
            }
        } else if (message.priority == 120002) {
            holder.sendErrorIV.visibility = View.GONE
        } else if (message.priority == 120004
            || message.priority == 120005
            || message.priority == 120006
        ) {
            holder.sendErrorIV.visibility = View.VISIBLE
            if (TextUtils.isEmpty(message.extInfo)) {
                holder.errorMsg.visibility = View.GONE
            } else {
                holder.errorMsg.visibility = View.VISIBLE
                holder.errorMsg.text = message.extInfo
            }
        }
        else if (message.priority == 1000) {
            holder.sendErrorIV.visibility = View.GONE
            if (!TextUtils.isEmpty(message.extInfo)) {
                holder.errorMsg.visibility = View.VISIBLE
                holder.errorMsg.text = message.extInfo
            }
        }

    }

    /**
     * Wires the left pair (avatar and decorated head) to the peer's profile and the right pair to
     * the signed-in user's profile, picks a side by isSelf, loads the image, then uses the next
     * list item to decide whether this row shows an avatar at all.
     */
    private fun setUserAvatar(holder: BaseImViewHolder<T>, data: T, position: Int) {
        //跳转个人资料
        val toPersonInfo = View.OnClickListener {
            if (holder.context is Activity) {
                checkInVideoAudioActivity(holder.context) {
                    ARouter.getInstance()
                        .build("/user/zone/MyUserinfoActivity")
                        .withLong("playerid", friendBean?.id ?: 0L)
                        .withLong("room_id", 0L)
                        .withInt("room_type", 0)
                        .navigation()
                }
            }
        }
        holder.leftAvatar.setOnClickListener(toPersonInfo)
        holder.leftPrivilegeHeadView.setOnClickListener(toPersonInfo)
        val toMyInfo = View.OnClickListener {
            if (holder.context is Activity) {
                checkInVideoAudioActivity(holder.context) {
                    // The user ID comes from the session's master profile; with no session or no
                    // profile, 0 is sent.
                    val user = ServiceLocator.getService(IJMUserService::class.java).userSession
                    val uid = if (user != null) {
                        user.masterProfile?.getId() ?: 0L
                    } else {
                        0L
                    }
                    ARouter.getInstance()
                        .build("/user/zone/MyUserinfoActivity")
                        .withLong("playerid", uid)
                        .withLong("room_id", 0L)
                        .withInt("room_type", 0)
                        .navigation()
                }
            }
        }
        holder.rightAvatar.setOnClickListener(toMyInfo)
        holder.rightPrivilegeHeadView.setOnClickListener(toMyInfo)

        // Own messages use the right side. The unused side is INVISIBLE rather than GONE, so it
        // keeps its layout space.
        val header = if (data.isSelf) {
            holder.leftAvatar.visibility = View.INVISIBLE
            holder.rightAvatar.visibility = View.VISIBLE
            holder.rightAvatar
        } else {
            holder.rightAvatar.visibility = View.INVISIBLE
            holder.leftAvatar.visibility = View.VISIBLE
            holder.leftAvatar
        }

        val privilegeHeadView = if (data.isSelf) {
            holder.leftPrivilegeHeadView.visibility = View.INVISIBLE//左边的气泡头像默认隐藏
            holder.rightPrivilegeHeadView
        } else {
            holder.rightPrivilegeHeadView.visibility = View.INVISIBLE//右边的气泡头像默认隐藏
            holder.leftPrivilegeHeadView
        }
        var hasShowPrivilegeHead = false
        AvatarLoader.loadAvatar(
            data.isSelf,
            friendBean?.iconPath ?: "",
            header,
            holder.rightAvatar.context
        )
        // Example: this message at t=1000 and the next at t=1030 from the same side, neither a
        // tip, no time label here, next priority not 100001: 1000-1030 = -30, which is ≤ 60, so
        // the avatar is hidden. The next item's timestamp is subtracted from this one's.
        if (position < adapter.itemCount - 1) {
            // Assumes every item in the adapter is a JMTMessage; any other type here throws
            // ClassCastException.
            val nextData = adapter.allItemData[position + 1] as JMTMessage
            if (!data.isTipMsg) {
                // 与下一条消息同一发送方且间隔不超过60秒时隐藏头像
                if (!data.hasTime &&
                    !nextData.isTipMsg &&
                    (data.timestamp - nextData.timestamp <= 60) &&
                    (data.isSelf == nextData.isSelf) && (nextData.message.priority != 100001)
                ) {
                    header.visibility = View.INVISIBLE
                    privilegeHeadView.visibility = View.INVISIBLE
                } else {
                    header.visibility = View.VISIBLE
                    privilegeHeadView.visibility = View.INVISIBLE
                    // The flag is set only when the plain avatar is shown. The decorated head
                    // starts INVISIBLE, and setupPrivilegeHead may swap it in.
                    hasShowPrivilegeHead = true
                }
            } else { //TipMessage，全都不显示
                header.visibility = View.INVISIBLE
                privilegeHeadView.visibility = View.INVISIBLE
            }
        } else {
            // Reached when this is the last item. Only an exact match of the last index forces the
            // avatar visible, but the flag is set either way.
            if (position == adapter.itemCount - 1) { //最后一条消息
                header.visibility = View.VISIBLE
                privilegeHeadView.visibility = View.INVISIBLE
            }
            hasShowPrivilegeHead = true
        }

        setupPrivilegeHead(
            privilegeHeadView, hasShowPrivilegeHead, data,
            header
        )
    }

    /**
     * The text is set even when the label is hidden, so it is already correct if a later bind
     * shows it.
     */
    private fun setMessageTime(holder: BaseImViewHolder<T>, data: T) {
        holder.messageTimeTV.visibility = if (data.hasTime) View.VISIBLE else View.GONE
        holder.messageTimeTV.text = TimeUtil.getChatTimeStrV2(data.message.effectiveTime)
    }

    override fun onBindViewHolder(holder: VH, data: T, position: Int) {
        // Called first, ahead of the steps that read this message's cloud custom data.
        data.initCloudCustomData()
        setMessageTime(holder, data)
        setUserAvatar(holder, data, position)
        onDispatchBindViewHolder(holder, data, position)
        showStatus(holder, data)
        setupImFeeTips4Sender(holder, data)
        setupLongClickListener(holder, data, position)
    }

    /**
     * Acts only when the plain avatar was shown. It looks for an entry in the user's privilege
     * configuration list with type code "1" and an ID listed in the message's custom data; on a
     * match it hides the plain avatar and shows the decorated head. Null custom data hides the
     * decorated head; a null ID list returns and leaves the visibility set earlier.
     */
    private fun setupPrivilegeHead(
        privilegeHeadView: PrivilegeHeadView,
        hasShowPrivilegeHead: Boolean,
        data: T,
        header: ImageView
    ) {
        // 支持云端自定义字段,判断是否装扮
        if (hasShowPrivilegeHead) {
            val timCloudCustomData = data.timCloudCustomData
            Logger.debug(TAG, "timCloudCustomData=$timCloudCustomData")
            if (null == timCloudCustomData) {
                privilegeHeadView.visibility = View.INVISIBLE
                return
            }
            Logger.debug(
                TAG,
                "userPrivilegeConfID size=" + (timCloudCustomData.userPrivilegeConfID?.size ?: 0)
            )
            val userPrivilegeConfIDS = timCloudCustomData.userPrivilegeConfID
            if (null == userPrivilegeConfIDS) {
                return
            }
            // The !! throws NullPointerException if userBasicMgr is null.
            val rh = ServiceLocator.getService(IJMUserService::class.java).userBasicMgr!!
            val privilegeInfoRecv = rh.profileManager.privilegeConfRes
            var headPrivilegeConfig: JmUserExt.PrivilegeConf? = null
            if (privilegeInfoRecv != null) {
                var privilegeList: Array<JmUserExt.PrivilegeConf>? = privilegeInfoRecv.privilegeConf
                if (privilegeList != null && privilegeList.isNotEmpty()) {
                    // break leaves only the inner loop, so if several message IDs match, the
                    // config for the last of them in userPrivilegeConfIDS is kept.
                    for (userScrollsHeadConfID in userPrivilegeConfIDS) {
                        for (conf in privilegeList) {
                            if ("1" == conf.privilegeTypeCode
                                && userScrollsHeadConfID.toLong() == conf.userPrivilegeConfId
                            ) {
                                headPrivilegeConfig = conf
                                break
                            }
                        }
                    }
                }
            }
            if (null != headPrivilegeConfig) {
                Logger.debug(
                    TAG,
                    "null != headPrivilegeConfig"
                )
                // The decorated head reuses the plain avatar image: the session icon for own
                // messages and the friend's icon for the peer's, with an empty string when
                // missing.
                val avatar = if (data.isSelf) {
                    val user = ServiceLocator.getService(IJMUserService::class.java).userSession
                    user?.masterProfile?.icon ?: ""
                } else {
                    friendBean?.iconPath ?: ""
                }
                header.visibility = View.INVISIBLE
                privilegeHeadView.visibility = View.VISIBLE
                privilegeHeadView.setPrivilegeHead(
                    avatar,
                    headPrivilegeConfig.privilegePict,
                    headPrivilegeConfig.privilegeAnimation
                )
            }


        }
    }

    fun setupImFeeTips4Sender(holder: BaseImViewHolder<T>, data: T) {
        // Returns before the containers are reset, so rows of this element type keep the fee and
        // diamond containers as they were.
        if (data.message.elemType == IMMessage.messageTypeCode) {
            return
        }
        holder.imDiamondInfoContainer.visibility = View.GONE
        holder.imFeeInfoContainer.visibility = View.GONE
        // Both containers are already hidden here. With no custom data, the top title and the
        // click listener are left untouched.
        val timCloudCustomData = data.mTimCloudCustomData ?: return
        if (timCloudCustomData.payment_info != null) {
            val paymentInfo = timCloudCustomData.payment_info!!
            // The sender-side tip needs an own message, the app not in review, and showImFeeTips;
            // showing it records this message's sender in SharedData.
            if (data.isSelf && BizHelper.isAppNotInReview() && showImFeeTips(data)) {
                holder.imFeeInfoContainer.visibility = View.VISIBLE
                holder.imFeeInfoTV.text =
                    AppEnv.getFormattedString(R.string.MessageNeedGoldCoinsFollowingFree, paymentInfo.price.toString() + "")
                cacheShowImFeeTipsMsgId(data)
            }
            if (!data.isSelf) {
                // 返钻提示
                if (!BizHelper.isAppNotInReview() || paymentInfo.diamond <= 0 ||
                    timCloudCustomData.sys_custom_type != 2 &&
                    timCloudCustomData.sys_custom_type != 3
                ) {
                    holder.imDiamondInfoContainer.visibility = View.GONE
                } else {
                    holder.imDiamondInfoContainer.visibility = View.VISIBLE
                    // Icon, text resource and colour depend on is_get_diamond: grey icon with a
                    // reply prompt when false, coloured icon with the diamond count when true.
                    if (!paymentInfo.is_get_diamond) { // 没有返钻
                        holder.imDiamondIconIV.setImageResource(R.mipmap.ic_im_diamond_grey)
                        holder.imDiamondInfoTV.text = AppEnv.getFormattedString(
                            R.string.ReplyMessageNumDiamond,
                            paymentInfo.diamond.toString() + ""
                        )
                        holder.imDiamondInfoTV.setTextColor(AppEnv.getColor(R.color.c_949494))
                    } else { // 已返钻
                        holder.imDiamondIconIV.setImageResource(R.mipmap.ic_im_diamond)
                        holder.imDiamondInfoTV.text = AppEnv.getFormattedString(
                            R.string.Diamond,
                            paymentInfo.diamond.toString() + ""
                        )
                        holder.imDiamondInfoTV.setTextColor(AppEnv.getColor(R.color.c_f941ff))
                    }
                }
            }
        }

        else if (BizHelper.isAppNotInReview() && data.isSelf && data.message.priority == 120009) {
            holder.sendErrorIV.visibility = View.VISIBLE
            val showImFeeTipsTargetMsgId = SharedData.getInstance().getString("SHOW_MESSAGE_FEE_TIPS_TARGET_MSG_ID", "")
            Logger.debug("TextMessageViewHolder", "showErrorDesc showImFeeTipsTargetMsgId=$showImFeeTipsTargetMsgId")

            Logger.info("TextMessageViewHolder", "localCustomString:" + data.message.extInfo)
            if (TextUtils.isEmpty(data.message.extInfo)) {
                return
            }
            var info: IMFeeErrorMessageBean? = null
            try {
                info = JsonUtils.fromJson(data.message.extInfo, IMFeeErrorMessageBean::class.java)
            } catch (e: Exception) {
                Logger.error("TextMessageViewHolder", e.message)
            }

            if (null != info) {
                if (info.gold > 0 && data.message.isSelf) {
                    // Same gate as showImFeeTips: the tip shows when no sender is stored or the
                    // stored one equals this sender. Stored "" shows the tip and stores this
                    // sender; a later message from a different sender then gets no tip.
                    if (TextUtils.isEmpty(showImFeeTipsTargetMsgId) ||
                        !TextUtils.isEmpty(showImFeeTipsTargetMsgId) && showImFeeTipsTargetMsgId.equals(data.message.sender)
                    ) {
                        holder.imFeeInfoContainer.visibility = View.VISIBLE
                        holder.imFeeInfoTV.text = AppEnv.getFormattedString(R.string.MessageNeedGoldCoinsFollowingFree, info.gold.toString() + "")
                        Logger.debug(
                            "TextMessageViewHolder",
                            "消息发起方,发送消息时金币不足;显示IM付费提示."
                        )
                        cacheShowImFeeTipsMsgId(data)
                    }
                }
            }
        } else {
            holder.imFeeInfoContainer.visibility = View.GONE
        }
        // The top title applies only to received messages and shows when not in review and
        // is_reply_cupid_match is set.
        if (!data.message.isSelf) {
            holder.topTitleTV.visibility =
                if (BizHelper.isAppNotInReview() && timCloudCustomData.is_reply_cupid_match) View.VISIBLE else View.GONE
            holder.topTitleTV.text = AppEnv.getString(R.string.CupidFindyouDestinedToday)
        }
        // The listener is attached whenever this point is reached, even if the container is
        // hidden; tapping opens the price setting screen.
        holder.imFeeInfoContainer.setOnClickListener {
            val context = holder.context
            ARouter.getInstance()
                .build("/biz/user/MyPriceSetting")
                .navigation(context)
        }

    }

    /**
     * Writes the sender only when the key is empty, so the first sender stored stays; nothing in
     * this class clears it.
     */
    private fun cacheShowImFeeTipsMsgId(data: T) {
        val showImFeeTipsTargetMsgId =
            SharedData.getInstance().getString("SHOW_MESSAGE_FEE_TIPS_TARGET_MSG_ID", "")
        Logger.debug("TextMessageViewHolder", "cacheShowImFeeTipsMsgId showImFeeTipsTargetMsgId=$showImFeeTipsTargetMsgId")
        if (TextUtils.isEmpty(showImFeeTipsTargetMsgId)) {
            if (data.message != null)
                SharedData.getInstance()
                    .putString("SHOW_MESSAGE_FEE_TIPS_TARGET_MSG_ID", data.message.sender)
        }
    }

    /**
     * True only when payment_info exists, is_first is set, the message is the user's own, and the
     * stored sender is empty or equal to this message's sender; false otherwise, including when
     * there is no custom data.
     */
    private fun showImFeeTips(data: T): Boolean {
        val timCloudCustomData = data.mTimCloudCustomData ?: return false
        val paymentInfo = timCloudCustomData.payment_info
        if (paymentInfo != null) {
            val showImFeeTipsTargetMsgId =
                SharedData.getInstance().getString("SHOW_MESSAGE_FEE_TIPS_TARGET_MSG_ID", "")
            Logger.debug("TextMessageViewHolder", "showImFeeTips showImFeeTipsTargetMsgId=$showImFeeTipsTargetMsgId")
            return paymentInfo.is_first && data.message.isSelf && (TextUtils.isEmpty(showImFeeTipsTargetMsgId)
                ||
                !TextUtils.isEmpty(showImFeeTipsTargetMsgId) &&
                showImFeeTipsTargetMsgId.equals(data.message.sender))
        }
        return false
    }

    private fun setupLongClickListener(holder: VH, data: T, position: Int) {
        // Returning true consumes the long press so no click follows it.
        onSetLongClickListener(holder, View.OnLongClickListener { v: View ->
            showPopupMenu(v, data, position)
            true
        })

    }

    /**
     * Delete and Copy are always offered; Resend only when isSendFail is set. Copy puts the
     * message summary on the clipboard, not the raw payload.
     */
    private fun showPopupMenu(v: View, message: JMTMessage, position: Int) {
        val popupMenu = PopupMenu(v.context, v)
        popupMenu.menu.add(0, DEL, 0, AppEnv.getString(R.string.common_delete))
        popupMenu.menu.add(0, COPY, 0, AppEnv.getString(R.string.chat_copy))
        if (message.isSendFail) {
            popupMenu.menu.add(0, RE_SEND, 0, AppEnv.getString(R.string.chat_resend))
        }
        popupMenu.setOnMenuItemClickListener { item: MenuItem ->
            when (item.itemId) {
                DEL -> deleteMsg(message, position)
                COPY -> copyToSystemClipboard(v.context, message.summary)
                RE_SEND -> resend(message, position)
            }
            true
        }
        popupMenu.show()
    }

    /**
     * The row is looked up by the message's current index in the adapter. The message is removed
     * before its row is dropped.
     */
    private fun deleteMsg(message: JMTMessage, position: Int) {
        message.remove()
        // indexOf compares with equals; if the message is no longer in the list it returns -1 and
        // no row is removed.
        val index = adapter.allItemData.indexOf(message)
        if (index >= 0) {
            adapter.removeRange(index, 1)
        }
    }

    private fun copyToSystemClipboard(context: Context, content: String?) {
        val clipboardManager = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The clip has a null label and plain-text content, which may be null.
        clipboardManager.setPrimaryClip(ClipData.newPlainText(null, content))
    }

    private fun resend(message: JMTMessage, position: Int) {
        // Posts the same event as tapping the error icon in showStatus.
        EventBus.post(ImPayloads.MessageHolder(message.message))
    }

    override fun onBindViewPayloadHolder(holder: VH, data: T, position: Int, key: PayloadKey): Boolean {
        // Only delegates; payload binds get no extra handling here.
        return super.onBindViewPayloadHolder(holder, data, position, key)
    }

    /**
     * Looks up the shared views once, when the holder is created. Every subclass layout must
     * contain these IDs, because a missing one puts null into a non-null property and throws; only
     * leftNickNameTV is nullable and may be absent.
     */
    abstract class BaseImViewHolder<T>(itemView: View) : ItemViewHolder<T>(itemView) {
        val context: Context = itemView.context
        val messageTimeTV: TextView = itemView.findViewById(R.id.tv_message_time)
        var imDiamondInfoContainer: LinearLayout = itemView.findViewById(R.id.ll_im_diamond_info_container)//返回钻石提示
        var imDiamondIconIV: ImageView = itemView.findViewById(R.id.iv_im_diamond) //钻石图标
        var imDiamondInfoTV: TextView = itemView.findViewById(R.id.tv_im_diamond_info)//钻石描述
        var imFeeInfoContainer: LinearLayout = itemView.findViewById(R.id.ll_im_fee_info_container) //IM付费提示布局
        var imFeeInfoTV: TextView = itemView.findViewById(R.id.tv_im_fee_info)//IM付费提示
        var topTitleTV: TextView = itemView.findViewById(R.id.tv_top_title) //显示丘比特信息
        var errorMsgContainer: FrameLayout = itemView.findViewById(R.id.flErrorMsgContainer)

        val leftAvatar: ImageView = itemView.findViewById(R.id.leftAvatar)
        val leftPrivilegeHeadView: PrivilegeHeadView = itemView.findViewById(R.id.leftPrivilegeHeadView)
        val rightAvatar: ImageView = itemView.findViewById(R.id.rightAvatar)
        val leftNickNameTV: TextView? = itemView.findViewById(R.id.leftNickNameTV)
        val rightPrivilegeHeadView: PrivilegeHeadView = itemView.findViewById(R.id.rightPrivilegeHeadView)
        var sendErrorIV: ImageView = itemView.findViewById(R.id.sendError)
        var sending: ProgressBar = itemView.findViewById(R.id.sending)
        var errorMsg: TextView = itemView.findViewById(R.id.error_msg)

        var leftUnRead: View = itemView.findViewById(R.id.left_unread)
    }

    // 通话页面中不跳转
    fun checkInVideoAudioActivity(context: Context, callback: (Boolean) -> Unit) {
        // Compares the activity's simple class name with the two call-screen constants. On a match
        // the callback is skipped; otherwise it runs with true, and contexts that are not an
        // Activity always run it.
        if (context is Activity) {
            val name = context.javaClass.simpleName
            if (name == JMImConstant.VIDEO_CALL_ACTIVITY_NAME || name == JMImConstant.AUDIO_CALL_ACTIVITY_NAME) {
                return
            }
        }
        callback(true)
    }
}
