/*
 * Shows the rooms of one game as a two-column grid, fetching pages through a view model with the
 * game key passed in the arguments. setView registers for bus events, sets up the grid and starts
 * observing the view model's room page data. Each visible turn and each matching refresh event
 * resets the cursor and requests the first page, while matching load-more events request the next
 * page. Every delivered page posts a finished event, then is either submitted as a new list or
 * appended, with a full-width footer added once the cursor reports "-1". The cursor string in
 * mPageIndex is the shared state: empty means the next reply replaces the list, and "-1" means
 * nothing more to load.
 */
package com.tellalor.sing.app.hall.module.game

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.proto.GameRoomInfo
import app.proto.RoomPage
import app.display2.DensityUtil
import app.log.Logger
import com.dalvenix.core.ui.baseview.BaseFragment
import com.tellalor.sing.app.hall.module.game.bean.GameRoomListBean
import com.tellalor.sing.app.hall.module.game.event.HomeGameRefreshEvent
import com.tellalor.sing.app.hall.module.game.event.HomeLoadMoreEvent
import com.tellalor.sing.app.hall.module.game.event.RefreshHomeGameFinishedEvent
import com.tellalor.sing.app.hall.module.game.viewmodel.GameRoomLisViewModel
import com.tellalor.sing.app.widgets.headFooters.JMSRefreshHeader
import com.tellalor.sing.app.widgets.headFooters.JQHomeRefreshFooter
import com.tellalor.sing.app.widgets.recyclerview.JMGridSpacingItemDecoration
import com.tellalor.sing.service.room.RoomIntentKeys
import com.tellalor.viewmodel.ViewModelHelper
import com.dravivo.common.R
import com.dravivo.multiadapter.MultipleViewTypeAdapter
import com.scwang.smartrefresh.layout.api.RefreshFooter
import com.scwang.smartrefresh.layout.api.RefreshHeader
import event.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 单个游戏房间列表界面
 */
class GameRoomListFragment : BaseFragment() {
    
    /**
     * Views found in findView; they are null when the layout lacks them, so every use goes through
     * a safe call.
     */
    private var mGameRoomRV: RecyclerView? = null
    private var mNoGameRoomIV: ImageView? = null
    
    /**
     * Filled from the arguments in initBefore; it is sent with each request and compared with the
     * key in bus events, so only this game's page reacts.
     */
    private var mGameKey: String = ""
    private var mRoomPattern: Int = RoomIntentKeys.DEFAULT_INVALID_INT
    /**
     * Only written by the two visibility callbacks.
     */
    private var mVisible: Boolean = false
    
    /**
     * Paging cursor: empty before the first reply of a load or refresh, then the cursor from the
     * last RoomPage; "-1" means the server has no more pages.
     */
    private var mPageIndex: String = ""
    private var mViewModel: GameRoomLisViewModel? = null
    
    
    /**
     * Built on first access in initGameRoomRV; it holds room rows (type 0) and the footer row
     * (type 1) through the two binders.
     */
    private val mGameRoomListAdapter: MultipleViewTypeAdapter by lazy {
        MultipleViewTypeAdapter.Builder()
            .ofFragment(this)
            .addItemViewBinder(GameRoomListItemViewBinder())
            .addItemViewBinder(GameRoomListFooterViewBinder())
            .build()
    }
    
    private val mGameRoomListObserver = Observer<RoomPage> {
        // Posted before the null check, so the refresh control is told to stop even when the
        // delivered page is null.
        EventBus.post(RefreshHomeGameFinishedEvent())
        it?.let { roomPage ->
            Logger.debug(TAG, "mGameRoomListObserver cursor=${it.cursor}")
            updateGameRoomList(roomPage)
        }
    }
    
    override fun findView() {
        mGameRoomRV = findViewById(R.id.mGameRoomRV) as RecyclerView?
        mNoGameRoomIV = findViewById(R.id.mNoGameRoomIV) as ImageView?
        
    }
    
    override fun getContainerViewId(): Int {
        return 0
    }
    
    override fun getContentViewId(): Int {
        return R.layout.fragment_room_game_list
    }
    
