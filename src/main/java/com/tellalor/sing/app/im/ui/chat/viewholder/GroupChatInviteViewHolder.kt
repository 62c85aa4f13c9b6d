/*
 * Shows group-chat invite messages in the IM chat list and lets the user join the invited group
 * from the message. dataCouldBind accepts only invite messages whose element type is 2 and that
 * carry an invite bean. Binding reads a joined flag from the message's customData JSON, shows
 * either the left or the right invite view, and wires its join button. A successful join resets
 * two stored group flags for the current user and posts an event with the group's details. It then
 * writes isJoin=true back into the message through updateCloudCustomData and switches the view to
 * its joined state on the UI thread.
 */
package com.tellalor.sing.app.im.ui.chat.viewholder

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import app.im.ImContext
import app.im.payload.ImPayloads
import app.init.AppEnv
import app.log.Logger
import app.service.ServiceLocator
import callback.AbstractListener
import com.dalsarel.data.SharedData
import com.tellalor.base.kt.getAppScope
import com.tellalor.base.kt.runOnUi
import com.tellalor.sdk.im.WhaleImSdk
import com.tellalor.sdk.im.interfaces.beans.IMCustomElement
import com.tellalor.sdk.im.interfaces.beans.IMMessage
import com.tellalor.sing.service.im.bean.GroupChatInviteMessage
import com.tellalor.sing.service.im.bean.JMFriendBean
import com.tellalor.sing.service.im.imElem.GroupChatInviteBean
import com.tellalor.sing.service.im.imElem.GroupChatInviteCloudCustomData
import com.tellalor.sing.service.user.IJMUserService
import com.tellalor.sing.util.JsonUtils
import com.tellalor.sing.widget.im.GroupChatInviteMessageView
import com.dravivo.common.R
import event.EventBus
import imcallback.ReadStatusCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import toast.ToastUtil

/**
 * The friend bean is only handed to the base class; this holder keeps no state of its own between
 * binds.
 */
