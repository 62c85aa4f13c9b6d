/*
 * Builds the home game screen: a pull-to-refresh page with a played-games strip, a banner row of
 * games, a tab bar paged by a ViewPager2 of GameRoomListFragment pages, and create-room and match
 * buttons. setView registers on the EventBus, sets up the widgets, subscribes to HomeGameViewModel
 * and requests the game list. The reply fills mTabList and builds the tabs and pager once per
 * view. Tab selection stores the current game key and room pattern, which the buttons and refresh
 * events then use. Room entry and matching go through the view model, EventBus results and
 * RoomNavigator, and onDestroyView tears this down so a new view can rebuild it.
 */
package com.tellalor.sing.app.hall.module.game

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.dalsarel.data.SharedData
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.dalvenix.core.ui.baseview.BaseFragment
import com.tellalor.base.kt.singleClick
import com.tellalor.base.utils.mainLooperHandler
import com.tellalor.sing.analytics.AnalyticsHelper
import com.tellalor.sing.app.hall.module.game.bean.PlayedGameHisBean
import com.tellalor.sing.app.hall.module.game.event.AppBarStateEvent
import com.tellalor.sing.app.hall.module.game.event.HomeGameRefreshEvent
import com.tellalor.sing.app.hall.module.game.event.HomeLoadMoreEvent
import com.tellalor.sing.app.hall.module.game.event.OpenRoomAndJoinGameEvent
import com.tellalor.sing.app.hall.module.game.event.PlayedGameHisUpdateEvent
import com.tellalor.sing.app.hall.module.game.event.RefreshHomeGameFinishedEvent
import com.tellalor.sing.app.hall.module.game.event.StartGameMatchEvent
import com.tellalor.sing.app.hall.module.game.viewmodel.HomeGameViewModel
import com.tellalor.sing.app.widgets.dialog.NoTitleTipDialog
import com.tellalor.sing.app.widgets.headFooters.JMSRefreshHeader
import com.tellalor.sing.service.room.RoomComponentProvider
import com.tellalor.sing.service.room.RoomIntentKeys
import com.tellalor.sing.service.user.IJMUserService
import com.tellalor.sing.util.JsonUtils
import com.tellalor.viewmodel.ViewModelHelper
import com.dravivo.common.R
import com.dravivo.multiadapter.MultipleViewTypeAdapter
import app.init.AppEnv
import com.scwang.smartrefresh.layout.api.RefreshHeader
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener
import com.scwang.smartrefresh.layout.api.RefreshLayout
import event.EventBus
import kotlin.math.abs
import app.log.Logger
import app.match.proto.MatchReply
import app.match.proto.MatchResult
import org.greenrobot.eventbus.ThreadMode
import pb.nano.JmRoomExt.SudGameListRes
import pb.nano.JmRoomExt.SudGameMeta
import app.room.RoomNavigator
import app.service.ServiceLocator
import toast.ToastUtil

class HomeGameFragment : BaseFragment() {

    private var mAppBarLayout: AppBarLayout? = null

    private var mBtnContainer: LinearLayout? = null

    private var mCreateRoomBtn: LinearLayout? = null

    private var mFragmentStateAdapter: FragmentStateAdapter? = null

    private var mGamePlayedHisRV: RecyclerView? = null

    private var mGameTypeListRV: RecyclerView? = null

    private var mHGSmartRefreshLayout: SmartRefreshLayout? = null

    private var mHomeGameTabLayout: TabLayout? = null

    private var mHomeGameViewPager: ViewPager2? = null

    private var mMatchGameBtn: LinearLayout? = null

    private var mPlayedGameHisGroup: Group? = null

    private var mViewModel: HomeGameViewModel? = null

    /**
     * Set by the first initTabAndViewPager call so later game-list replies do not add listeners
     * and tabs a second time. onDestroyView clears it so a recreated view builds them anew.
     */
    private var mViewPagerInitialized: Boolean = false

