/*
 * Runs the message home screen: a horizontal friend strip above a pull-to-refresh conversation
 * list, with a themed top background, an entry for one-to-one anchors and an anti-disturb tip. A
 * ConversationViewModel fetched in onCreate feeds LiveData, and the observers registered in
 * onViewCreated turn it into whole-list submissions, single-row refreshes or removals. EventBus
 * events delivered on the main thread patch single rows, which getConversationIndex finds by
 * targetId. A row's adapter position is its index in the view model's loaded list plus
 * extraItemCount, so these lookups depend on the order submitList builds. The SHOW_IN_ROOM
 * argument decides whether clicks open activities or post fragments over EventBus, and
 * onDestroyView undoes the EventBus registration and the observers.
 */
package com.tellalor.sing.app.im.ui.message

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import event.EventBus
import app.friend.ChatManager
import com.dalsarel.data.SharedData
import com.dalsarel.image.glide.GlideLoader
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.dalvenix.core.ui.Prompt
import com.dalvenix.core.ui.baseview.BaseFragment
import com.tellalor.base.kt.singleClick
import com.tellalor.base.utils.getMainLooperHandler
import com.tellalor.sdk.im.interfaces.beans.IMConversation
import com.tellalor.sing.analytics.AnalyticsHelper
import com.tellalor.sing.app.im.ui.chat.OneVOneOnlineActivity
import com.tellalor.sing.app.im.ui.chat.fragment.ChatFragment
import com.tellalor.sing.app.im.ui.search.JGImSearchResultFragment
import com.tellalor.sing.app.theme.AppThemeManager
import com.tellalor.sing.app.theme.data.AppThemeConfig
import com.tellalor.sing.app.theme.data.AppThemeReadyEvent
import com.tellalor.sing.app.widgets.WrapContentLinearLayoutManager
import com.tellalor.sing.app.widgets.headFooters.JMSRefreshHeader
import com.tellalor.sing.service.im.bean.JMFriendBean
import com.tellalor.sing.service.im.bean.JMFriendItem
import com.tellalor.sing.service.im.bean.JMImConstant
import com.tellalor.sing.service.room.RoomComponentProvider
import com.tellalor.sing.service.user.IJMUserService
import com.tellalor.sing.service.user.event.IMUnlockEvent
import com.tellalor.sing.util.BizHelper
import com.tellalor.sing.util.StatusBarUtils
import com.tellalor.sing.util.ToastUtils
import com.tellalor.viewmodel.ViewModelHelper
import com.dravivo.common.R
import com.dravivo.multiadapter.MultipleViewTypeAdapter
import com.dravivo.multiadapter.PayloadKey
import app.init.AppEnv
import org.greenrobot.eventbus.Subscribe
import com.scwang.smartrefresh.layout.api.RefreshLayout
import kotlinx.coroutines.launch
import app.util.LocaleUtils
import app.log.Logger
import app.room.RoomNavigator
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener
import org.greenrobot.eventbus.ThreadMode
import app.im.payload.ImPayloads
import app.service.ServiceLocator
import toast.ToastUtil
import java.io.File
import java.io.FileInputStream
import java.util.concurrent.CopyOnWriteArrayList

//消息首页
class ConversationFragment : BaseFragment() {

    companion object {
        const val TAG = "ConversationFragment"
    }

    /**
     * Created on first access. It backs the horizontal friend strip, and its data list is what
     * updateFriendState searches by friend id.
     */
    private val mFriendListAdapter by lazy { MessageFriendListAdapter(R.layout.im_message_my_friend_list_item) }

    /**
     * Assigned in onCreate. Every use goes through ?., so the calls made before that do nothing.
     */
    var mViewModel: ConversationViewModel? = null
    private var mAdapter: MultipleViewTypeAdapter? = null
    private var mSmartRefreshLayout: SmartRefreshLayout? = null
    private var mFriendListRV: RecyclerView? = null
    private var mRecyclerView: RecyclerView? = null
    /**
     * A different view from mRecyclerView. Only onNewSysMsg uses it, to stop its scrolling, while
     * the row refresh itself goes to mAdapter.
     */
    private var recyclerView: RecyclerView? = null
    /**
     * False unless the SHOW_IN_ROOM argument says otherwise. It selects between posting fragments
     * over EventBus and launching activities, and it skips the status-bar adaptation.
     */
    private var isShowInDialog: Boolean = false
    private var conversationListTopView: View? = null
    private var antiDisturbTipsContainer: ConstraintLayout? = null
    private var cl1v1OnlineContainer: ConstraintLayout? = null
    private var antiDisturbTipsCloseBtn: ImageView? = null
    private var antiDisturbTipsTV: TextView? = null
    private var mConversationListTopBg: SVGAImageView? = null

