package com.tellalor.sing.app.im.ui.chat.fragment

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.text.style.DynamicDrawableSpan
import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.dalsarel.core.ResourceTool
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.dalvenix.core.ui.baseview.BaseFragment
import com.tencent.imsdk.v2.V2TIMConversation
import com.tellalor.base.kt.runOnUi
import com.tellalor.sdk.im.interfaces.beans.IMMessage
import com.tellalor.sing.app.im.model.MessageFactory
import com.tellalor.sing.app.im.ui.chat.callback.JTEmojiVisibilityListener
import com.tellalor.sing.app.im.ui.chat.viewholder.CallRecommendTipViewHolder
import com.tellalor.sing.app.im.ui.chat.viewholder.CommonCustomMessageTipsViewHolder
import com.tellalor.sing.app.im.ui.chat.viewholder.GiftMessageViewHolder
import com.tellalor.sing.app.im.ui.chat.viewholder.GroupChatInviteViewHolder
import com.tellalor.sing.app.im.ui.chat.viewholder.GuildInviteMessageViewHolder
import com.tellalor.sing.app.im.ui.chat.viewholder.H5ContentMessageViewHolder
import com.tellalor.sing.app.im.ui.chat.viewholder.ImageMessageViewHolder
import com.tellalor.sing.app.im.ui.chat.viewholder.PayImageMessageViewHolder
import com.tellalor.sing.app.im.ui.chat.viewholder.PayVideoMessageViewHolder
import com.tellalor.sing.app.im.ui.chat.viewholder.RepliedAndGainedDiamondMessageVB
import com.tellalor.sing.app.im.ui.chat.viewholder.ReplyGainDiamondExpiredMessageVB
import com.tellalor.sing.app.im.ui.chat.viewholder.RoomInviteMessageViewHolder
import com.tellalor.sing.app.im.ui.chat.viewholder.SudGameInviteMessageViewHolder
import com.tellalor.sing.app.im.ui.chat.viewholder.TextMessageViewHolder
import com.tellalor.sing.app.im.ui.chat.viewholder.VideoCallMessageViewHolder
import com.tellalor.sing.app.im.ui.chat.viewholder.VideoMessageViewHolder
import com.tellalor.sing.app.im.ui.chat.viewholder.VoiceCallMessageViewHolder
import com.tellalor.sing.app.im.ui.chat.viewholder.VoiceMessageViewHolder
import com.tellalor.sing.app.im.ui.chat.viewmodel.ChatFragmentViewModel
import com.tellalor.sing.app.im.weight.refreshView.JGSJustLoadHeader
import com.tellalor.sing.app.widgets.expression.JMEmojiWidget
import com.tellalor.sing.service.im.bean.JMCustomMessage
import com.tellalor.sing.service.im.bean.JMFriendBean
import com.tellalor.sing.service.im.bean.JMTMessage
import com.tellalor.sing.service.im.bean.JMTextMessage
import com.tellalor.sing.service.im.function.FriendFunction
import com.tellalor.sing.service.user.IJMUserService
import com.tellalor.sing.widget.ImVoiceRecordView
import com.dravivo.common.R
import com.dravivo.multiadapter.MultipleViewTypeAdapter
import com.dravivo.multiadapter.policy.RegularFrequencyPolicy
import service.ServiceLocator
import app.log.Logger
import eventbus.EventBus
import kotlinx.coroutines.launch
import org.json.JSONObject
import pb.nano.JmFriendExt

class ChatFragment : BaseFragment(), ChatView, JTEmojiVisibilityListener {

    private var recyclerView: RecyclerView? = null
    private var mRefreshLayout: SmartRefreshLayout? = null
    private var mVoiceRecordView: ImVoiceRecordView? = null
    private var mContext: Context? = null
    private var mTextInput: ChatInputLayout? = null
    private var emojiWidget: JMEmojiWidget? = null
    private lateinit var adapter: MultipleViewTypeAdapter
    private var mConversationType: Int? = null
    @JvmField
    var mFriendBean: JMFriendBean? = null
    private var isFriend = false
    private var voiceFilePath: String? = null
    private var voiceDuration = 0L
    var mViewModel: ChatFragmentViewModel? = null
    private var titleTx: TextView? = null

    /**
     * Bound to the main looper so that resetTitle touches the title view on the UI thread.
     */
    private var mHandler: Handler = Handler(Looper.getMainLooper())
    private val resetTitle: Runnable = Runnable { setTitleName() }

    companion object {

        private val V2TIM_C2C = V2TIMConversation.V2TIM_C2C
    }


