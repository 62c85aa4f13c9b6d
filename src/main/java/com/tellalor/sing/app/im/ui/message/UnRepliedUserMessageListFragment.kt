/*
 * Shows a list of conversations kept in an UnlockedUserMessageAdapter and fed by an
 * UnRepliedUserMessageViewModel. The list changes through three LiveData observers: a full list
 * replacement, a single-item update and a removal by position. setView reads the dialog flag,
 * builds the adapter, then attaches the observers before asking the view model for data. Taps open
 * a chat, either as a ChatFragment posted on the event bus when shown in a dialog or as
 * ChatActivity through the router. Long presses lead to a two-step delete, avatar taps follow a
 * friend into a room or open a profile, and IMUnlockEvent removes a row; onDestroyView undoes the
 * observers, the adapter and the bus registration.
 */
package com.tellalor.sing.app.im.ui.message

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.NavCallback
import app.router.RouterHelper
import app.init.AppEnv
import app.web.config.WebUrlProvider
import app.log.Logger
import app.service.ServiceLocator
import app.room.RoomNavigator
import app.im.ImContext
import app.friend.ChatManager
import app.im.payload.ImPayloads
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener
import com.renvovia.basic.Ret
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.dalvenix.core.ui.Prompt
import com.dalvenix.core.ui.baseview.BaseFragment
import com.tellalor.base.kt.singleClick
import com.tellalor.sdk.im.interfaces.beans.IMConversation
import com.tellalor.sing.analytics.AnalyticsHelper
import com.tellalor.sing.app.im.ui.chat.fragment.ChatFragment
import com.tellalor.sing.app.widgets.WrapContentLinearLayoutManager
import com.tellalor.sing.app.widgets.dialog.NormalTipDialog
import com.tellalor.sing.app.widgets.headFooters.JMSRefreshHeader
import com.tellalor.sing.service.im.bean.JMFriendBean
import com.tellalor.sing.service.im.bean.JMFriendItem
import com.tellalor.sing.service.im.bean.JMImConstant
import com.tellalor.sing.service.room.RoomComponentProvider
import com.tellalor.sing.service.user.event.IMUnlockEvent
import com.tellalor.sing.util.LocaleHelper
import com.tellalor.sing.util.StatusBarUtils
import com.tellalor.sing.util.TextUtil
import com.tellalor.sing.util.ToastUtils
import com.dravivo.common.R
import com.scwang.smartrefresh.layout.api.RefreshHeader
import com.scwang.smartrefresh.layout.api.RefreshLayout
import org.greenrobot.eventbus.Subscribe
import toast.ToastUtil
import org.greenrobot.eventbus.ThreadMode
import pb.nano.JmFriendExt
import event.EventBus
import router.Router
import kotlinx.coroutines.launch

class UnRepliedUserMessageListFragment : BaseFragment(), UnlockedUserMessageAdapter.OnItemClickListener {

    private val TAG = "UnRepliedUserMessageListFragment"
    private var backBtn: View? = null
    /**
     * Built directly on first access rather than through a ViewModelProvider, so each fragment
     * instance owns its own view model. onDestroyView calls its onDestroy.
     */
    private val mViewModel by lazy { UnRepliedUserMessageViewModel() }

    private var titleTV: TextView? = null
    /**
     * Read from the "KEY_SHOW_IN_DIALOG" argument in setView. When true, back, chat opening and
     * profile navigation go through event-bus payloads or are skipped, instead of finishing or
     * starting activities.
     */
    private var isShowInDialog = false
    private var conversationListTopView: View? = null

    private var recyclerView: RecyclerView? = null
    private var mSmartRefreshLayout: SmartRefreshLayout? = null

    /**
     * Null before setView creates it and after onDestroyView clears it, which is why every use
     * goes through a safe call.
     */
    var mAdapter: UnlockedUserMessageAdapter? = null

    /**
     * Replaces the adapter's whole list with each emitted list. A null emission is ignored, and
     * emissions before the adapter exists are dropped.
     */
    private var mUnlockedConversationObserver: Observer<ArrayList<IMConversation>> = Observer { conversationList ->
        conversationList?.let {
            mAdapter?.setUnlockedConversationList(it)
        }
    }