    override fun initBefore() {
        
        // Runs before setView, so mGameKey is known before any request is made; missing arguments
        // leave the empty key.
        arguments?.let { bundle ->
            mGameKey = bundle.getString(KEY_GAME_KEY, "")
            mRoomPattern = bundle.getInt(KEY_ROOM_PATTERN, -1)
        }
        
    }
    
    override fun needCacheInMemory(): Boolean {
        return false
    }
    
    override fun onBackPressed(): Boolean {
        return false
    }
    
    override fun onDestroyView() {
        // Undoes the registration and observation done in setView, so bus events and pages no
        // longer reach a fragment without a view.
        EventBus.unregister(this)
        mViewModel?.gameRoomListLiveData?.removeObserver(mGameRoomListObserver)
        super.onDestroyView()
    }
    
    override fun setListener() {
        
    }
    
    override fun setView() {
        EventBus.register(this)
        // The adapter and layout manager are set up before the observer is attached, so a
        // delivered page has a list to go into.
        initGameRoomRV()
        initViewModel()
    }
    
    /**
     * 加载更多游戏房间列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onHomeLoadMoreEvent(event: HomeLoadMoreEvent) {
        // Several of these fragments may be registered at once, one per game; the key check lets
        // only the matching one load.
        if (event.gameKey == mGameKey) {
            Logger.debug(TAG, "onHomeLoadMoreEvent---event.gameKey=${event.gameKey}")
            loadMoreData()
        }
    }
    
    /**
     * 刷新游戏房间列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshHomeGameEvent(event: HomeGameRefreshEvent) {
        if (event.gameKey == mGameKey) {
            Logger.debug(TAG, "onRefreshHomeGameEvent---event.gameKey=${event.gameKey}")
            refreshGameRoomList()
        }
    }
    
    override fun onSupportInvisible() {
        super.onSupportInvisible()
        mVisible = false
        Logger.debug(TAG, "onSupportInvisible===mVisible=$mVisible")
    }
    
    override fun onSupportVisible() {
        super.onSupportVisible()
        mVisible = true
        // Each time the page becomes visible, the list is reloaded from the first page and
        // replaces what was shown.
        refreshGameRoomList()
        Logger.debug(TAG, "onSupportVisible===mVisible=$mVisible, mGameKey=$mGameKey")
    }
    
    /**
     * 根据游戏key，申请该游戏下的房间列表
     */
    private fun getGameRoomList() {
        Logger.debug(TAG, "getGameRoomList---mGameKey=$mGameKey,mPageIndex=$mPageIndex")
        // The reply arrives through gameRoomListLiveData and mGameRoomListObserver, not as a
        // return value.
        mViewModel?.getGameRoomList(mGameKey, mPageIndex)
    }
    
    private fun getRefreshHeader(context: Context): RefreshHeader {
        val header = JMSRefreshHeader(context)
        header.setEnableLastTime(true)
        return header
    }
    
    private fun getRefreshFooter(context: Context): RefreshFooter {
        return JQHomeRefreshFooter(requireContext())
    }
    