    private fun stopRVScroll() {
        mRecyclerView?.apply {
            val scrollState = this.scrollState
            this.scrollState
            if (this.scrollState == RecyclerView.SCROLL_STATE_DRAGGING || scrollState == RecyclerView.SCROLL_STATE_SETTLING) {
                stopScroll()
            }
        }
    }

    override fun getContentViewId(): Int {
        return R.layout.im_fragment_message_v2
    }

    override fun initBefore() {

    }

    override fun needCacheInMemory(): Boolean {
        return false
    }

    override fun isCanBackDrawView(): Boolean {
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fetched before any view exists, so setView can ask it for the adapter and onViewCreated
        // can observe its LiveData.
        mViewModel = ViewModelHelper.getFragmentModel(this, ConversationViewModel::class.java)
    }

    override fun getContainerViewId(): Int {
        return 0
    }

    /**
     * Each lookup is cast to a nullable type. A view missing from this layout leaves its field
     * null, and each later ?. use of that field is then skipped.
     */
    override fun findView() {
        mSmartRefreshLayout = findViewById(R.id.mSmartRefreshLayout) as SmartRefreshLayout?
        mFriendListRV = findViewById(R.id.mFriendListRV) as RecyclerView?
        mRecyclerView = findViewById(R.id.mRecyclerView) as RecyclerView?
        recyclerView = findViewById(R.id.recyclerView) as RecyclerView?
        conversationListTopView = findViewById(R.id.conversationListTopView)
        antiDisturbTipsContainer = findViewById(R.id.antiDisturbTipsContainer) as ConstraintLayout?
        cl1v1OnlineContainer = findViewById(R.id.cl1v1OnlineContainer) as ConstraintLayout?
        antiDisturbTipsCloseBtn = findViewById(R.id.antiDisturbTipsCloseBtn) as ImageView?
        antiDisturbTipsTV = findViewById(R.id.antiDisturbTipsTV) as TextView?
        mConversationListTopBg = findViewById(R.id.mConversationListTopBg) as SVGAImageView?
    }

    override fun setListener() {
        // The clicked position is read back from the friend adapter, so the bean passed on is the
        // one currently shown at that row.
        mFriendListAdapter.setOnItemClickListener { adapter, view, i ->
            val friendBean = mFriendListAdapter.getItem(i)
            onClickAvatar(friendBean)
        }

        // The container is only made visible for one-to-one anchors, in onSupportVisible.
        cl1v1OnlineContainer?.singleClick {
            onClick1v1OnlineContainer()
        }
    }

    /**
     * Null emissions are skipped. The list is copied into a new ArrayList, so the adapter receives
     * a MutableList separate from the LiveData's value.
     */
    private var mFriendListObserver: Observer<List<JMFriendItem>> =
        Observer {
            it?.let {
                updateFriendList(ArrayList(it))
            }
        }

    /**
     * Emits the id of a friend whose state changed. updateFriendState refreshes both the strip and
     * the matching conversation row.
     */
    private var mFriendStateChangedObserver: Observer<Long> =
        Observer {
            it?.let {
                updateFriendState(it)
            }
        }

    /**
     * The bounds check runs inside the posted block, because rows may be added or removed between
     * the emission and the block running. For example, with itemCount 5, positions 0..4 are
     * removed and 5 is ignored.
     */
    private val mRemoveConversationObserver: Observer<Int> = Observer {
        getMainLooperHandler().post {
            mAdapter?.apply {
                if (it < 0 || it >= itemCount) {
                    return@post
                }
                removeRange(it, 1) { }
            }
        }


    }