    /**
     * Follows onSupportVisible and onSupportInvisible. The start-match and match-result handlers
     * drop their events while it is false, so they act only while this screen is shown.
     */
    private var mVisible: Boolean = false

    /**
     * Room pattern saved when a match request is sent. The later MatchResult handler opens the
     * matched room with it, and it stays -1 until the first match.
     */
    private var mGameMatchingRoomPattern = -1

    //已玩游戏的数据适配器
    private val mPlayedGameHisAdapter: MultipleViewTypeAdapter by lazy {
        MultipleViewTypeAdapter.Builder().ofFragment(this).addItemViewBinder(PlayedGameHisViewBinder()).build()
    }

    //游戏类型列表数据适配器
    private val mGameTypeListAdapter: MultipleViewTypeAdapter by lazy {
        MultipleViewTypeAdapter.Builder().ofFragment(this).addItemViewBinder(GameTypeListViewBinder()).build()
    }

    /**
     * Passes each game-list reply from the view model on to updateHomeGameTabs.
     */
    private val mSudGameListObserver = object : Observer<SudGameListRes> {

        override fun onChanged(t: SudGameListRes) {
            t?.let {
                updateHomeGameTabs(it)
            }
        }
    }

    /**
     * Shows the match dialog for each reply to enterGameMatch.
     */
    private val mEnterGameMatchResultObserver = object : Observer<MatchReply> {

        override fun onChanged(t: MatchReply) {
            t?.let {
                showGameMatchDialog(it)
            }
        }
    }

    //游戏列表
    private var mTabList: ArrayList<SudGameMeta> = ArrayList<SudGameMeta>()

    /**
     * Key of the selected tab, empty for the All entry that updateHomeGameTabs puts first. An
     * empty key hides the button container, and the key is sent as-is in refresh and load-more
     * events.
     */
    private var mCurrGameKey: String = ""

    /**
     * Pattern of the selected tab, -1 for All. The create-room and match buttons use it.
     */
    private var mCurrRoomPattern: Int = -1

    private fun getRefreshHeader(context: Context?): RefreshHeader {
        val header: JMSRefreshHeader = JMSRefreshHeader(context)
        header.setEnableLastTime(true)
        return header
    }

    //初始化游戏类型列表控件
    private fun initGameTypeRV() {
        mGameTypeListRV?.layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
        mGameTypeListRV?.adapter = mGameTypeListAdapter
    }

    //初始化游戏玩过的记录控件
    private fun initPlayedGameHisRV() {
        //初始化控件
        mGamePlayedHisRV?.layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
        mGamePlayedHisRV?.adapter = mPlayedGameHisAdapter
        //组装游戏记录缓存数据
        var newPlayedGameList = ArrayList<PlayedGameHisBean>()
        // Played games are cached as a JSON array string under "PLAYED_GAMES". A missing or empty
        // value skips parsing.
        var playedGamesStr = SharedData.getInstance().getString("PLAYED_GAMES", "")
        if (!TextUtils.isEmpty(playedGamesStr)) {
            try {
                // A parse failure is caught and logged. The list then stays empty and the strip is
                // hidden, so a bad cache does not stop the screen from loading.
                var playedGames = JsonUtils.parseJsonArray(playedGamesStr, PlayedGameHisBean::class.java)
                Logger.info(TAG, "解析玩过的游戏缓存数据成功")
                playedGames?.let {
                    if (it.isNotEmpty()) {
                        newPlayedGameList.addAll(it)
                    }
                }

            } catch (e: Exception) {
                Logger.error(TAG, "解析玩过的游戏缓存数据失败:${e.message}")
            }
        }
        //没有游戏记录就不显示
        if (newPlayedGameList.isNotEmpty()) {
            mPlayedGameHisGroup?.visibility = View.VISIBLE
            mPlayedGameHisAdapter.submitList(newPlayedGameList)
        } else {
            mPlayedGameHisGroup?.visibility = View.GONE
        }
    }