    /**
     * 初始化房间列表
     */
    private fun initGameRoomRV() {
        mGameRoomRV?.adapter = mGameRoomListAdapter
        
        // Ten dp gaps between grid cells in both directions.
        mGameRoomRV?.addItemDecoration(JMGridSpacingItemDecoration(DensityUtil.dp2px(10f), DensityUtil.dp2px(10f), false))
        
        val gridLayoutManager = GridLayoutManager(activity, 2)
        
        // A footer that spans 2 cannot share a row; with five rooms, the fifth sits alone and the
        // footer takes the next full row.
        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                val item = mGameRoomListAdapter.getItemData(position)
                
                // footer (type 1) spans the whole row
                return if (item is GameRoomListBean && item.type == 1) {
                    2
                } else {
                    1
                }
            }
        }
        
        mGameRoomRV?.layoutManager = gridLayoutManager
        
    }
    
    private fun initViewModel() {
        mViewModel = ViewModelHelper.getFragmentModel(this, GameRoomLisViewModel::class.java)
        mViewModel?.gameRoomListLiveData?.observe(viewLifecycleOwner, mGameRoomListObserver)
    }
    
    /**
     * 加载更多
     */
    private fun loadMoreData() {
        //判断是否有更多数据, -1表示没有更多数据了
        Logger.debug(TAG, "loadMoreData---mPageIndex=$mPageIndex")
        // Once the cursor is "-1", no request is made, but the finished event is still posted so
        // the load-more spinner stops.
        if (mPageIndex == "-1") {
            EventBus.post(RefreshHomeGameFinishedEvent())
        } else {
            getGameRoomList()
        }
    }
    
    /**
     * 刷新
     */
    private fun refreshGameRoomList() {
        // Clearing the cursor makes the next reply replace the list instead of appending to it.
        mPageIndex = ""
        getGameRoomList()
    }
    
    /**
     * 更新房间列表的数据
     */
    private fun updateGameRoomList(roomPage: RoomPage) {
        
        // Example: a first reply with cursor "abc" and 20 rooms submits 20 rows and stores "abc".
        // A load more then sends "abc", and a reply with cursor "-1" and 5 rooms appends them plus
        // the footer, giving 26 rows and stopping further requests.
        when (roomPage.cursor) {
            "-1" -> {
                //表示没有更多数据了
                
                val lastList = ArrayList<GameRoomListBean>()
                roomPage.rooms.forEach {
                    lastList.add(GameRoomListBean(0, it))
                }
                // An empty cursor means this reply starts the list.
                if (TextUtils.isEmpty(mPageIndex)) {
                    // The first page or a refresh replaces the list; the footer follows when the page has rooms.
                    if (lastList.isEmpty()) {
                        mNoGameRoomIV?.visibility = View.VISIBLE
                    } else {
                        mNoGameRoomIV?.visibility = View.GONE
                        lastList.add(GameRoomListBean(1, GameRoomInfo()))
                    }
                    mGameRoomListAdapter.submitList(lastList)
                } else if (mGameRoomListAdapter.itemCount >= 1) {
                    //如果列表的长度大于等于1时说明不是第一页, 那么添加加载到底部的item
                    Logger.debug(TAG, "加载更多没有数据了, 添加TYPE_FOOTER_ITEM")
                    mGameRoomListAdapter.appendListLast(lastList)
                    // The footer is looked for first, so a repeated last page does not add a
                    // second footer.
                    val hadFooterItem = mGameRoomListAdapter.allItemData.find { it is GameRoomListBean && it.type == 1 } != null
                    if (!hadFooterItem) {
                        //最后一个默认添加footer的item
                        val item = GameRoomInfo()
                        // Type 1 marks the footer row. An empty GameRoomInfo fills the bean because
                        // the footer shows no room data.
                        mGameRoomListAdapter.appendLast(GameRoomListBean(1, item))
                    }
                } else {
                    // Reached when a later page arrives but the adapter holds no rows, so the
                    // empty image is shown.
                    mNoGameRoomIV?.visibility = View.VISIBLE
                }
                
                // Storing "-1" here is what makes loadMoreData stop requesting.
                mPageIndex = roomPage.cursor
            }
            else -> {
                // Any cursor other than "-1" hides the empty image, even when this page carries no
                // rooms.
                mNoGameRoomIV?.visibility = View.GONE
                val list = ArrayList<GameRoomListBean>()
                roomPage.rooms.forEach {
                    list.add(GameRoomListBean(0, it))
                }
                if (TextUtils.isEmpty(mPageIndex)) {//首次数据提交
                    mGameRoomListAdapter.submitList(list)
                } else {
                    // Pages that are not the last get no footer.
                    mGameRoomListAdapter.appendListLast(list)
                }
                mPageIndex = roomPage.cursor
            }
        }
        
        
    }
    
    companion object {
        
        const val TAG = "GameRoomListFragment"
        const val KEY_GAME_KEY = "GAME_KEY"
        const val KEY_ROOM_PATTERN = "ROOM_PATTERN"
        
        @JvmStatic
        fun newInstance(gameKey: String, roomPattern: Int): GameRoomListFragment {
            // Puts the key and pattern under the same keys that initBefore reads back.
            val fragment = GameRoomListFragment()
            val args = Bundle()
            args.putString(KEY_GAME_KEY, gameKey)
            args.putInt(KEY_ROOM_PATTERN, roomPattern)
            
            fragment.arguments = args
            return fragment
        }
    }
    
}
