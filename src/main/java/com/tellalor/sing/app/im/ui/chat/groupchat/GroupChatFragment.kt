/*
 * Group chat screen. It reads the group id, the name and the room-dialog flag from its arguments,
 * binds its views, then hands the group id to GroupChatViewModel. It attaches itself as the
 * ChatView that the model calls back. Incoming messages are converted by MessageFactory and added
 * to GroupChatAdapter's list. History batches go to the top of the list, and pull-to-refresh asks
 * the model for the next older page. The back button either posts a bus event for the room dialog
 * or finishes the activity.
 */
package com.tellalor.sing.app.im.ui.chat.groupchat

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.account.IUserProfile
import app.im.payload.ImPayloads
import app.log.Logger
import com.dalvenix.core.ui.baseview.BaseFragment
import com.dravivo.common.R
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.tellalor.sdk.im.interfaces.beans.IMMessage
import com.tellalor.sing.app.im.model.MessageFactory
import com.tellalor.sing.app.im.ui.chat.fragment.ChatView
import com.tellalor.sing.service.im.bean.JMTMessage
import com.tellalor.sing.service.im.bean.JMTextMessage
import com.tellalor.viewmodel.ViewModelHelper
import event.EventBus
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref
import pb.nano.JmFriendExt

/**
 * 群聊页面: the group's messages (GroupChatViewModel) above a text input. Shown in ChatActivity
 * for conversation type 2, or inside the room's chat dialog.
 */
class GroupChatFragment : BaseFragment(), ChatView {