    /**
     * Hands one changed conversation to the adapter, which locates and refreshes it.
     */
    private var mUpdateConversationObserver: Observer<IMConversation> =
        object : Observer<IMConversation> {
            override fun onChanged(conversation: IMConversation) {
                conversation?.run {
                    Logger.debug(TAG, "mUpdateConversationObserver---onChanged()")
                    mAdapter?.updateConversation(this)
                }
            }

        }

    /**
     * The emitted Int is passed to removeItem as an adapter position, not a player id.
     */
    private var mRemoveConversationObserver: Observer<Int> =
        object : Observer<Int> {
            override fun onChanged(integer: Int) {
                integer?.run {
                    mAdapter?.removeItem(this)
                }
            }
        }

    /**
     * Leaves the navigation as resolved: arriving at the page needs no further step.
     */
    private class GotoQaCallback : NavCallback() {

        override fun onArrival(postcard: Postcard?) {
        }
    }

    /**
     * Pull-to-refresh header with its last-refresh time display turned off.
     */
    private fun getRefreshHeader(): RefreshHeader {
        return JMSRefreshHeader(context).apply {
            setEnableLastTime(false)
        }
    }

    /**
     * Opens the customer-service web page titled with the help-and-feedback string. Any exception
     * from parsing or routing is logged through EventBus.logError instead of being thrown.
     */
    private fun gotoQa() {
        try {
            RouterHelper.openUri(
                Uri.parse(WebUrlProvider.getCustomerServiceUrl()),
                AppEnv.getString(R.string.common_helper_and_feedback),
                context,
                GotoQaCallback()
            )
        } catch (e: Exception) {
            EventBus.logError(e.message)
        }
    }

    /**
     * Pull-down only asks the view model to refresh. Load-more is disabled both automatically and
     * manually, which is why onLoadMore is left empty.
     */
    private fun initRefreshLayout() {
        mSmartRefreshLayout?.setOnMultiPurposeListener(object : SimpleMultiPurposeListener() {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // 尝试刷新会话列表
                mViewModel.tryRefreshConversation()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {

            }
        })
        mSmartRefreshLayout?.setRefreshHeader(getRefreshHeader())
        mSmartRefreshLayout?.setEnableAutoLoadMore(false)
        mSmartRefreshLayout?.setEnableLoadMore(false)
    }

    /**
     * Follows a friend into the room they are in. A Failure result or a roomId of 0 or less shows
     * the FollowRoom_Point toast. A room equal to the current room shows at_same_room. Any other
     * room id, for example 3001 while sitting in 2000, calls enterRoom(3001, item.id, item.name).
     */
    private fun intoRoom(item: JMFriendItem?) {
        if (item == null) return
        // In dialog mode inside a video or audio call activity, room entry is blocked with the
        // OnCalling toast.
        if (isShowInDialog && isInVideoAudioActivity()) {
            ToastUtil.show(AppEnv.getString(R.string.OnCalling))
            return
        }
        // Runs in lifecycleScope, so the follow request is cancelled when the fragment is
        // destroyed.
        lifecycleScope.launch {
            val ret = mViewModel.followUserRoom(item.id)
            when (ret) {
                is Ret.Failure -> {
                    ToastUtils.showLegacy(requireActivity(), AppEnv.getString(R.string.FollowRoom_Point))
                }

                else -> {
                    // A non-failure result whose value is null ends silently, with no toast.
                    ret.getOrNull()?.let { follow ->
                        if (follow.roomId > 0) {
                            val roomSession = ServiceLocator
                                .getService(RoomComponentProvider::class.java)
                                .roomSession

                            if (roomSession.getCurrentRoom().getRoomId() == follow.roomId) {
                                Prompt.showDefault(getString(R.string.at_same_room))
                            } else {
                                Logger.warnMessage("========ENTER_ROOM========从IM会话列表跟随进房,调RoomModuleService#_enterRoom(${follow.roomId},${item.id},${item.name})")
                                ServiceLocator.getService(RoomNavigator::class.java)
                                    .enterRoom(
                                        follow.roomId,
                                        item.id,
                                        item.name
                                    )
                            }
                        } else {
                            ToastUtils.showLegacy(requireActivity(), AppEnv.getString(R.string.FollowRoom_Point))
                        }
                    }
                }
            }
        }
    }

