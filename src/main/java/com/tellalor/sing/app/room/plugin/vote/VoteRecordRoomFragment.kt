/*
 * Shows room vote records as groups with child rows in an ExpandableListView inside a load-more
 * layout. findView binds the views, builds the tip and configures the refresh layout. setView then
 * calls setData, which attaches the adapter and child click handler and requests page 1. Each
 * load-more raises mPage before calling the presenter, and setRoomVoteRecord or
 * setRoomVoteRecordError read mPage to show the empty state, add groups or roll back. Tapping a
 * child posts a TimedEntry carrying that child's playerId on the event bus.
 */
package com.tellalor.sing.app.room.plugin.vote

import android.text.Html
import android.view.View
import android.widget.ExpandableListView
import android.widget.TextView
import event.EventBus
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.dalvenix.core.ui.mvp.MVPBaseFragment
import com.tellalor.sing.app.widgets.headFooters.JMSRefreshFooter
import com.tellalor.sing.app.widgets.headFooters.JMSRefreshHeader
import com.dravivo.common.R
import app.room.TimedEntry

/**
 * 文件名：VoteRecordRoomFragment
 * <p>
 * 描述：投票记录
 */
class VoteRecordRoomFragment : MVPBaseFragment<IVoteRecordRoom, VoteRecordRoomPresenter>(), IVoteRecordRoom {
    private lateinit var mRefreshLayout: SmartRefreshLayout
    private lateinit var mListView: ExpandableListView
    /**
     * Page last requested, starting at 1; raised by load-more and lowered again on error, never
     * below 1.
     */
    private var mPage = 1
    private var mTvNoVoteRecord: TextView? = null
    private var mAdapter: VoteExpandlistAdapter? = null
    
    override fun getContentViewId(): Int {
        return R.layout.room_vote_room_record_fragment
    }
    
    override fun needCacheInMemory(): Boolean {
        return false
    }
    
    override fun onBackPressed(): Boolean {
        return false
    }
    
    override fun getContainerViewId(): Int {
        return 0
    }
    
    override fun initBefore() {
    }
    
    override fun setListener() {
        mRefreshLayout.setOnLoadMoreListener {
            // Pre-increment: from page 1 this requests page 2 and leaves mPage at 2 for the
            // callback to read.
            getVoteRecordData(++mPage)
        }
    }
    
    override fun findView() {
        val tvTip = findViewById(R.id.tv_tip) as TextView
        val color = context?.resources?.getColor(R.color.COLOR_DT10)
        val tipString = String.format("投票记录仅保存<font color='%s'>最新7日</font>的信息", color)
        tvTip.text = Html.fromHtml(tipString)
        mRefreshLayout = findViewById(R.id.refreshLayout_lattest) as SmartRefreshLayout
        mListView = findViewById(R.id.ev_view) as ExpandableListView
        mTvNoVoteRecord = findViewById(R.id.tv_no_vote_record) as TextView
        // The refresh layout is configured here in findView, so it is ready before setData
        // triggers the first request.
        mRefreshLayout.setEnableFooterFollowWhenLoadFinished(true)
        mRefreshLayout.setRefreshHeader(JMSRefreshHeader(mActivity).setEnableLastTime(false))
        mRefreshLayout.setRefreshFooter(JMSRefreshFooter(mActivity).setNoMoreDataEnabled(true))
        mRefreshLayout.setEnableRefresh(false)// 屏蔽刷新功能
        mRefreshLayout.setHeaderTriggerRate(0.3f)
        mRefreshLayout.setFooterTriggerRate(0.3f)
        mListView.setHeaderDividersEnabled(false)
        // Passing null removes the default expand and collapse indicator on group rows.
        mListView.setGroupIndicator(null)
    }
    
    override fun setView() {
        setData()
    }
    
    override fun createPresenter(): VoteRecordRoomPresenter {
        return VoteRecordRoomPresenter()
    }
    
    fun setData() {
        // The adapter is created only once, so if setData runs again the existing adapter and its
        // groups are kept.
        if (null == mAdapter) {
            mAdapter = VoteExpandlistAdapter(mActivity)
        }
        mListView.setOnChildClickListener { _, _, groupPosition, childPosition, _ ->
            val childBean = mAdapter!!.getChild(groupPosition, childPosition) as VoteExpandlistChildBean
            EventBus.post(TimedEntry(childBean.playerId, true))
            true
        }
        mListView.setAdapter(mAdapter)
        getVoteRecordData(mPage)
    }
    
    /**
     * 设置数据
     */
    override fun setRoomVoteRecord(voteList: List<VoteExpandlistGroupBean>) {
        // An empty page 1 hides the list and shows the empty text; an empty later page marks the
        // footer as having no more data and leaves mPage at that page.
        if (voteList.isEmpty()) {
            if (mPage == 1) {
                mRefreshLayout.visibility = View.GONE
                mTvNoVoteRecord?.visibility = View.VISIBLE
            } else {
                mRefreshLayout.finishLoadMoreWithNoMoreData()
            }
            return
        }
        mTvNoVoteRecord?.visibility = View.GONE
        mRefreshLayout.visibility = View.VISIBLE
        // Every page, page 1 included, goes through addGroups, and nothing is cleared first.
        mAdapter?.addGroups(mListView, voteList)
        mRefreshLayout.finishLoadMore()
    }
    
    private fun getVoteRecordData(page: Int) {
        // Page size is fixed at 10 per request.
        mPresenter.getRoomVoteRecord(page, 10)
    }
    
    override fun setRoomVoteRecordError() {
        // Undo the load-more increment so the next pull retries the same page.
        if (mPage > 1) {
            mPage--
        }
        mRefreshLayout.finishLoadMore()
    }
}