    /**
     * Receives an adapter position to refresh. Out-of-range positions are ignored when the posted
     * block runs, for the same reason as the remove observer. The row's bean still holds the
     * conversation it was built from, so it first takes the changed one the view model now lists.
     */
    private val mUpdateConversationObserver = Observer<Int> { position ->
        getMainLooperHandler().post {
            mAdapter?.apply {
                if (position < 0 || position >= itemCount) {
                    return@post
                }
                (getItemData(position) as? ConversationListItemBean)?.apply {
                    // The match is by conversationId. If no loaded conversation matches, the bean
                    // keeps the data it already had.
                    data = mViewModel?.loadedConversationList?.firstOrNull { it.conversationId == data?.conversationId } ?: data
                }
                // No payload is given, so the whole row is rebound.
                notifyItemChanged(position)
            }
        }

    }

    /**
     * Any emitted value triggers the same refresh of row 0; the Int itself is not read.
     */
    private val mSystemMsgObserver = Observer<Int> {
        onNewSysMsg()
    }

    /**
     * The pull-to-refresh animation is finished first, even for a null pair. The pair's first list
     * supplies the main rows and its second list the not-replied rows.
     */
    private val mConversationListObserver =
        Observer<kotlin.Pair<CopyOnWriteArrayList<IMConversation>, ArrayList<IMConversation>>> { listPair ->
            mSmartRefreshLayout?.finishRefresh()
            listPair?.apply {
                submitList(this.first, this.second)
            }
        }

    private val mNotRepliedConversationListObserver =
        Observer<ArrayList<IMConversation>> { notRepliedList ->
            if (notRepliedList != null && !notRepliedList.isEmpty()) {
                mAdapter?.apply {
                    getMainLooperHandler().post {
                        val oldList = if (this.itemCount > 0) {
                            ArrayList(this.allItemData)
                        } else {
                            ArrayList<ConversationListItemBean>()
                        }
                        if (oldList.isEmpty()) {
                            return@post
                        }
                        var index = -1
                        for (i: Int in oldList.indices) {
                            val listItemBean = oldList.get(i)
                            if (listItemBean is ConversationListItemBean && listItemBean.type == 2) {
                                index = i
                                break
                            }
                        }
                        if (index >= 0) {
                            this.notifyItemChanged(index)
                            return@post
                        }
                        arrayListOf(ConversationListItemBean(2)).apply {
                            appendListIndex(this, 2)
                        }
                    }
                }
            }
        }

    /**
     * Each LiveData is registered with viewLifecycleOwner, so delivery stops when the view is
     * destroyed. A null LiveData is simply not observed.
     */
    private fun setupViewModelObservers() {
        mViewModel?.apply {
            //好友列表
            friendListLiveData?.observe(viewLifecycleOwner, mFriendListObserver)
            //好友列表状态变化更新
            friendStateChangedLiveData?.observe(viewLifecycleOwner, mFriendStateChangedObserver)
            //系统消息
            systemMsgLiveData?.observe(viewLifecycleOwner, mSystemMsgObserver)
            //更新会话条目
            updateConversationItemLiveData?.observe(viewLifecycleOwner, mUpdateConversationObserver)
            //拉取会话列表返回
            conversationListLiveData?.observe(viewLifecycleOwner, mConversationListObserver)
            removeConversationLiveData?.observe(viewLifecycleOwner, mRemoveConversationObserver)
        }
    }