    @SuppressLint("ClickableViewAccessibility")
    override fun setView() {
        EventBus.register(this)

        initViewModel()

        mViewModel?.readMessages() // 标记已读

        // Gift config is not requested when the chat is shown inside a room dialog.
        if (!isInRoomDialog()) {
            mViewModel?.reqGiftConfig() // 请求gift配置
        }
        Logger.infoFormatted(
            "WOOHOO_IM",
            "activity = %s ChatFragment onCreate friendBean= %s",
            mContext!!.javaClass.simpleName,
            mFriendBean
        )

        mTextInput?.attach(this, emojiWidget)

        // Pull-down is the only paging gesture. It loads older messages, load-more is off, and the
        // content ignores touches while a load runs.
        mRefreshLayout?.setRefreshHeader(JGSJustLoadHeader(mActivity))
        mRefreshLayout?.setEnableScrollContentWhenRefreshed(false)
        mRefreshLayout?.setDisableContentWhenRefresh(true)
        mRefreshLayout?.setEnableLoadMore(false)
        // The layout is reversed, so index 0 is the bottom row and holds the newest message.
        // appendFirst followed by scrollToPosition(0) therefore shows a new message at the bottom,
        // and allItemData[0] is the latest message already on screen.
        val manager = LinearLayoutManager(this.mActivity, RecyclerView.VERTICAL, true)
        // With stackFromEnd, a short conversation sits against the input area instead of the top
        // of the screen.
        manager.stackFromEnd = true
        recyclerView?.layoutManager = manager
        (recyclerView!!.itemAnimator as SimpleItemAnimator?)!!.supportsChangeAnimations = false
        // The animator is removed entirely, so inserts and changes are never animated. Setting
        // supportsChangeAnimations on the line above has no effect after this.
        recyclerView?.itemAnimator = null

        //注册itemBinder
        adapter = MultipleViewTypeAdapter.Builder().ofFragment(this)
            .addItemViewBinder(TextMessageViewHolder(mFriendBean))
            .addItemViewBinder(GiftMessageViewHolder(mFriendBean))
            .addItemViewBinder(GroupChatInviteViewHolder(mFriendBean))
            .addItemViewBinder(ImageMessageViewHolder(mFriendBean))
            .addItemViewBinder(VideoMessageViewHolder(mFriendBean))
            .addItemViewBinder(VoiceMessageViewHolder(mFriendBean))
            .addItemViewBinder(VideoCallMessageViewHolder(mFriendBean))
            .addItemViewBinder(VoiceCallMessageViewHolder(mFriendBean))
            .addItemViewBinder(RoomInviteMessageViewHolder(mFriendBean))
            .addItemViewBinder(GuildInviteMessageViewHolder(mFriendBean))
            .addItemViewBinder(SudGameInviteMessageViewHolder(mFriendBean))
            .addItemViewBinder(PayImageMessageViewHolder(mFriendBean))
            .addItemViewBinder(PayVideoMessageViewHolder(mFriendBean))
            .addItemViewBinder(RepliedAndGainedDiamondMessageVB())
            .addItemViewBinder(ReplyGainDiamondExpiredMessageVB())
            .addItemViewBinder(CommonCustomMessageTipsViewHolder())
            .addItemViewBinder(CallRecommendTipViewHolder(mFriendBean))
            .addItemViewBinder(H5ContentMessageViewHolder(mFriendBean))
            .refreshPolicy(RegularFrequencyPolicy(100))
            .build()

        recyclerView?.adapter = adapter

        mRefreshLayout?.setOnRefreshListener {
            // Each pull requests the next page of older messages for this friend's id.
            mViewModel?.nextMessage(mFriendBean?.id)
        }

        // The title is set here only for one-to-one conversations.
        if (mConversationType == V2TIM_C2C) {
            setTitleName()
        }

        mViewModel?.start()

        mVoiceRecordView?.bindVoiceMessageCallback(object : ImVoiceRecordView.VoiceRecordCallback {
            override fun onVoiceRecordSuccess(path: String, recordDuration: Long) {
                voiceFilePath = path
                voiceDuration = recordDuration
                // A voice clip is sent as soon as recording succeeds. Recording failures are
                // ignored.
                sendVoice()
            }

            override fun onVoiceRecordFail() {
            }
        })

        mTextInput?.setEmojiVisibleListener(this)
        mFriendBean?.let { friendBean ->
            lifecycleScope.launch {
                // Without a view model, no relation lookup happens and the follow view and
                // limitation notice stay unset.
                val model = mViewModel ?: return@launch
                model.isFollowed(
                    model.myUID,
                    friendBean.id
                ).getOrNull()?.let { jmGetFriendRelRes ->
                    val followed =
                        jmGetFriendRelRes.friendType == 1 || jmGetFriendRelRes.friendType == 2
                    if (jmGetFriendRelRes.friendType == 2) {// 判断是否是朋友
                        isFriend = true
                    } else {
                        model.getChatPms(mFriendBean!!.id)
                    }
                    setFollowView(followed)
                    showImChatLimitationNotice(jmGetFriendRelRes.friendType == 2)
                }
            }
        }

        mTextInput?.initQuickReplay()

        (mFriendBean as? JMFriendBean.SimpleBean)?.takeIf { it.isNeedGreet }?.let {
            val req = JmFriendExt.NewGreetTaskReq().apply {
                anchorId = it.id
            }
            Logger.info("WOOHOO_IM", "request NewGreetTaskReqFun===")
            object : FriendFunction.NewGreetTaskReqFun(req) {}.execute()
        }

        (arguments?.getSerializable("FriendBean") as? JMFriendBean.SimpleBean)?.takeIf { it.isNeedHello }
            ?.let {
                val message: JMTMessage = JMTextMessage(getString(R.string.hello))
                mViewModel?.let { model ->
                    val sendMsg = message.message
                    // The hello text carries custom_type 3 in its customData, which sets it apart
                    // from typed text.
                    sendMsg.customData = JSONObject().put("custom_type", 3).toString()
                    model.sendMessage(sendMsg)
                }
            }
        if (ServiceLocator.getService(IJMUserService::class.java).canShowIMQuickReplyTool()) {
            initQuickReplyBox()
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            // 整个窗口不参与自动填充
            requireActivity().window.decorView.importantForAutofill =
                View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS;
        }

        setupChatActivities()


    }

