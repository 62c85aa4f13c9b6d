/*
 * Lists a player's trends in a JMTrendAdapter. Page 0 is requested in setView, and the next index
 * when the list is scrolled to its end, both through the trend controller's getPlayerTrendData.
 * Answers arrive as CommunityTrendDataEvent on the EventBus, registered from onCreate to
 * onDestroy. mAsked tells which page is open, so page 0 replaces the list and later pages append
 * to it. A ZoneTrendRefreshDataEvent for the same player reloads page 0.
 */
package com.tellalor.sing.app.hall.module.community.ui.trend

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.service.ServiceLocator
import com.dalvenix.core.ui.mvp.EmptyPresenter
import com.dalvenix.core.ui.mvp.MVPBaseFragment
import com.dravivo.common.R
import com.tellalor.sing.app.hall.module.community.IJMCommunitySvr
import com.tellalor.sing.app.hall.module.community.constant.JMCommunityConstant
import com.tellalor.sing.app.hall.module.community.event.JMCommunityEvent
import event.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * A player's trends (the player's id in the arguments), newest first, a page at a time.
 */
class JMZoneTrendFragment : MVPBaseFragment<Any, EmptyPresenter<Any>>() {

    private lateinit var mList: RecyclerView
    private val mAdapter = JMTrendAdapter()
    private var mPlayerId = 0L
    /** The index of the page asked for and not answered yet; -1: none. */
    private var mAsked = -1
    /**
     * Index of the next page from the last answer; 0 or less means no more pages, and it stays 0
     * until the first answer.
     */
    private var mNext = 0

    override fun createPresenter(): EmptyPresenter<Any> = EmptyPresenter()

    override fun getContentViewId(): Int = R.layout.community_trend_list_fragment

    override fun needCacheInMemory(): Boolean = true

    override fun onBackPressed(): Boolean = false

    override fun getContainerViewId(): Int = 0

    override fun initBefore() {
    }

    override fun findView() {
        mList = findViewById(R.id.trend_list) as RecyclerView
    }

    override fun setView() {
        mPlayerId = arguments?.getLong(JMCommunityConstant.PLAYER_ID) ?: 0L
        mList.layoutManager = LinearLayoutManager(context)
        mList.adapter = mAdapter
        mList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Asks only when a next page exists and no request is open.
                if (dy > 0 && mNext > 0 && mAsked < 0 && !recyclerView.canScrollVertically(1)) {
                    load(mNext)
                }
            }
        })
        load(0)
    }

    override fun setListener() {
    }

    private fun load(index: Int) {
        // Set before the call so the answer is matched to this index. A reload of page 0 while a
        // later page is open overwrites it, and the next answer is then taken as page 0.
        mAsked = index
        ServiceLocator.getService(IJMCommunitySvr::class.java).trendCtrl.getPlayerTrendData(mPlayerId, index)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.register(this)
    }

    override fun onDestroy() {
        EventBus.unregister(this)
        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTrends(event: JMCommunityEvent.CommunityTrendDataEvent) {
        // Answers arriving with nothing asked are dropped. No player id is checked here, so any
        // answer that comes while a request is open is taken for this player.
        if (mAsked < 0) {
            return
        }
        val trends = event.trendList ?: emptyList()
        if (mAsked == 0) {
            mAdapter.setTrends(trends)
        } else {
            mAdapter.addTrends(trends)
        }
        mAsked = -1
        // A null nextIndex ends paging with -1.
        mNext = event.nextIndex ?: -1
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onChanged(event: JMCommunityEvent.ZoneTrendRefreshDataEvent) {
        if (event.playerId == mPlayerId) {
            load(0)
        }
    }
}