    /**
     * Compares the simple class name of the hosting context with the two call-activity names. A
     * null context yields "" and so never matches.
     */
    private fun isInVideoAudioActivity(): Boolean {
        return (context?.javaClass?.simpleName ?: "") == JMImConstant.VIDEO_CALL_ACTIVITY_NAME
                || (context?.javaClass?.simpleName ?: "") == JMImConstant.AUDIO_CALL_ACTIVITY_NAME
    }

    /**
     * In dialog mode an empty payload is posted for the host to react to. Otherwise the hosting
     * activity is finished if one is attached.
     */
    private fun onClickBackBtn() {
        if (isShowInDialog) {
            EventBus.post(ImPayloads.EmptyPayloadR())
        } else {
            activity?.let {
                requireActivity().finish()
            }
        }
    }

    /**
     * Confirmation step of the delete flow. On confirm, removal is requested from the view model
     * only when the adapter has a list and the conversation is non-null, and the adapter itself is
     * not changed here.
     */
    private fun showCleanImHisDialog(conversation: IMConversation?) {
        val dgl = NormalTipDialog(activity)
        dgl.setTitle("")
        dgl.setContent(AppEnv.getString(R.string.ChatSessionDeleteAlertTitle))
        dgl.setTextCancel(AppEnv.getString(R.string.cancel))
        dgl.setTextSure(AppEnv.getString(R.string.PopUp_OptionsConfirm))
        dgl.setSureListener {
            mAdapter?.getConversationList()?.let { _conversationList ->
                Logger.info(TAG, "showPopupMenu _conversationList.size:" + _conversationList.size)
                if (conversation != null) {
                    mViewModel.doRemoveConversation(conversation)
                }
            }
            // Logged on every confirm, even when no removal was requested.
            AnalyticsHelper.tackCleanCacheEvent("Click_ChatBox_SureButton")
        }
        dgl.show()
    }

    /**
     * Long-press sheet. Its delete action opens the confirmation dialog from showCleanImHisDialog
     * rather than deleting directly.
     */
    private fun showPopupMenu(view: View, conversation: IMConversation) {
        Logger.info(TAG, "showPopupMenu position:" + conversation)
        val deleteMessageConversationDialog =
            DeleteMessageConversationDialog.newInstance(
                conversation
            )
        deleteMessageConversationDialog.setOnClickDeleteListener(object :
            DeleteMessageConversationDialog.OnClickDeleteListener {
            override fun onDelete(conversation: IMConversation?) {
                showCleanImHisDialog(conversation)
                AnalyticsHelper.tackCleanCacheEvent("Click_ChatBox_Button")
            }
        })
        deleteMessageConversationDialog.setCancelable(true)
        deleteMessageConversationDialog.show(
            childFragmentManager,
            "DeleteMessageConversationDialog"
        )
    }



    /**
     * Looks up the views this fragment uses from getContentViewId's layout. Each view may be null,
     * and later code tolerates that.
     */
    override fun findView() {
        titleTV = findViewById(R.id.titleTV) as TextView?
        backBtn = findViewById(R.id.backBtn)
        conversationListTopView = findViewById(R.id.conversationListTopView)
        recyclerView = findViewById(R.id.recyclerView) as RecyclerView?
        mSmartRefreshLayout = findViewById(R.id.mSmartRefreshLayout) as SmartRefreshLayout?
    }

