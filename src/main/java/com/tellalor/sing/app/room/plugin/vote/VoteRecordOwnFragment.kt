/*
 * Shows the current user's own vote records as a paged list inside a pull-up-to-load-more layout.
 * findView binds the views and builds the styled tip text, and setView calls setData, which
 * configures the refresh layout and adapter and then asks the presenter for page 1. Each load-more
 * raises mPage before requesting the next page. The presenter answers through setUserVoteRecord or
 * setUserVoteRecordError, and both read mPage to decide whether to replace, append or roll back,
 * so mPage must already hold the requested page when the callback arrives.
 */
package com.tellalor.sing.app.room.plugin.vote

import android.text.Html
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.dalvenix.core.ui.mvp.MVPBaseFragment
import com.tellalor.sing.app.room.plugin.vote.adapter.VoteRecordOwnAdapter
import com.tellalor.sing.app.widgets.headFooters.JMSRefreshFooter
import com.tellalor.sing.app.widgets.headFooters.JMSRefreshHeader
import com.dravivo.common.R

/**
 * 文件名：VoteRecordOwnFragment
 * <p>
 * 描述：投票记录
 */
class VoteRecordOwnFragment : MVPBaseFragment<IVoteRecordOwn, VoteRecordOwnPresenter>(), IVoteRecordOwn {

    private lateinit var mRefreshLayout: SmartRefreshLayout
    private lateinit var mRvData: RecyclerView
    /**
     * Page last requested, starting at 1; raised by the load-more listener and lowered again on
     * error, never below 1.
     */
    private var mPage = 1
    private var mTvNoVoteRecord: TextView? = null
    private var adapter: VoteRecordOwnAdapter? = null
    
    override fun getContentViewId(): Int {
        return R.layout.room_vote_own_record_fragment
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
            // Pre-increment so both the request and the later callback see the new page, e.g. from
            // 1 this asks for page 2 and leaves mPage at 2.
            getVoteRecordData(++mPage)
        }
    }
    
    override fun findView() {
        mRefreshLayout = findViewById(R.id.refreshLayout_lattest) as SmartRefreshLayout
        mRvData = findViewById(R.id.rv_data) as RecyclerView
        mTvNoVoteRecord = findViewById(R.id.tv_no_vote_record) as TextView
        val tvTip = findViewById(R.id.tv_tip) as TextView
        // The resolved color is put into the font tag of the HTML tip, which Html.fromHtml turns
        // into styled text.
        val color = context?.resources?.getColor(R.color.COLOR_DT10)
        val tipString = String.format("投票记录仅保存<font color='%s'>最新7日</font>的信息", color)
        tvTip.text = Html.fromHtml(tipString)
    }
    
    override fun setView() {
        setData()
    }
    
    override fun createPresenter(): VoteRecordOwnPresenter {
        return VoteRecordOwnPresenter()
    }
    
    fun setData() {
        // Keeps the footer following the content after loading finishes, so the no-more-data
        // footer sits below the last item.
        mRefreshLayout.setEnableFooterFollowWhenLoadFinished(true)
        mRefreshLayout.setRefreshHeader(JMSRefreshHeader(mActivity).setEnableLastTime(false))
        mRefreshLayout.setRefreshFooter(JMSRefreshFooter(mActivity).setNoMoreDataEnabled(true))
        mRefreshLayout.setEnableRefresh(false)// 屏蔽刷新功能
        mRefreshLayout.setHeaderTriggerRate(0.3f)
        mRefreshLayout.setFooterTriggerRate(0.3f)
        mRvData.layoutManager = LinearLayoutManager(mActivity)
        adapter = VoteRecordOwnAdapter(mActivity)
        mRvData.adapter = adapter
        // On a fresh instance mPage is 1, so this first request is for page 1.
        getVoteRecordData(mPage)
    }
    
    /**
     * 设置数据
     */
    override fun setUserVoteRecord(voteList: List<VoteRecordOwnItemBean>) {
        // An empty page 1 means there are no records, so the list is hidden and the empty text is
        // shown; an empty later page only ends load-more, and mPage stays at that page.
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
        // Page 1 clears the adapter and sets the new items; later pages are appended after the
        // existing ones.
        if (mPage == 1) {
            adapter?.clearItems()
            adapter?.setItems(voteList)
        } else {
            adapter?.appendItems(voteList)
        }
        mRefreshLayout.finishLoadMore()
    }
    
    private fun getVoteRecordData(page: Int) {
        // Page size is fixed at 10 per request.
        mPresenter.getUserVoteRecord(page, 10)
    }
    
    override fun setUserVoteRecordError() {
        // Undo the load-more pre-increment so the next pull asks for the same page again.
        if (mPage > 1) {
            mPage--
        }
        mRefreshLayout.finishLoadMore()
    }
}