    //初始化刷新控件
    private fun initRefreshLayout() {
        mHGSmartRefreshLayout?.setRefreshHeader(getRefreshHeader(context))
        mHGSmartRefreshLayout?.setEnableAutoLoadMore(true)
        mHGSmartRefreshLayout?.setEnableFooterFollowWhenNoMoreData(false)
        mHGSmartRefreshLayout?.setEnableLoadMore(true)
        // Refresh and load-more fetch nothing here. They only post events carrying mCurrGameKey,
        // and the animations end when a RefreshHomeGameFinishedEvent arrives.
        mHGSmartRefreshLayout?.setOnMultiPurposeListener(object : SimpleMultiPurposeListener() {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                EventBus.post(HomeLoadMoreEvent(mCurrGameKey))
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                EventBus.post(HomeGameRefreshEvent(mCurrGameKey))
            }
        })
    }

    private fun initTabAndViewPager() {
        if (mViewPagerInitialized) {
            Logger.debug(TAG, "initTabAndViewPager---已初始化,不需要再进行初始化")
            return
        } else {
            mViewPagerInitialized = true
            Logger.debug(TAG, "initTabAndViewPager---未初始化")
        }
        //设置AppBarLayout滑动监听
        mAppBarLayout?.addOnOffsetChangedListener(object : AppBarStateChangeListener() {
            // Swaps the tab text colours between one pair for expanded and another for collapsed,
            // and leaves them unchanged while scrolling. Every state, including scrolling, is
            // posted on the EventBus.
            override fun onStateChanged(appBarLayout: AppBarLayout?, state: Int) {
                when (state) {
                    STATE_EXPANDED -> {
                        mHomeGameTabLayout?.setTabTextColors(AppEnv.getColor(R.color.c_c8c9cd), AppEnv.getColor(R.color.color_333333))
                    }
                    STATE_COLLAPSED -> {
                        mHomeGameTabLayout?.setTabTextColors(AppEnv.getColor(R.color.white60), AppEnv.getColor(R.color.white))
                    }
                }
                EventBus.post(AppBarStateEvent(state))
            }
        })

        // Pages are created lazily by position from mTabList, each a GameRoomListFragment for that
        // tab's key and pattern. For this reason mTabList must be filled before the adapter is
        // attached.
        mFragmentStateAdapter = object : FragmentStateAdapter(this) {

            override fun createFragment(position: Int): Fragment {
                return GameRoomListFragment.newInstance(mTabList[position].key, mTabList[position].pattern)
            }

            override fun getItemCount(): Int {
                return mTabList.size
            }
        }
        // The offscreen limit set next is half the tab count, with a minimum of 1. For example, 5
        // tabs give 2, and 1 tab gives 0, which is raised to 1.
        mHomeGameViewPager?.adapter = mFragmentStateAdapter

        // ViewPager2 rejects an offscreen limit of 0
        mHomeGameViewPager?.setOffscreenPageLimit((mTabList.size / 2).coerceAtLeast(1))

        // Tabs are added before the selection listener is attached, so TabLayout's automatic
        // selection of the first tab never reaches the listener. mCurrGameKey keeps its empty
        // initial value, which matches the All entry at index 0.
        mHomeGameTabLayout?.removeAllTabs()
        mHomeGameTabLayout?.let {
            for (item in mTabList) {
                var tab = it.newTab()
                tab.text = item.name
                it.addTab(tab)
            }
            it.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    if (tab != null) {
                        val index = tab.position
                        // Moves the pager without animation. The pager callback then selects the
                        // same tab again, which TabLayout reports as a reselect, so the two
                        // listeners do not loop.
                        mHomeGameViewPager?.setCurrentItem(tab.position, false)
                        if (index >= 0 && index < mTabList.size) {
                            mCurrGameKey = mTabList[tab.position].key
                            mCurrRoomPattern = mTabList[tab.position].pattern
                            Logger.debug(TAG, "onTabSelected---mCurrGameKey=$mCurrGameKey, mCurrRoomPattern=$mCurrRoomPattern")
                            setupBtnContainer()
                        }
                    }
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                }

                override fun onTabReselected(tab: TabLayout.Tab?) {
                }
            })
        }

        // Keeps the tab bar in step when the user swipes between pages. The bounds check skips any
        // position beyond the current tab count.
        mHomeGameViewPager?.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                mHomeGameTabLayout?.let { tabLayout ->
                    if (position >= 0 && position < tabLayout.tabCount) {
                        tabLayout.selectTab(tabLayout.getTabAt(position))
                    }
                }
            }
        })
    }

    private fun initViewModel() {
        // Observers are bound to the fragment's own lifecycle rather than its view's, so
        // onDestroyView removes them explicitly.
        mViewModel = ViewModelHelper.getFragmentModel(this@HomeGameFragment, HomeGameViewModel::class.java)
        mViewModel?.sudGameListLiveData?.observe(this, mSudGameListObserver)
        mViewModel?.enterGameMatchResultLiveData?.observe(this, mEnterGameMatchResultObserver)
    }

    private fun openRoomAndJoinGame(roomId: Long, roomPattern: Int) {
        // Room ids of zero or below are ignored, including the 0 fallback used when there is no
        // user id.
        if (roomId > 0) {
            Logger.info(TAG, "openRoomAndJoinGame---roomId=$roomId, roomPattern=$roomPattern")
            // The extras ask the room screen to open the room and join a game, with the pattern
            // passed as a string.
            val extraData = HashMap<String, String>().apply {
                put(RoomIntentKeys.ACTION_KEY, RoomIntentKeys.ACTION_VALUE_OPEN_ROOM_AND_JOIN_GAME)
                put(RoomIntentKeys.ROOM_PATTERN_KEY, roomPattern.toString())
            }
            val roomNavigator = ServiceLocator.getService(RoomNavigator::class.java)
            roomNavigator.enterRoom(roomId, extraData)
        }
    }

    private fun setupBtnContainer() {
        // Buttons are hidden for the All tab, which has an empty key, and shown for any specific
        // game.
        if (mCurrGameKey == "") {
            mBtnContainer?.visibility = View.GONE
        } else {
            mBtnContainer?.visibility = View.VISIBLE
        }
    }

    //展示游戏匹配对话框
    private fun showGameMatchDialog(gameMatchRes: MatchReply) {
        Logger.debug(TAG, "showGameMatchDialog---gameMatchRes.matchId=${gameMatchRes.matchId}")
        //展示对话框
        val dialog = GameMatchDialog.newInstance(gameMatchRes)
        dialog.show(childFragmentManager, "GameMatchDialog")
    }

    //发起游戏匹配
    private fun startGameMatch(gameKey: String, matchType: Int, roomPattern: Int) {
        // A current room id above 0 means the user is already in a room, so a confirmation dialog
        // comes first. The pattern is recorded and the match requested only on confirm, and
        // cancelling sends nothing.
        val currRoomId = ServiceLocator.getService(RoomComponentProvider::class.java).getRoomSession().getRoomInfo().getRoomId()
        if (currRoomId > 0) {
            //已经在房间了就先提示用户
            val dialog = NoTitleTipDialog(activity).apply {
                setHideCancel(false)
                setTextSure(AppEnv.getString(R.string.Define))
                setContent(AppEnv.getString(R.string.RoomnEntryPrompt))
                setSureListener {
                    //记录进行匹配的房间模式
                    mGameMatchingRoomPattern = roomPattern
                    mViewModel?.enterGameMatch(gameKey, matchType)
                }
                setCancelListener {
                    dismiss()
                }
            }
            dialog.show()
        } else {
            //记录进行匹配的房间模式
            mGameMatchingRoomPattern = roomPattern
            mViewModel?.enterGameMatch(gameKey, matchType)
        }
    }

    private fun tryOpenRoomAndJoinGame(roomId: Long, roomPattern: Int) {
        // Enters directly when the user is in no room, owns the current room, or is already in the
        // target room; otherwise it asks first. For example, in room 42 owned by someone else, a
        // target of 42 enters at once but a target of 77 shows the dialog.
        val currRoomId = ServiceLocator.getService(RoomComponentProvider::class.java).getRoomSession().getRoomInfo().getRoomId()
        if (currRoomId > 0) {
            val roomInfoBean = ServiceLocator.getService(RoomComponentProvider::class.java).getRoomSession().getRoomInfo()
            if (roomInfoBean.isSelfRoomOwner() || roomId == currRoomId) {
                //本人的房间或已经在要打开的房间直接进入
                openRoomAndJoinGame(roomId, roomPattern)
            } else {
                //已经在房间了就提示用户是否进入目标房间
                val dialog = NoTitleTipDialog(activity).apply {
                    setHideCancel(false)
                    setTextSure(AppEnv.getString(R.string.Define))
                    setContent(AppEnv.getString(R.string.RoomnEntryPrompt))
                    setSureListener {
                        openRoomAndJoinGame(roomId, roomPattern)
                    }
                    setCancelListener {
                        dismiss()
                    }
                }
                dialog.show()
            }
        } else {
            openRoomAndJoinGame(roomId, roomPattern)
        }
    }

    //更新游戏列表
    private fun updateHomeGameTabs(sudGameListRes: SudGameListRes) {
        Logger.debug(TAG, "updateHomeGameTabs")
        // Games flagged showTab become tabs and games flagged showBanner fill the banner row. One
        // game can appear in both.
        var showTabGames = sudGameListRes?.games?.filter {
            it.showTab
        }
        var showBannerGames = sudGameListRes?.games?.filter {
            it.showBanner
        }
        // Banner games are shown in descending bannerWeight. With none, the banner row is hidden.
        if (!showBannerGames.isNullOrEmpty()) {
            mGameTypeListAdapter.submitList(showBannerGames.sortedByDescending { item ->
                item.bannerWeight
            })
        } else {
            mGameTypeListRV?.visibility = View.GONE
        }
        // Copies the games into a new ArrayList so it can be sorted and have the All entry added
        // at the front.
        mTabList = if (showTabGames == null || showTabGames.isEmpty()) {
            ArrayList<SudGameMeta>()
        } else {
            ArrayList<SudGameMeta>(showTabGames)
        }
        // Sorts by descending tabWeight. For example, B with 5 and A with 3 give the tabs All, B,
        // A. The sort is skipped for zero or one game.
        if (mTabList.size > 1) {
            mTabList.sortByDescending { item ->
                item.tabWeight
            }
        }
        //加入全部游戏
        var gameMetaAll = SudGameMeta().apply {
            // The All entry has an empty key and pattern -1 and is always at index 0, so there is
            // at least one tab even when no game sets showTab.
            key = ""
            pattern = -1
            name = AppEnv.getString(R.string.All)
        }
        mTabList.add(0, gameMetaAll)
        // Only the first reply after a view is created builds the tabs. Later replies only replace
        // mTabList, which the pager adapter reads on demand.
        initTabAndViewPager()
    }

    /**
     * Turns AppBarLayout offset callbacks into three states. It drops repeats of the same offset
     * so subclasses get one call per change.
     */
    abstract class AppBarStateChangeListener : AppBarLayout.OnOffsetChangedListener {
        companion object {
            const val STATE_EXPANDED: Int = 0

            const val STATE_COLLAPSED: Int = 1

            const val STATE_SCROLLING: Int = 2
        }

        private var mLastVerticalOffset: Int = -1

        /**
         * onStateChanged:滑动后的状态回调
         */
        abstract fun onStateChanged(appBarLayout: AppBarLayout?, state: Int)

        override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
            appBarLayout?.let {
                // Identical consecutive offsets are skipped, so the colours are not reset and no
                // duplicate AppBarStateEvent is posted.
                if (mLastVerticalOffset == verticalOffset) {
                    return
                }
                mLastVerticalOffset = verticalOffset
                // Offsets are zero or negative as the bar collapses, hence abs. For example, with
                // a total scroll range of 300, 0 is expanded, -300 is collapsed and -120 is
                // scrolling.
                if (verticalOffset == 0) {
                    onStateChanged(appBarLayout, STATE_EXPANDED)
                } else if (abs(verticalOffset) >= it.getTotalScrollRange()) {
                    onStateChanged(appBarLayout, STATE_COLLAPSED)
                } else {
                    onStateChanged(appBarLayout, STATE_SCROLLING)
                }
            }
        }
    }

    override fun findView() {
        // The exposure event is tracked each time the views are looked up.
        AnalyticsHelper.trackGameTabExpose()
        mHGSmartRefreshLayout = findViewById(R.id.mHGSmartRefreshLayout) as SmartRefreshLayout?
        mGamePlayedHisRV = findViewById(R.id.mGamePlayedHisRV) as RecyclerView?
        mGameTypeListRV = findViewById(R.id.mGameTypeListRV) as RecyclerView?
        mPlayedGameHisGroup = findViewById(R.id.mPlayedGameHisGroup) as Group?
        mHomeGameTabLayout = findViewById(R.id.mHomeGameTabLayout) as TabLayout?
        mAppBarLayout = findViewById(R.id.mAppBarLayout) as AppBarLayout?
        mHomeGameViewPager = findViewById(R.id.mHomeGameViewPager) as ViewPager2?
        mBtnContainer = findViewById(R.id.mBtnContainer) as LinearLayout?
        mCreateRoomBtn = findViewById(R.id.mCreateRoomBtn) as LinearLayout?
        mMatchGameBtn = findViewById(R.id.mMatchGameBtn) as LinearLayout?
    }

    override fun initBefore() {}

    override fun onBackPressed(): Boolean {
        return false
    }

    override fun onDestroyView() {
        Logger.debug(TAG, "onDestroyView")
        // Reset so the next view's first game-list reply rebuilds the tabs and listeners on the
        // new widgets.
        mViewPagerInitialized = false
        // Pairs with the register call in setView.
        EventBus.unregister(this)
        mViewModel?.sudGameListLiveData?.removeObserver(mSudGameListObserver)
        // Each observer is removed before its value is cleared, so the null is not delivered.
        // Clearing keeps LiveData from replaying the old list or match reply when observers are
        // added for the next view.
        mViewModel?.sudGameListLiveData?.value = null
        mViewModel?.enterGameMatchResultLiveData?.removeObserver(mEnterGameMatchResultObserver)
        mViewModel?.enterGameMatchResultLiveData?.value = null
        mFragmentStateAdapter = null
        super.onDestroyView()
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    fun onOpenRoomAndJoinGameEvent(event: OpenRoomAndJoinGameEvent) {
        tryOpenRoomAndJoinGame(event.roomId, event.roomPattern)
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    fun onGameMatchResultNotifyEvent(event: MatchResult) {
        if (!mVisible) {
            Logger.info(TAG, "onGameMatchResultNotifyEvent---游戏匹配发起不在首页,不需要处理")
            return
        }
        Logger.info(TAG, "onGameMatchResultNotifyEvent---匹配游戏成功")
        // Result 2 shows a success toast and keeps the event's room id. Result 1 shows a failure
        // toast and uses the user's own id instead, or 0 without a profile, which
        // openRoomAndJoinGame then ignores. Any other value keeps the room id and shows no toast.
        var pid = event.roomId
        var result = event.result
        if (result == 2) {
            ToastUtil.show(AppEnv.getString(R.string.MatchSuccessPrompt))
        } else if (result == 1) {
            ToastUtil.show(AppEnv.getString(R.string.MatchingFailurePrompt))

            pid = ServiceLocator.getService(IJMUserService::class.java)?.userSession?.masterProfile?.id ?: 0L
        }

        //进入匹配到的房间
        val runnable = Runnable {
            openRoomAndJoinGame(pid, mGameMatchingRoomPattern)
        }
        // The room opens 1000 ms later on the main looper. It uses the pattern recorded when the
        // match started.
        mainLooperHandler.postDelayed(runnable, 1000)
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    fun onPlayedGameHisUpdateEvent(event: PlayedGameHisUpdateEvent) {
        var playedGames = event.playedGameList
        // Uses the same visibility rule as the cached list: the strip is shown only when there are
        // played games.
        if (playedGames.isNotEmpty()) {
            mPlayedGameHisGroup?.visibility = View.VISIBLE
            mPlayedGameHisAdapter.submitList(playedGames)
        } else {
            mPlayedGameHisGroup?.visibility = View.GONE
        }
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshHomeGameFinishedEvent(event: RefreshHomeGameFinishedEvent) {
        Logger.debug(TAG, "onRefreshHomeGameFinishedEvent")
        // Ends both the refresh and the load-more animations, because the event does not say which
        // one finished.
        mHGSmartRefreshLayout?.let { refreshLayout ->
            refreshLayout.finishRefresh()
            refreshLayout.finishLoadMore()
        }
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    fun onStartGameMatchEvent(event: StartGameMatchEvent) {
        if (!mVisible) {
            Logger.info(TAG, "onStartGameMatchEvent---游戏匹配发起不在首页,不需要处理")
            return
        }
        // The event's source is passed as the match type.
        startGameMatch(event.gameKey, event.source, event.roomPattern)
    }

    override fun onSupportInvisible() {
        super.onSupportInvisible()
        mVisible = false
    }

    override fun onSupportVisible() {
        super.onSupportVisible()
        mVisible = true
    }

    override fun setListener() {
        // Creating a room enters the room whose id is the user's own id, with the current tab's
        // pattern. Without a logged-in id nothing opens, but the click is still tracked.
        mCreateRoomBtn?.singleClick {
            Logger.debug(TAG, "创建游戏房间---mCurrGameKey=$mCurrGameKey, mCurrRoomPattern=$mCurrRoomPattern")

            val uid = ServiceLocator.getService(IJMUserService::class.java)?.userSession?.masterProfile?.id ?: 0L
            if (uid > 0) {
                tryOpenRoomAndJoinGame(uid, mCurrRoomPattern)
            }

            AnalyticsHelper.trackClickCreateGameRoom(mCurrGameKey)
        }
        mMatchGameBtn?.singleClick {
            Logger.debug(TAG, "匹配游戏房间---mCurrGameKey=$mCurrGameKey, mCurrRoomPattern=$mCurrRoomPattern")
            // The match button always passes 1 as the match type, while StartGameMatchEvent
            // supplies its own source.
            startGameMatch(mCurrGameKey, 1, mCurrRoomPattern)

            AnalyticsHelper.trackClickOneClickMatchingGame(mCurrGameKey)
        }
    }

    override fun setView() {
        Logger.debug(TAG, "setView")
        // Registration comes first, and initViewModel runs before getSudGameList so the observer
        // is attached before the request. Tab and pager setup waits for the reply.
        EventBus.register(this)
        setupBtnContainer()
        initRefreshLayout()
        initPlayedGameHisRV()
        initGameTypeRV()
        initViewModel()
        getSudGameList()
    }

    companion object {
        const val TAG: String = "HomeGameFragment"
    }

    override fun getContainerViewId(): Int {
        return 0
    }

    override fun getContentViewId(): Int {
        return R.layout.fragment_home_game
    }

    override fun needCacheInMemory(): Boolean {
        return false
    }

    //获取游戏列表数据接口
    private fun getSudGameList() {
        // The result is not returned here. It arrives through sudGameListLiveData and goes to
        // updateHomeGameTabs.
        mViewModel?.getSudGameList()
    }
}