class GroupChatInviteViewHolder(bean: JMFriendBean?) :
    BaseImMessageViewHolder<GroupChatInviteMessage, GroupChatInviteViewHolder.ViewHolder>(bean) {
    companion object {
        const val TAG = "GroupChatInviteViewHolder"
        val ITEM_LAYOUT_ID = R.layout.item_im_groupchat_invite_message
    }

    /**
     * Navigation does not happen here: the method only posts an event carrying groupId, icon and
     * name, in that order.
     */
    fun gotoGroupChat(bean: GroupChatInviteBean) {
        EventBus.post(ImPayloads.TripleStringInfo(bean.groupId, bean.icon, bean.name))

    }

    /**
     * Nothing happens when the message has no invite bean. A null view still lets the flags, event
     * and customData update go through; only the on-screen joined state is skipped.
     */
    private fun onJoinGroupChat(message: GroupChatInviteMessage, view: GroupChatInviteMessageView?) {
        val mGroupChatInviteBean = message.mGroupChatInviteBean
        if (mGroupChatInviteBean != null) {

            ServiceLocator.getService(ImContext::class.java).iImBasicMgr.messageMgr
                .sendSystemNotice(mGroupChatInviteBean.groupId, "", object :
                    ReadStatusCallback {
                    override fun onError(code: Int, errorMessage: String?) {
                        Logger.error(
                            TAG,
                            "joinGroupChat 失败, groupId=" + mGroupChatInviteBean.groupId + ", code=" + code + ", errorMessage=" + errorMessage
                        )
                        // Uses the SDK's error text when present, otherwise the generic failure
                        // string.
                        val message = errorMessage ?: AppEnv.getString(R.string.ToastPrompt_Failed)
                        ToastUtil.show(message)
                    }

                    override fun onSuccess() {
                        Logger.debug(TAG, "joinGroupChat 成功")
                        val userService = ServiceLocator.getService(
                            IJMUserService::class.java
                        )
                        val userSession = userService.userSession
                        val profile = userSession?.masterProfile
                        // Without a session or profile the id stays 0. The keys then end in "_0",
                        // e.g. "IS_KICKED_OUT_GROUP__g1_0" for group g1, so they do not match the
                        // flags of a signed-in user.
                        var myUserId = 0L
                        if (userSession != null && profile != null) {
                            myUserId = profile.id
                        }
                        // Clear the kicked-out and dismissed flags stored for this group and user
                        SharedData.getInstance()
                            .putBoolean("IS_KICKED_OUT_GROUP__" + mGroupChatInviteBean.groupId + "_" + myUserId, false)
                        SharedData.getInstance()
                            .putBoolean("IS_GROUP_DISMISSED__" + mGroupChatInviteBean.groupId + "_" + myUserId, false)
                        gotoGroupChat(mGroupChatInviteBean)
                        updateCloudCustomData(
                            message.message,
                            GroupChatInviteCloudCustomData(true)
                        )
                        ToastUtil.show(AppEnv.getString(R.string.ToastPrompt_Done))
                        // The view is touched only inside runOnUi, because this callback gives no
                        // guarantee about which thread it runs on.
                        runOnUi {
                            view?.onJoinGroupSuccess()
                        }
                    }
                })

        }
    }

    override fun dataCouldBind(anyData: Any): Boolean {
        val message = anyData as? GroupChatInviteMessage
        // Anything that is not a GroupChatInviteMessage, has a different element type, or has a
        // null invite bean returns false.
        if (message != null && message.message.element.type == 2) {
            val bean = message.mGroupChatInviteBean
            return bean != null
        }
        return false
    }

    override fun areContentsTheSame(
        oldItem: GroupChatInviteMessage,
        newItem: GroupChatInviteMessage
    ): Boolean {
        // Both casts throw ClassCastException if an element is not an IMCustomElement.
        var oldCustomElement: IMCustomElement = oldItem.message.element as IMCustomElement
        var newCustomElement: IMCustomElement = newItem.message.element as IMCustomElement
        // customData is compared so that writing isJoin makes the row rebind. The byte arrays use
        // contentEquals because == on arrays compares references.
        return oldItem.message.sender == newItem.message.sender
                && oldItem.desc == newItem.desc
                && oldItem.message.customData == newItem.message.customData
                && oldItem.message.priority == newItem.message.priority
                && oldItem.message.extInfo == newItem.message.extInfo
                && oldItem.status == newItem.status
                && oldCustomElement.desc == newCustomElement.desc
                && oldCustomElement.data.contentEquals(newCustomElement.data)

    }

    override fun areItemsTheSame(
        oldItem: GroupChatInviteMessage,
        newItem: GroupChatInviteMessage
    ): Boolean {
        // Identity rests on the sender alone, so two invites from one sender count as the same
        // item and differ only through areContentsTheSame.
        return oldItem.message.sender == newItem.message.sender
    }

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        return ViewHolder(inflate(parent, ITEM_LAYOUT_ID))
    }

    override fun onDispatchBindViewHolder(viewHolder: ViewHolder, data: GroupChatInviteMessage, position: Int) {
        var isJoin = false
        // Empty or null customData, a null parse result and a parse exception all leave isJoin
        // false, so the button shows as not joined.
        if (!TextUtils.isEmpty(data.message.customData)) {
            try {
                Logger.debug(TAG, "cloudCustomData数据:" + data.message.customData)
                val cloudCustomData =
                    JsonUtils.fromJson(data.message.customData, GroupChatInviteCloudCustomData::class.java)
                if (cloudCustomData != null) {
                    isJoin = cloudCustomData.isJoin
                }
            } catch (e: Exception) {
                isJoin = false
                Logger.error(TAG, "解析cloudCustomData报错:" + e.message)
            }
        }

        // Visibility follows isSelfFlag, while updateViews below receives data.isSelf(). The
        // hidden side is set to GONE, so it takes no layout space.
        val groupChatInviteMessageView = if (!data.message.isSelfFlag) {
            viewHolder.leftGroupChatInviteMessageView.visibility = View.VISIBLE
            viewHolder.rightGroupChatInviteMessageView.visibility = View.GONE
            viewHolder.leftGroupChatInviteMessageView
        } else {
            viewHolder.leftGroupChatInviteMessageView.visibility = View.GONE
            viewHolder.rightGroupChatInviteMessageView.visibility = View.VISIBLE
            viewHolder.rightGroupChatInviteMessageView
        }
        val bean = data.mGroupChatInviteBean
        groupChatInviteMessageView.updateViews(bean, data.isSelf(), isJoin)
        // The listener is set again on every bind, so a recycled row captures the current message
        // and view, not the ones from an earlier bind.
        groupChatInviteMessageView.setJoinGroupBtnListener {
            onJoinGroupChat(data, groupChatInviteMessageView)
        }
    }

    /**
     * Both sides get the listener because either one may be the visible view after binding.
     */
    override fun onSetLongClickListener(holder: ViewHolder, onLongClickListener: View.OnLongClickListener) {
        holder.leftGroupChatInviteMessageView.setOnLongClickListener(onLongClickListener)
        holder.rightGroupChatInviteMessageView.setOnLongClickListener(onLongClickListener)
    }

    /**
     * The work runs in the app-wide scope on the IO dispatcher, so it continues after the row is
     * recycled. Any exception is only logged.
     */
    fun updateCloudCustomData(message: IMMessage, cloudCustomData: GroupChatInviteCloudCustomData) {
        getAppScope().launch(Dispatchers.IO) {
            try {
                // The passed message is changed in memory before the server call and is not
                // restored if modifyMessage reports an error.
                message.setCustomData(JsonUtils.toJson(cloudCustomData))
                val imMessageService = WhaleImSdk.getImService()
                imMessageService.modifyMessage(message)
                    .enqueue(object : AbstractListener<IMMessage>() {
                        override fun onSuccess(result: IMMessage?) {
                            Logger.info("GroupChatInviteMessage", "modifyMessage成功")
                        }

                        override fun onError(code: Int, msg: String?) {
                            Logger.error("GroupChatInviteMessage", "modifyMessage失败:code=$code, $msg")
                        }

                        override fun onProgress(progress: Int) {
                        }

                    })

            } catch (e: Exception) {
                Logger.error("GroupChatInviteMessage", e.message)
            }
        }

    }

    /**
     * Both invite views are looked up once, when the row's view holder is created.
     */
    class ViewHolder(itemView: View) :
        BaseImMessageViewHolder.BaseImViewHolder<GroupChatInviteMessage>(itemView) {
        val leftGroupChatInviteMessageView: GroupChatInviteMessageView =
            itemView.findViewById(R.id.leftGroupChatInviteMessageView)
        val rightGroupChatInviteMessageView: GroupChatInviteMessageView =
            itemView.findViewById(R.id.rightGroupChatInviteMessageView)
    }
}