    /**
     * A JMFriendItem that is inRoom is followed into its room, even in dialog mode. Any other
     * friend opens MyUserinfoActivity with room_id 0 and room_type 0, but only outside dialog
     * mode.
     */
    fun onClickAvatar(view: View, friendBean: JMFriendBean) {
        Logger.infoFormatted(
            TAG,
            "MessageFragment _onClickAvatar mController.show + %d",
            friendBean.id
        )
        if (friendBean is JMFriendItem) {
            if (friendBean.inRoom) {
                intoRoom(friendBean)
            } else if (!isShowInDialog) {
                Router.getInstance()
                    .build("/user/zone/MyUserinfoActivity")
                    .withLong("playerid", friendBean.id)
                    .withLong("room_id", 0.toLong())
                    .withInt("room_type", 0)
                    .navigation()
            }
        } else {
            if (!isShowInDialog) {
                Router.getInstance()
                    .build("/user/zone/MyUserinfoActivity")
                    .withLong("playerid", friendBean.id)
                    .withLong("room_id", 0.toLong())
                    .withInt("room_type", 0)
                    .navigation()
            }
        }
    }

    /**
     * Only a JMFriendItem carries the room data intoRoom needs, so other beans are ignored.
     */
    fun onClickFollowRoom(view: View, friendBean: JMFriendBean) {
        if (friendBean is JMFriendItem) {
            intoRoom(friendBean)
        }
    }

    fun messageGreetClose() {
    }


