package com.tellalor.sing.app.im.ui.chat.fragment

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.im.payload.ImPayloads
import app.log.Logger
import app.model2.FriendSettingEvent
import com.dalsarel.image.glide.GlideLoader
import com.dalvenix.core.ui.Prompt
import com.dalvenix.core.ui.baseview.BaseFragment
import com.tellalor.sdk.im.interfaces.beans.IMMessage
import com.tellalor.sing.analytics.AnalyticsHelper
import com.tellalor.sing.app.im.ui.chat.VideoViewerDialog
import com.tellalor.sing.app.im.ui.chat.callback.JTEmojiVisibilityListener
import com.tellalor.sing.app.im.ui.chat.viewmodel.ChatFragmentViewModel
import com.tellalor.sing.app.me.personal.JMChatPersonalCardView
import com.tellalor.sing.service.app.JMPathData
import com.tellalor.sing.service.im.bean.JMCustomMessage
import com.tellalor.sing.service.im.bean.JMFriendBean
import com.tellalor.sing.service.im.bean.JMTMessage
import com.tellalor.sing.service.im.bean.JMTextMessage
import com.tellalor.sing.util.BizHelper
import com.dravivo.common.R
import com.dravivo.multiadapter.MultipleViewTypeAdapter
import bus.Subscribe
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import pb.nano.JmFriendExt

class ChatFragment : BaseFragment(), ChatView, JTEmojiVisibilityListener {
    
    private var recyclerView: RecyclerView? = null
    private lateinit var adapter: MultipleViewTypeAdapter
    private var imgBlackBtn: ImageView? = null
    private var mChatPersonalCardView: JMChatPersonalCardView? = null
    private var mContext: Context? = null
    private var imgMoreBtn: ImageView? = null
    var mTopPanel: FrameLayout? = null
    private var mTextInput: ChatInputLayout? = null
    private var followIv: ImageView? = null
    internal var mOpenType = 0
    internal var mViewModel: ChatFragmentViewModel? = null
    private var mAvatarIV: ImageView? = null
    @JvmField
    var mFriendBean: JMFriendBean? = null
    private var mPaused: Boolean = false
    private var mConversationType: Int? = null

    private var voiceFilePath: String? = null
    private var voiceDuration: Long = 0

    /**
     * The draft is written only once the input layout exists; an empty input saves null so any
     * earlier draft is cleared rather than left stale.
     */
    override fun onPause() {
        super.onPause()
        mTextInput?.let {
            if (it.currentInputString.isNotEmpty()) {
                val draft = JMTextMessage(it.currentInputString)
                mViewModel?.saveDraft(draft.message)
            } else {
                mViewModel?.saveDraft(null)
            }
        }
        mViewModel?.readMessages(
        )
        pauseVoice()
        mPaused = true // 在onResume中将mPaused改为false
    }

    override fun onResume() {
        super.onResume()

        mPaused = false
    }