    override fun showDraft(draftContent: String?) {
        draftContent?.let { draft ->
            mTextInput?.let {
                it.appendDraft(
                    JMTextMessage.getString(
                        draft, mContext, ResourceTool.dp2px(33f), DynamicDrawableSpan.ALIGN_BASELINE
                    )
                )
            }
        }
    }

    override fun showMessage(messageInfo: IMMessage?) {
        Logger.debug("ChatFragment", "showMessage")
        // A null message only refreshes the rows already in the adapter.
        if (messageInfo == null) {
            adapter.notifyDataSetChanged()
            return
        }

        MessageFactory.createMessage(messageInfo)?.let { message ->

            if (message is JMCustomMessage) {
                // 自定义的消息
                when (message.type) {
                    // Each TYPING message restarts the 3000 ms timer. Because the pending reset is
                    // removed first, only one reset is ever queued, and the title goes back 3 s
                    // after the last TYPING.
                    JMCustomMessage.Type.TYPING -> {
                        titleTx?.text = getString(R.string.chat_typing)
                        mHandler.removeCallbacks(resetTitle)
                        mHandler.postDelayed(resetTitle, 3000)
                    }
                    // END restores the title at once and cancels any queued reset, so a late reset
                    // cannot overwrite it.
                    JMCustomMessage.Type.END -> {
                        setTitleName()
                        mHandler.removeCallbacks(resetTitle)
                    }
                    // CLEAR_MESSAGE adds no row to the list.
                    JMCustomMessage.Type.CLEAR_MESSAGE -> {

                    }
                    else -> setTimeAndRefresh(message)
                }
            } else {
                setTimeAndRefresh(message)
            }
        }
    }

    override fun showMessageAtFront(messageInfo: IMMessage?) {
        if (messageInfo == null) {
            adapter.notifyDataSetChanged()
            return
        }

        MessageFactory.createMessage(messageInfo)?.let { message ->
            if (adapter.allItemData.size == 0) {
                message.setHasTime(null)
            } else {
                // The time header is decided by comparing against the newest existing row. An
                // empty list passes null.
                message.setHasTime(adapter.allItemData[0] as JMTMessage)
            }
            // The insert and the scroll are posted to the UI thread through runOnUi.
            runOnUi {
                adapter.appendFirst(message) { recyclerView?.scrollToPosition(0) }
            }
        }
    }

    /**
     * This follows the same steps as showMessageAtFront: the time header is set against the newest
     * row, then the message is inserted at the bottom.
     */
    fun showMessageWhenIMGiftFailed(messageInfo: IMMessage?) {
        if (messageInfo == null) {
            adapter.notifyDataSetChanged()
            return
        }

        MessageFactory.createMessage(messageInfo)?.let { message ->
            if (adapter.allItemData.size == 0) {
                message.setHasTime(null)
            } else {
                message.setHasTime(adapter.allItemData[0] as JMTMessage)
            }
            runOnUi {
                adapter.appendFirst(message) { recyclerView?.scrollToPosition(0) }
            }
        }
    }
}