    /**
     * Teardown order matters. The observers were registered with the fragment, not the view, as
     * owner, so they would outlive the view. Removing them before nulling the adapter stops late
     * emissions from reaching a destroyed list. The bus is unregistered to pair with
     * onViewCreated, and the view model is destroyed last.
     */
    override fun onDestroyView() {
        mAdapter?.setOnItemClickListener(null)
        mViewModel.let {
            it.unlockedConversationListLiveData.removeObserver(mUnlockedConversationObserver)
            it.removeConversationLiveData.removeObserver(mRemoveConversationObserver)
            it.updateConversationLiveData.removeObserver(mUpdateConversationObserver)
        }
        mAdapter?.getConversationList()?.clear()
        mAdapter?.onDestroy()
        mAdapter = null
        EventBus.unregister(this)
        mViewModel.onDestroy()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registered here and unregistered in onDestroyView, so onIMUnlockEvent is only delivered
        // while the view exists.
        EventBus.register(this)
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * These hooks have empty bodies, so calling any of them changes nothing on this screen.
     */
    fun onLoginIMSuccess() {
    }

    fun onNewSysMsg() {
    }

    fun onMessageDataChanged() {

    }

    fun updateRemark(playerId: Long) {
    }

    fun updateFriendStateChanged(playerId: Long) {

    }

    fun showGreetView() {

    }

    fun showGreetView(playerIds: List<JmFriendExt.JmNovice?>?) {

    }

    fun updateChangeName(playerId: Long) {

    }

    fun updateFriendList(items: List<JMFriendItem>?) {

    }

    fun updateConversationList(newList: ArrayList<IMConversation>?, unlockedConversationList: ArrayList<IMConversation>) {
    }

    fun refreshMessageUi(playerId: Long) {

    }

    fun refreshMessageUi() {

    }

    fun refreshMessageTye() {

    }

    fun onSocialUnReadUpdate(value: JmFriendExt.SocialUnReadRes?) {
    }

    /**
     * Delivered on the main thread. The player id is compared as a string with each conversation's
     * targetId, so player 1024 matches targetId "1024". Only the first match is removed, and no
     * match leaves the list unchanged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onIMUnlockEvent(unlock: IMUnlockEvent) {
        val list = mAdapter?.getConversationList() ?: return
        val targetId = unlock.getPlayerId().toString()

        for ((index, item) in list.withIndex()) {
            if (item.targetId == targetId) {
                mAdapter?.removeItem(index)
                break
            }
        }
    }

    /**
     * Adapter positions include getTypeNumber leading rows, so the conversation index is position
     * minus that count. For example, with 2 leading rows, position 5 maps to index 3. An index of
     * -1, an index past the end or a missing list ends the click.
     */
    override fun onItemClick(view: View, position: Int) {
        mAdapter?.let { _mAdapter ->
            val calPosition = position - _mAdapter.getTypeNumber()


            if (_mAdapter.getConversationList() == null || calPosition >= _mAdapter.conversationList.size || calPosition == -1) {
                return
            }
            Logger.info(TAG, "MessageFragment item click, type:TYPE_FRIEND")

            val conversation = _mAdapter.conversationList.get(calPosition)
            val userId = conversation.targetId

            // Converts the conversation's target id to a Long for the friend lookups below.
            val playerId = TextUtil.parseLongOrZero(userId)

            // Picks the friend bean in three steps. It checks friendMap first, then friendCache,
            // and otherwise builds a minimal bean from the target id and the conversation title.
            val friendBean = if (ServiceLocator.getService(ImContext::class.java).imSession.friendMap
                    .containsKey(playerId)
            )
                ServiceLocator.getService(ImContext::class.java).imSession.friendMap[playerId]
            else ServiceLocator.getService(ImContext::class.java).imSession.friendCache
                .get(playerId)
                ?: JMFriendBean.createSimpleBean(userId, "", conversation.title)



            // In dialog mode the chat is posted as a ChatFragment inside a FragmentHolder for the
            // host to show. Otherwise ChatManager is released before ChatActivity opens with the
            // bean passed as a serializable extra.
            if (isShowInDialog) {
                EventBus.post(
                    ImPayloads.FragmentHolder(
                        ChatFragment.newInstance(
                            friendBean,
                            1,
                            0,
                            true
                        )
                    )
                )
            } else {
                ChatManager.getInstance()
                    .release()
                Router.getInstance()
                    .build("/im/ui/ChatActivity")
                    .withSerializable("FriendBean", friendBean)
                    .navigation()
            }
        }
    }

    /**
     * Shows the delete sheet only while the adapter exists.
     */
    override fun onItemLongClick(view: View, conversationInfo: IMConversation) {
        mAdapter?.let {
            Logger.info(
                TAG,
                "onItemLongClick position:$conversationInfo"
            )
            showPopupMenu(
                view,
                conversationInfo
            )
        }
    }

    /**
     * Attaches the click listener only if setView has already created the adapter.
     */
    override fun setListener() {
        mAdapter?.setOnItemClickListener(this)
    }

    override fun onBackPressed(): Boolean {
        return true
    }

    /**
     * The dialog flag is read before it decides whether to add status-bar padding. The adapter is
     * created before the observers are attached, and the observers are attached before initData,
     * so the first data lands in a ready adapter.
     */
    override fun setView() {
        titleTV?.text = AppEnv.getString(R.string.NoReplyMessage)
        backBtn?.singleClick {
            onClickBackBtn()
        }
        arguments?.let {
            isShowInDialog = it.getBoolean("KEY_SHOW_IN_DIALOG", false)
        }
        LocaleHelper.isLocalAr()
        if (!isShowInDialog) {
            StatusBarUtils.setTopPadding(requireActivity(), conversationListTopView)
        }
        initBg()
        recyclerView?.layoutManager = WrapContentLinearLayoutManager(context)
        // No adapter is created when the fragment has no context, and the later adapter calls then
        // do nothing.
        mAdapter = context?.let { UnlockedUserMessageAdapter(ArrayList()) }
        mAdapter?.setShowOnLockedUser(true)
        (recyclerView?.itemAnimator as DefaultItemAnimator?)?.supportsChangeAnimations = false
        recyclerView?.adapter = mAdapter

        recyclerView?.addItemDecoration(object : RecyclerView.ItemDecoration() {})

        initRefreshLayout()

        mViewModel.run {
            onCreate()
            unlockedConversationListLiveData.observe(this@UnRepliedUserMessageListFragment, mUnlockedConversationObserver)
            removeConversationLiveData.observe(this@UnRepliedUserMessageListFragment, mRemoveConversationObserver)
            updateConversationLiveData.observe(this@UnRepliedUserMessageListFragment, mUpdateConversationObserver)
            initData()
        }

    }

    override fun getContentViewId(): Int {
        return R.layout.locked_user_message_list_main_layout
    }

    override fun initBefore() {
    }

    private fun initBg() {
    }

    override fun needCacheInMemory(): Boolean {
        return false
    }

    override fun getContainerViewId(): Int {
        return 0
    }

    /**
     * Returns the fragment itself, whose lifecycle outlasts its view, not the view's lifecycle
     * owner.
     */
    fun getLifecycleOwner(): LifecycleOwner {
        return this
    }
}