    /**
     * The removal needs the same observer instances that were registered, which is why the
     * observers are stored as fields rather than created inline.
     */
    private fun removeViewModelObservers() {
        mViewModel?.apply {
            //好友列表
            friendListLiveData?.removeObserver(mFriendListObserver)
            //好友列表状态变化更新
            friendStateChangedLiveData?.removeObserver(mFriendStateChangedObserver)
            //系统消息
            systemMsgLiveData?.removeObserver(mSystemMsgObserver)
            //更新会话条目
            updateConversationItemLiveData?.removeObserver(mUpdateConversationObserver)
            //拉取会话列表返回
            conversationListLiveData?.removeObserver(mConversationListObserver)
            removeConversationLiveData?.removeObserver(mRemoveConversationObserver)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Paired with EventBus.unregister in onDestroyView, so the @Subscribe methods only run
        // while this fragment has a view.
        EventBus.register(this)
        super.onViewCreated(view, savedInstanceState)
        setupViewModelObservers()

    }

    /**
     * The theme's bg entry supplies the data, type and flip values. A missing bg or null data
     * leaves pageThemeData empty, and then the bundled default image is used. It runs from setView
     * and again on every AppThemeReadyEvent.
     */
    private fun setupAppThemeForViews() {
        mConversationListTopBg?.apply {
            var pageThemeData = ""
            var pageThemeType = 0
            var flip = 0
            AppThemeManager.getIMConversationThemeResInfo()?.bg?.let {
                it.data?.let {
                    pageThemeData = it
                }
                pageThemeType = it.type
                flip = it.isFlip
            }
            Logger.info(TAG, "pageThemeData=$pageThemeData")
            if (!TextUtils.isEmpty(pageThemeData)) {
                setupThemeBg(pageThemeData, pageThemeType, flip)
            } else {
                setupDefaultBg(this)
            }
        }
    }

    /**
     * The argument is read here rather than in onCreate, and the adapter built below depends on
     * it.
     */
    override fun setView() {
        arguments?.let {
            isShowInDialog = it.getBoolean("SHOW_IN_ROOM", false)
        }
        if (!isShowInDialog) {
            // The top view is adapted to the status bar only when the fragment is shown full
            // screen, not inside a room dialog.
            StatusBarUtils.adaptTopView(requireActivity(), conversationListTopView)
        }
        setupAppThemeForViews()
        mFriendListRV?.apply {
            this.adapter = mFriendListAdapter
            val ll = LinearLayoutManager(context)
            ll.orientation = LinearLayoutManager.HORIZONTAL
            this.layoutManager = ll
        }
        // The view model builds the conversation adapter from this fragment and the dialog flag.
        // If the view model is null, mAdapter stays null and every later adapter call is skipped.
        mAdapter = mViewModel?.generateAdapter(this, isShowInDialog)
        if (mRecyclerView != null) {
            mRecyclerView?.layoutManager = WrapContentLinearLayoutManager(context)
        }
        (mRecyclerView?.itemAnimator as DefaultItemAnimator?)?.apply {
            // Turning off change animations makes the many notifyItemChanged and payload updates
            // rebind rows in place, without the default item animator's change animation.
            setSupportsChangeAnimations(false)
        }
        mRecyclerView?.adapter = mAdapter
        mRecyclerView?.addItemDecoration(object : RecyclerView.ItemDecoration() {})
        initRefreshLayout()
    }

    private fun getRefreshHeader(): JMSRefreshHeader {
        val header = JMSRefreshHeader(context)
        header.setEnableLastTime(false)
        return header
    }

    /**
     * A pull calls tryRefreshConversation. The spinner stops either when the conversation list
     * observer fires or when a KindTextHolder event arrives. Load-more is turned off, so the empty
     * onLoadMore is never reached.
     */
    private fun initRefreshLayout() {
        mSmartRefreshLayout?.let {
            it.setOnMultiPurposeListener(object : SimpleMultiPurposeListener() {
                override fun onRefresh(refreshLayout: RefreshLayout) {
                    mViewModel?.tryRefreshConversation()
                }

                override fun onLoadMore(refreshLayout: RefreshLayout) {

                }
            })
        }
        mSmartRefreshLayout?.setRefreshHeader(getRefreshHeader())
        mSmartRefreshLayout?.setEnableAutoLoadMore(false)
        mSmartRefreshLayout?.setEnableLoadMore(false)
    }

    /**
     * Runs each time the fragment becomes visible. The one-to-one entry is shown only if a session
     * and master profile both exist and the profile is a one-to-one anchor; otherwise it is
     * removed from layout. The exposure analytics event is sent on every visibility.
     */
    override fun onSupportVisible() {
        super.onSupportVisible()
        val userSession = ServiceLocator.getService(IJMUserService::class.java).userSession
        val masterProfile = userSession?.getMasterProfile()
        var oneVoneAnchor = false
        if (userSession != null && masterProfile != null && masterProfile.isOne2OneAnchor) {
            oneVoneAnchor = true
        }
        if (oneVoneAnchor) {
            cl1v1OnlineContainer?.visibility = View.VISIBLE
        } else {
            cl1v1OnlineContainer?.visibility = View.GONE
        }

        AnalyticsHelper.trackIMConversationListExpose()
    }

    /**
     * Inside a room dialog, a search result fragment is handed to whoever handles FragmentHolder
     * events. Otherwise OneVOneOnlineActivity is started from the host activity.
     */
    private fun onClick1v1OnlineContainer() {
        if (isShowInDialog) {
            EventBus.post(
                ImPayloads.FragmentHolder(
                    JGImSearchResultFragment.newInstance(
                        1
                    )
                )
            )
        } else {
            startActivity(Intent(mActivity, OneVOneOnlineActivity::class.java))
        }
    }

    /**
     * Only a JMFriendItem whose inRoom flag is set follows the friend into a room. Every other
     * case opens a chat, which the dialog flag routes either to a ChatFragment posted over
     * EventBus or to the ChatActivity route with the bean under the key "FriendBean".
     */
    private fun onClickAvatar(friendBean: JMFriendBean) {
        Logger.debug(TAG, "_onClickAvatar--isShowInDialog=${isShowInDialog}")
        if (friendBean is JMFriendItem) {
            if (friendBean.inRoom) {
                intoRoom(friendBean)
            } else {
                if (isShowInDialog) {
                    val chatFragment = ChatFragment.newInstance(friendBean, 1, 0, true)
                    EventBus.post(ImPayloads.FragmentHolder(chatFragment))
                } else {
                    ChatManager.getInstance().release()
                    com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/im/ui/ChatActivity")
                        .withSerializable("FriendBean", friendBean)
                        .navigation()
                }
            }
        } else {
            if (isShowInDialog) {
                val chatFragment = ChatFragment.newInstance(friendBean, 1, 0, true)
                EventBus.post(ImPayloads.FragmentHolder(chatFragment))
            } else {
                ChatManager.getInstance().release()
                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/im/ui/ChatActivity")
                    .withSerializable("FriendBean", friendBean)
                    .navigation()
            }
        }
    }

    /**
     * Only ends the pull-to-refresh animation; the list is left untouched.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ImPayloads.KindTextHolder) {
        mSmartRefreshLayout?.finishRefresh()
    }

    /**
     * Empty or null item lists return at once. For the others, the positions are looked up inside
     * the posted block, so they reflect the list as it is when the block runs. Each found row gets
     * the UPDATE_USER_INFO payload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ImPayloads.ItemListHolder) {
        Logger.info(TAG, "获取会话列表个人信息成功")
        if (event.items.isNullOrEmpty()) {
            return
        }

        getMainLooperHandler().post {
            event.items?.forEach {
                val index = getConversationIndex(it.id.toString())
                if (index >= 0) {
                    Logger.info(TAG, "onUpdateLastMessageEvent---更新会话个人信息, pos=$index")
                    mAdapter?.apply {
                        updatePositionChanged(
                            index,
                            PayloadKey.create("UPDATE_USER_INFO")
                        )
                    }
                }
            }
        }
    }

    /**
     * The event's tag is compared with the conversations' targetId. A match gets the
     * UPDATE_LAST_MESSAGE payload; no match does nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateLastMessageEvent(event: ImPayloads.TextTagInfo) {
        Logger.info(TAG, "onUpdateLastMessageEvent---更新会话最近一条消息")

        getMainLooperHandler().post {
            val targetId = event.tag
            val index = getConversationIndex(targetId)
            if (index >= 0) {
                Logger.info(TAG, "onUpdateLastMessageEvent---更新会话最近一条消息, pos=$index")
                mAdapter?.apply {
                    updatePositionChanged(index, PayloadKey.create("UPDATE_LAST_MESSAGE"))
                }
            }
        }
    }

    /**
     * The search runs over a snapshot copy of the view model's list, so concurrent changes don't
     * affect the loop. For example, a target at index 2 with extraItemCount 3 gives adapter
     * position 5. A missing target, or a null view model, returns -1 without adding the offset.
     */
    private fun getConversationIndex(targetId: String): Int {
        val list = mViewModel?.loadedConversationList
            ?.let { ArrayList(it) }
        val extraItemCount = mViewModel?.extraItemCount ?: 0
        var index = -1
        list?.apply {
            for (i in indices) {
                val item = this[i]
                if (targetId == item.targetId) {
                    index = i
                    break
                }
            }
            index = if (index >= 0) index + extraItemCount else index
        }
        return index
    }

    /**
     * Re-applies the background once theme resources are ready, because the first pass in setView
     * may have fallen back to the default image.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAppThemeReadyEvent(event: AppThemeReadyEvent) {
        setupAppThemeForViews()
    }

    /**
     * Reloads the view model's data after the IM unlock event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onIMUnlockEvent(event: IMUnlockEvent) {
        mViewModel?.initData()
    }

    /**
     * Scrolling is stopped first. The refresh of row 0 is posted to the view's message queue, so
     * it runs after the work currently queued on it.
     */
    private fun onNewSysMsg() {
        recyclerView?.apply {
            stopScroll()
            post {
                mAdapter?.apply {
                    notifyItemChanged(0)
                }
            }
        }
    }

    /**
     * The elvis operator binds tighter than ==, so each side compares the context class's simple
     * name, or "" when there is no context, with one of the call-activity constant names.
     */
    private fun isInVideoAudioActivity(): Boolean {
        return context?.javaClass?.simpleName
            ?: "" == JMImConstant.VIDEO_CALL_ACTIVITY_NAME || context?.javaClass?.simpleName
            ?: "" == JMImConstant.AUDIO_CALL_ACTIVITY_NAME
    }

    /**
     * A null friend is ignored. Inside a room dialog during a call, only a toast is shown.
     * Otherwise followUserRoom runs in the fragment's lifecycleScope, so the work is cancelled
     * with the fragment.
     */
    private fun intoRoom(friendInfo: JMFriendItem?) {
        if (friendInfo == null) {
            return
        }

        if (isShowInDialog && isInVideoAudioActivity()) {
            ToastUtil.show(AppEnv.getString(R.string.OnCalling))
            return
        }

        lifecycleScope.launch {
            mViewModel?.run {
                val result = followUserRoom(friendInfo.id)
                // A failure shows the follow-room toast. A success with no value does nothing.
                if (result is com.renvovia.basic.Ret.Failure) {
                    ToastUtils.showLegacy(
                        requireActivity(),
                        AppEnv.getString(R.string.FollowRoom_Point)
                    )
                } else {
                    result.getOrNull()?.let {
                        // A room id of 0 or less counts as the friend not being in a room and
                        // gives the same toast as a failure. A positive id equal to the current
                        // room session's id only shows the same-room prompt instead of entering
                        // the room again.
                        if (it.roomId > 0) {
                            val roomComponentProvider = ServiceLocator.getService(RoomComponentProvider::class.java)
                            val roomSession = roomComponentProvider.getRoomSession()
                            if (roomSession.getRoomInfo().getRoomId() == it.roomId) {
                                Prompt.showDefault(getString(R.string.at_same_room))
                            } else {
                                Logger.warn(TAG, "========ENTER_ROOM========从IM会话列表跟随进房,调RoomModuleService#_enterRoom(${it.roomId},${friendInfo.id},${friendInfo.name})")
                                ServiceLocator.getService(RoomNavigator::class.java)
                                    .enterRoom(it.roomId, friendInfo.id, friendInfo.name)
                            }

                        } else {
                            ToastUtils.showLegacy(
                                requireActivity(),
                                AppEnv.getString(R.string.FollowRoom_Point)
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Runs on each onResume. It returns early for one-to-one anchors, or when the call-fee setting
     * flag is off, leaving the container's visibility as it was. Otherwise the tip shows until the
     * user closes it, and that choice is saved in SharedData so later resumes keep it hidden.
     */
    private fun setupAntiDisturbTips() {
        if (BizHelper.isOne2OneAnchor()) {
            return
        }
        if (!SharedData.getInstance().getBoolean("CALL_FEE_SETTING_ON_OFF", false)) {
            return
        }
        val notClosedByUser =
            !SharedData.getInstance().getBoolean("IM_ANTI_DISTURB_TIPS_CLOSED_BY_USER", false)
        antiDisturbTipsContainer?.visibility =
            if (notClosedByUser) View.VISIBLE else View.GONE
        antiDisturbTipsCloseBtn?.singleClick {
            antiDisturbTipsContainer?.visibility = View.GONE
            SharedData.getInstance()
                .putBoolean("IM_ANTI_DISTURB_TIPS_CLOSED_BY_USER", true)
        }
        var isGirl = false
        // Only a profile whose sex value is 2 sets isGirl. It selects the girl tips text and adds
        // the second link.
        ServiceLocator.getService(IJMUserService::class.java).userSession?.getMasterProfile()?.run {
            if (this.sex == 2) {
                isGirl = true
            }
        }
        // LinkMovementMethod is what lets the ClickableSpans in the text receive taps.
        antiDisturbTipsTV?.movementMethod = LinkMovementMethod.getInstance()
        antiDisturbTipsTV?.text = getTipsSpan(isGirl)
    }

    /**
     * Each clickable range is found by searching for the link title inside the chosen tips string.
     * For example, a title of length 8 found at index 4 gets a span over 4..12. The settings link
     * is always added; the price-setting link only for isGirl.
     */
    private fun getTipsSpan(isGirl: Boolean): SpannableString {
        val antiDisturbTitle = AppEnv.getString(R.string.ChatPageSettings)
        val callFeeSettingTitle = AppEnv.getString(R.string.ChatPageViewDetails)
        val tipsStr =
            if (!isGirl) AppEnv.getString(R.string.MessagesBoyTips) else AppEnv.getString(R.string.MessagesGirlTips)
        val startIndex = tipsStr.indexOf(antiDisturbTitle)
        val endIndex = tipsStr.indexOf(callFeeSettingTitle)
        return SpannableString(tipsStr).apply {
            setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/user/ui/setting/ChatPmsActivity").greenChannel().navigation(requireActivity())
                }
                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    // Both linkColor and the text color are set, and the underline is removed, so
                    // the link shows only as colored text.
                    ds.isUnderlineText = false
                    ds.linkColor = (Color.parseColor("#37DED6"))
                    ds.color = Color.parseColor("#37DED6")
                }
            }, startIndex, startIndex + antiDisturbTitle.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            if (isGirl) {
                setSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/biz/user/MyPriceSetting").navigation(requireActivity())
                    }
                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.isUnderlineText = false
                        ds.linkColor = (Color.parseColor("#37DED6"))
                        ds.color = Color.parseColor("#37DED6")
                    }
                }, endIndex, endIndex + callFeeSettingTitle.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
    }

    /**
     * The view model is told about resume before the tip is rebuilt. This is the only place
     * setupAntiDisturbTips runs.
     */
    override fun onResume() {
        super.onResume()
        mViewModel?.onResume()
        setupAntiDisturbTips()
    }

    override fun onPause() {
        super.onPause()
        mViewModel?.onPause()
    }

    fun updatePositionChanged(
        position: Int,
        payloadKey: PayloadKey
    ) {

    }

    private fun removeRange(start: Int, count: Int) {
    }

    override fun onBackPressed(): Boolean {
        return false
    }

    /**
     * Unregistering first stops event handlers from touching views that are being torn down.
     * Clearing the adapter and removing the RecyclerView from its parent drop the view's hold on
     * mAdapter before the observers and the view model are cleaned up.
     */
    override fun onDestroyView() {
        EventBus.unregister(this)
        mRecyclerView?.apply {
            adapter = null
            parent.let {
                (it as ViewGroup).removeView(mRecyclerView)
            }
        }
        removeViewModelObservers()
        mViewModel?.onDestroyView()

        Logger.info(TAG, "ConversationFragment onDestroyView")
        super.onDestroyView()
    }

    /**
     * setNewInstance replaces the adapter's data with the given list. The strip is hidden when the
     * list is empty.
     */
    private fun updateFriendList(list: MutableList<JMFriendItem>) {
        mFriendListAdapter.setNewInstance(list)
        mFriendListRV?.visibility =
            if (mFriendListAdapter.itemCount > 0) View.VISIBLE else View.GONE
    }

    /**
     * The strip row is refreshed right away. The conversation row is matched afterwards in a
     * posted block, by comparing targetId with the id as a string (id 42 matches "42"). Its
     * position is offset by extraItemCount, like in getConversationIndex, and it gets the
     * UPDATE_IN_ROOM_ONLINE_STATE payload.
     */
    private fun updateFriendState(id: Long) {
        // 判断id是否匹配
        val index = mFriendListAdapter.data.indexOfFirst {
            it.id == id
        }
        if (index >= 0 && index < mFriendListAdapter.itemCount) {
            mFriendListAdapter?.notifyItemChanged(index)
        }
        getMainLooperHandler().post {
            val list = ArrayList(mViewModel?.loadedConversationList)
            val pos = list.indexOfFirst { return@indexOfFirst it.targetId == id.toString() }
            if (pos >= 0 && pos < list.size) {
                mAdapter?.apply {
                    updatePositionChanged(
                        pos + (mViewModel?.extraItemCount ?: 0),
                        PayloadKey.create("UPDATE_IN_ROOM_ONLINE_STATE")
                    )
                }
            }
        }
    }

    /**
     * Rows are always built in the same order: type 0, type 1, an optional type 2 carrying the
     * first not-replied conversation, then one type 3 row per conversation. For example, 5
     * conversations with 3 not-replied give 8 rows: 0, 1, 2 and five of type 3.
     */
    private fun submitList(
        dataList: CopyOnWriteArrayList<IMConversation>,
        notRepliedDataList: ArrayList<IMConversation>
    ) {
        val list = ArrayList<ConversationListItemBean>().apply {
            add(ConversationListItemBean(0))
            add(ConversationListItemBean(1))
            if (!notRepliedDataList.isEmpty()) {
                add(ConversationListItemBean(2, notRepliedDataList[0]))
            }
        }
        val otherItems =
            dataList.map { ConversationListItemBean(3, it) }.toMutableList()
        if (!otherItems.isEmpty()) {
            list.addAll(otherItems)
        }
        mAdapter?.submitList(list)
    }

    /**
     * Sets the bundled top image. It is also the fallback when an SVGA decode or a color parse
     * fails.
     */
    internal fun setupDefaultBg(mConversationListTopBg: ImageView) {
        mConversationListTopBg.apply {
            setImageResource(R.mipmap.img_im_conversation_list_top_bg)
        }
    }


    /**
     * The mirroring only applies when flip is 1 and the locale language is "ar". Type 0 loads an
     * image file and type 1 decodes an SVGA file, both from AppThemeConfig.RES_DIR, and only if
     * the file exists. Type 2 parses the data as a color. Any other type leaves the view
     * unchanged.
     */
    private fun setupThemeBg(pageThemeData: String, pageThemeType: Int, flip: Int) {
        Logger.info(TAG, "pageThemeData=$pageThemeData, pageThemeType=$pageThemeType, flip=$flip")
        mConversationListTopBg?.apply {
            if (flip == 1) {
                if (LocaleUtils.getLanguage() == "ar") {
                    this.scaleX = -1.0f
                }
            }
            when (pageThemeType) {
                0, 1 -> {//0:图片 1:SVGA
                    var file = File(AppThemeConfig.RES_DIR + "/" + pageThemeData)
                    if (pageThemeType == 0) {
                        if (file.exists()) {
                            GlideLoader.loadImageV3(this, file)
                        }
                    } else {
                        try {
                            if (file.exists()) {
                                var parser = SVGAParser.shareParser()
                                val stream = FileInputStream(file)
                                parser.decodeFromInputStream(
                                    stream,
                                    file.absolutePath,
                                    object : SVGAParser.ParseCompletion {
                                        override fun onComplete(videoItem: SVGAVideoEntity) {
                                            // The decoded animation is set and started from the
                                            // parse callback, so it only plays once decoding
                                            // completes.
                                            setVideoItem(videoItem)
                                            startAnimation()
                                        }

                                        override fun onError() {
                                            setupDefaultBg(this@apply)
                                        }
                                    },
                                    true
                                )
                            } else {
                                Logger.info(TAG, "IM会话列表背景资源SVGA文件不存在")
                            }
                        } catch (e: Exception) {
                            // Errors thrown while opening the file or starting the decode are only
                            // logged, and the view keeps its current image.
                            Logger.error(TAG, "加载IM会话列表背景SVGA资源失败发生异常:${e.message}")
                        }
                    }
                }

                2 -> {//纯色
                    try {
                        this.setImageDrawable(ColorDrawable(Color.parseColor(pageThemeData)))
                    } catch (e: Exception) {
                        // Data that Color.parseColor rejects falls back to the default image.
                        setupDefaultBg(this)
                    }

                }
            }

        }
    }

}