    /**
     * Failure results are matched to the list by sender, not by message id, so the first item
     * whose message has the same sender is the one updated.
     */
    override fun onSendMessageFail(code: Int, desc: String, message: IMMessage?) {
        // throws if the adapter has not been set up yet
        adapter
        if (message == null) {
            return
        }
        val messageId: String = message.sender
        var index = -1
        for (i in adapter.allItemData.indices) {
            val o: Any = adapter.allItemData[i]
            if (o is JMTMessage) {
                if (o.message.sender == messageId) {
                    index = i
                    break
                }
            }
        }
        // No matching item leaves the list untouched and skips the refresh.
        if (index < 0) {
            return
        }
        // The found index is refreshed even when the code falls through to the empty branch.
        if (index < adapter.itemCount) {
            val item: Any = adapter.allItemData[index]
            val item1 = item as JMTMessage
            if (item1.message.sender == messageId) {
                when (code) {
                    // 80001 changes only the list item's desc; nothing is handed to the view
                    // model.
                    80001 -> {
                        item1.desc = getString(R.string.chat_content_bad)
                    }
                    // 120002 sets priority on the message object only, without passing it to the
                    // view model.
                    120002 -> {
                        message.priority = 120002
                    }
                    // 120001, 120003 and 20006 all end as priority 120003 with the text from
                    // getErrorMsg, and both values go to the view model.
                    120001, 120003 -> {
                        message.priority = 120003
                        message.localCustomString = getErrorMsg(code, desc)
                        mViewModel?.setLocalCustomNumber(
                                message,
                                message.priority
                        )
                        mViewModel?.setLocalCustomString(
                                message,
                                message.localCustomString
                        )
                    }
                    20006 -> {
                        message.priority = 120003
                        message.localCustomString = getErrorMsg(code, desc)
                        mViewModel?.setLocalCustomNumber(
                                message,
                                message.priority
                        )
                        mViewModel?.setLocalCustomString(
                                message,
                                message.localCustomString
                        )
                    }
                    // For 120009 the priority becomes 120009, and the recharge flow runs, only
                    // when BizHelper.isAppNotInReview; desc is stored as given either way. 120008
                    // instead takes priority 120003, error text and msgStatus 3.
                    120008, 120009 -> {
                        if (code == 120009) {
                            if (BizHelper.isAppNotInReview) {
                                insufficientCoinsAndRecharge()
                                message.priority = 120009
                            }
                            message.localCustomString = desc
                        } else {
                            message.priority = 120003
                            message.localCustomString = getErrorMsg(code, desc)
                            message.msgStatus = 3
                        }
                        mViewModel?.setLocalCustomNumber(
                                message,
                                message.priority
                        )
                        mViewModel?.setLocalCustomString(
                                message,
                                message.localCustomString
                        )
                    }
                    6011 -> {
                        Prompt.showDefault(getString(R.string.im_error_low_version))
                    }
                    else -> {
                    }
                }
            }
            adapter.notifyItemChanged(index)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSubUserChange(event: FriendSettingEvent) {
        // The cached own setting is keyed per uid, e.g. "42_myself_chat_pms", defaulting to 1. An
        // empty options list or a non-Int cache value throws and is caught here, so no update is
        // shown.
        if (event.type == 5) { // 私聊新设置 我的私聊权限
            try {
                val myChatPms = com.blankj.utilcode.util.SPUtils.getInstance()
                    .getInt("${BizHelper.myUid}_myself_chat_pms", 1)
                Logger.debugMessage("get cache myChatPms:$myChatPms")
                val res = JmFriendExt.QueryPrivateSettingRes()
                res.privateOptions = event.options[0]
                res.myOptions = myChatPms as Int
                onGetChatPmsSud(res)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onSupportVisible() {
        super.onSupportVisible()
        AnalyticsHelper.trackIMPrivateChatExpose()
    }

    /**
     * 私信里聊天的用户改名让私信页面实时生效
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserChangeNameEvent(event: ImPayloads.RoomIdHolder?) {
        if (event == null) return
        val uid: Long = event.roomId
        // roomId is compared against the open friend's id; events for other users are ignored.
        if (mFriendBean != null && uid == mFriendBean?.id) {
            updateChangeName()
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Without a friend bean the personal card stays unbound.
        val jMFriendBean = mFriendBean ?: return
        mChatPersonalCardView?.setFriend(jMFriendBean)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onViewImageEvent(event: ImPayloads.ViewImageEvent) {
        Logger.infoMessage("WOOHOO_IM---onViewImageEvent")
        throw NullPointerException()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onViewVideoEvent(event: ImPayloads.VideoMessageBundle) {
        Logger.infoMessage("WOOHOO_IM---onViewVideoEvent")
        // A negative count or an empty video list is ignored. Voice playback is paused before the
        // viewer opens so the two do not play together.
        if (event.count < 0 || event.videoList.size <= 0) return
        pauseVoice()

        val videoViewer: VideoViewerDialog = VideoViewerDialog.newInstance(event.count, event.videoList, event.messageList)
        videoViewer.show(childFragmentManager, "VideoViewerDialog")
    }

    override fun sendQuickMsg(content: String, id: String) {
        val message = JMTextMessage(content)
        mViewModel?.apply {
            // 自定义消息类型
            val imMessage: IMMessage = message.getMessage()
            // Yields customData such as {"custom_type":1,"custom_content":"abc"}; with no view
            // model nothing is sent.
            val json = JSONObject()
            json.put("custom_type", 1)
            json.put("custom_content", id)
            imMessage.customData = json.toString()

            sendMessage(imMessage)
        }
    }

    override fun sendVoice() {
        // Needs both a non-empty path and a positive duration. Running in lifecycleScope cancels
        // the send if the fragment lifecycle is destroyed.
        if (!TextUtils.isEmpty(voiceFilePath) && voiceDuration > 0) {
            lifecycleScope.launch {
                realSendVoice()
            }
        }
    }

    override fun sending() {
        // Typing notices go out only for conversation type V2TIM_C2C (0); a null type sends
        // nothing.
        if (mConversationType != null && mConversationType == V2TIM_C2C) {
            val message = JMCustomMessage(JMCustomMessage.Type.TYPING)
            mViewModel!!.sendOnlineMessage(message.message)
        }
    }

    override fun setFollowView(follow: Boolean) {
        // 2 means followed, 1 not followed.
        mOpenType = if (follow) 2 else 1
        setFollowButton()
    }

    override fun setListener() {
        imgBlackBtn?.setOnClickListener {
            onBlackBtnClick(this, it)
        }
        imgMoreBtn?.setOnClickListener {
            onMoreBtnClick(this, it)
        }
        recyclerView?.itemAnimator = null
        recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Scroll steps within -8..8 pixels leave the panel as it is; larger downward steps
                // hide it, larger upward steps show it.
                if (dy > 8) {
                    mTopPanel?.visibility = View.GONE
                } else if (dy < -8) {
                    mTopPanel?.visibility = View.VISIBLE
                }
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
            }
        })

        followIv?.setOnClickListener {
            onFollowClick(this, it)
        }
        val friendBean = mFriendBean ?: return
        setUserIcon(friendBean.iconPath, mAvatarIV, mContext)
    }

    fun setUserIcon(avatarUrl: String?, userIconIV: ImageView?, context: Context?) {
        GlideLoader.loadCircleAvatar(userIconIV, JMPathData.getHeadImgUrl(avatarUrl), R.mipmap.skin_ic_default_round_dark_head)
    }

    companion object {
        private val V2TIM_C2C = 0

    }
}