    companion object {
        private const val GROUP_ID = "GROUP_ID"
        private const val GROUP_AVATAR_URL = "GROUP_INFO_AVATAR_URL"
        private const val GROUP_NAME = "GROUP_INFO_NAME"
        private const val IS_INVITED = "isInvited"
        private const val AT_SEQ_LIST = "GROUP_AT_INFO_SEQ_LIST"

        /**
         * Packs the parameters into the arguments bundle, so they survive the fragment being
         * recreated; initBefore reads the id, the name and the invited flag back from it.
         */
        @JvmStatic
        fun newInstance(
            groupId: String,
            groupAvatarUrl: String,
            groupName: String,
            isInvited: Boolean,
            clickedUids: ArrayList<String>
        ): GroupChatFragment {
            val fragment = GroupChatFragment()
            val args = Bundle()
            args.putString(GROUP_ID, groupId)
            args.putString(GROUP_AVATAR_URL, groupAvatarUrl)
            args.putString(GROUP_NAME, groupName)
            args.putBoolean(IS_INVITED, isInvited)
            args.putStringArrayList(AT_SEQ_LIST, clickedUids)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Empty until initBefore runs. The view model, the info screen and the group-info lookup all
     * take their group id from it.
     */
    private var mGroupId = ""
    private var mGroupName = ""
    // Opened from the room's chat dialog (an invite there) rather than as the activity's page.
    private var isShowInRoomDialog = false
    private var mViewModel: GroupChatViewModel? = null
    /**
     * Created in setView. Any adapter callback such as showMessage that runs before setView
     * throws, because the property is not yet initialised.
     */
    private lateinit var adapter: GroupChatAdapter
    private var recyclerView: RecyclerView? = null
    private var mRefreshLayout: SmartRefreshLayout? = null
    private var mInput: EditText? = null
    private var mSendBtn: TextView? = null
    private var mBackBtn: ImageView? = null
    private var mTitle: TextView? = null
    private var mInfoBtn: ImageView? = null

    override fun getContentViewId(): Int = R.layout.im_fragment_group_chat

    override fun getContainerViewId(): Int = 0

    override fun needCacheInMemory(): Boolean = false

    override fun isCanBackDrawView(): Boolean = false

    override fun onBackPressed(): Boolean = false

    /**
     * Missing arguments leave the defaults: an empty id and name, and not in a dialog.
     */
    override fun initBefore() {
        arguments?.let {
            mGroupId = it.getString(GROUP_ID) ?: ""
            mGroupName = it.getString(GROUP_NAME) ?: ""
            isShowInRoomDialog = it.getBoolean(IS_INVITED)
        }
    }

    /**
     * These are non-null casts: a missing id, or a view of another type, throws here. So once
     * findView returns, every field is set.
     */
    override fun findView() {
        recyclerView = findViewById(R.id.group_chat_list) as RecyclerView
        mRefreshLayout = findViewById(R.id.group_chat_refresh) as SmartRefreshLayout
        mInput = findViewById(R.id.group_chat_input) as EditText
        mSendBtn = findViewById(R.id.group_chat_send) as TextView
        mBackBtn = findViewById(R.id.group_chat_back) as ImageView
        mTitle = findViewById(R.id.group_chat_name) as TextView
        mInfoBtn = findViewById(R.id.group_chat_info) as ImageView
    }

    override fun setListener() {
        mSendBtn?.setOnClickListener { sendText() }
        mBackBtn?.setOnClickListener {
            // In the room dialog the dialog goes back to its list; as a page the activity closes.
            if (isShowInRoomDialog) {
                EventBus.post(ImPayloads.EmptyPayloadR())
            } else {
                activity?.finish()
            }
        }
        // the group's info: its members, invite and kick (GroupInfoDetailActivity reads the group id)
        mInfoBtn?.setOnClickListener {
            startActivity(Intent(requireContext(), GroupInfoDetailActivity::class.java).putExtra("CONVERSATION_ID", mGroupId))
        }
        // Pulling down loads the page of older messages before the first one shown.
        mRefreshLayout?.setEnableLoadMore(false)
        // The spinner stays until the model answers through showHistoryMessage or
        // noMoreHistoryMessages, which both call finishRefresh.
        mRefreshLayout?.setOnRefreshListener { mViewModel?.getMessage() }
    }

    /**
     * Order matters here. The adapter exists before the model attaches and starts, since starting
     * may lead to view callbacks that use adapter. The group id is set before start, so the model
     * works on this group.
     */
    override fun setView() {
        mTitle?.text = mGroupName
        adapter = GroupChatAdapter(requireContext())
        recyclerView?.layoutManager = LinearLayoutManager(requireContext())
        recyclerView?.adapter = adapter
        mViewModel = ViewModelHelper.getFragmentModel(this, GroupChatViewModel::class.java)
        mViewModel?.setGroupId(mGroupId)
        mViewModel?.attachView(this)
        mViewModel?.start()
        // the openers pass no name: the title takes the group's name from its info
        lifecycleScope.launch {
            // A failed or empty lookup leaves the title taken from the arguments. The coroutine
            // belongs to the fragment's lifecycle and is cancelled with it.
            mViewModel?.getGroupsInfo(listOf(mGroupId))?.getOrNull()?.firstOrNull()?.let { mTitle?.text = it.groupName }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        mViewModel?.onDestroy()
    }

    override fun showMessage(message: IMMessage?) {
        // A null message only refreshes the rows already shown.
        if (message == null) {
            adapter.notifyDataSetChanged()
            return
        }
        // A message that MessageFactory cannot convert (null result) is dropped.
        MessageFactory.createMessage(message)?.let { SetTimeAndRefreshAddAction(adapter, it, this).invoke() }
    }

    override fun showMessageAtFront(message: IMMessage?) {
        // A null message, or one MessageFactory cannot convert, is ignored; any other goes in at
        // position 0, above every row shown.
        MessageFactory.createMessage(message ?: return)?.let {
            adapter.dataList.add(0, it)
            adapter.notifyItemInserted(0)
        }
    }

    /**
     * The batch comes newest first; it is put above the rows shown, oldest at the top.
     */
    override fun showHistoryMessage(messages: List<JMTMessage>, start: Int, isAppendHead: Boolean) {
        // For example, the batch [m9, m8, m7] reversed is [m7, m8, m9], inserted at index 0. So m7
        // becomes the top row and m9 sits just above the old top row.
        adapter.dataList.addAll(0, messages.asReversed())
        adapter.notifyDataSetChanged()
        // Only a batch that is not a head append moves the list to its last row.
        if (!isAppendHead) {
            listViewScrollToBottom()
        }
        // Ends the pull-to-refresh spinner started by the refresh listener.
        mRefreshLayout?.finishRefresh()
    }

    override fun noMoreHistoryMessages() {
        mRefreshLayout?.finishRefresh()
        // Disabling refresh stops further pulls, since there is no older page to ask for.
        mRefreshLayout?.setEnableRefresh(false)
    }

    override fun updateMessage(message: IMMessage?) {
        val shown = Ref.ObjectRef<JMTMessage>()
        // Matches the wrapped IMMessage with ==, which is equals. An IMMessage not among the shown
        // rows is ignored.
        shown.element = adapter.dataList.firstOrNull { it.message == message } ?: return
        UpdateMessageAction(adapter, shown, this).invoke()
    }

    override fun removeItem(message: JMTMessage) {
        // indexOf uses equals; a message that is not shown changes nothing.
        val index = adapter.dataList.indexOf(message)
        if (index >= 0) {
            adapter.dataList.removeAt(index)
            adapter.notifyItemRemoved(index)
        }
    }

    override fun listViewScrollToBottom() {
        // With no rows there is no last position to scroll to.
        if (adapter.itemCount > 0) {
            recyclerView?.scrollToPosition(adapter.itemCount - 1)
        }
    }

    override fun sendText() {
        val text = mInput?.text?.toString() ?: ""
        // Empty input sends nothing. Whitespace-only text is not empty, so it is sent.
        if (TextUtils.isEmpty(text)) {
            return
        }
        mViewModel?.sendMessage(JMTextMessage(text).message)
        // The field is cleared right after the message goes to the model, before any send result
        // comes back.
        mInput?.setText("")
    }

    override fun sendQuickMsg(id: String, phrase: String) {
        // The phrase goes out as an ordinary text message, the same as typed text.
        mViewModel?.sendMessage(JMTextMessage(phrase).message)
    }

    override fun showDraft(draft: String?) {
        mInput?.setText(draft ?: "")
    }

    override fun hideChatSoftInput() {
        hideSoftInput()
    }

    override fun isInRoomDialog(): Boolean = isShowInRoomDialog

    /**
     * The page tag: "Room" inside the room dialog, "Im" otherwise.
     */
    override fun getShowInPage(): String = if (isShowInRoomDialog) "Room" else "Im"

    override fun onSendMessageFail(code: Int, reason: String?, message: IMMessage?) {
        Logger.info("GroupChatFragment", "send failed code=$code reason=$reason")
        // A failed send only logs and redraws the rows already shown, through the null case of
        // showMessage.
        showMessage(null)
    }

    override fun updateMsgReadStatus() {
        // A read-status change can touch any row, so the whole list redraws.
        adapter.notifyDataSetChanged()
    }

    // The group screen has only the text input: no voice, image, gift, call or quick-reply panel,
    // no greeting rooms and no single-chat follow state, so these ChatView calls change nothing here.
    override fun intoGreetRoom(uid: Long, roomId: Long, roomName: String?, giftId: Int) {}
    override fun hintUserFollowNotInRoom(uid: Long) {}
    override fun updateUserInfoView(imUserProfile: IUserProfile?) {}
    override fun deleteLocalMessageSuccess() {}
    override fun onGetChatPmsSud(res: JmFriendExt.QueryPrivateSettingRes?) {}
    override fun hideQuickReplyBox() {}
    override fun sendImage() {}
    override fun showGift() {}
    override fun showVoiceRecordView() {}
    override fun interruptVoiceRecord() {}
    override fun cancelRecordVoice() {}
    override fun showVoiceRecordTips(isShow: Boolean) {}
    override fun makeCall(isGroupChat: Boolean, video: Boolean) {}
    override fun onVisibilityChanged(visible: Boolean) {}
    override fun setFollowView(follow: Boolean) {}
    override fun onFriendShipChanged(isFriend: Boolean) {}
    override fun sending() {}
    override fun sendVoice() {}
    override fun audioChat() {}
}
