/*
 * Screen that lists visitor records with pull-to-refresh and load-more. Refresh and load-more
 * gestures go to the presenter. The presenter reports back through setData for a fresh list and
 * loadMoreData for an appended page. When no more data is reported, load-more is turned off and
 * the inflated "no more data" view is given to the adapter as its footer. When more data is
 * reported, the footer is removed and load-more is turned on again.
 */
package com.tellalor.sing.app.im.ui.visit

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import app.log.Logger
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.dalvenix.core.ui.Prompt
import com.dalvenix.core.ui.mvp.MVPBaseFragment
import com.tellalor.sing.app.widgets.headFooters.JMSRefreshFooter
import com.tellalor.sing.app.widgets.headFooters.JMSRefreshHeader
import com.tellalor.sing.util.ActivityBackHelper
import com.dravivo.common.R
import pb.nano.JmBillExt.JmVisitPlayerInfoV2

class JGVisitRecordFragment : MVPBaseFragment<IJGVisitRecordView, JGVisitRecordPresenter>(), IJGVisitRecordView {

    @BindView(R.id.btnBack)
    lateinit var backIv: ImageView

    @BindView(R.id.txtTitle)
    lateinit var titleTv: TextView

    @BindView(R.id.common_nav_rl)
    lateinit var tabLayout: RelativeLayout

    @BindView(R.id.im_visit_record_refresh_layout)
    lateinit var refreshLayout: SmartRefreshLayout

    @BindView(R.id.im_visit_record_rv)
    lateinit var recyclerView: RecyclerView

    @BindView(R.id.empty_view)
    lateinit var emptyView: RelativeLayout

    /**
     * This is inflated once in setView and handed to the adapter only by noMoreData.
     */
    private lateinit var mFooterView: View

    lateinit var adapter: JGVisitRecordAdapter


    override fun findView() {
        // Binding targets the content view, so the annotated views exist only after this runs.
        ButterKnife.bind(this, mContentView)
    }

    override fun getContainerViewId(): Int {
        return 0
    }

    override fun getContentViewId(): Int {
        return R.layout.im_fragment_visit_record
    }

    override fun initBefore() {
    }

    override fun needCacheInMemory(): Boolean {
        return false
    }

    override fun setView() {
        Logger.infoFormatted("WOOHOO_IM", "VisitRecordFragment setView = %s", mActivity.javaClass.simpleName)
        ActivityBackHelper.applyRoomBackground(mActivity, tabLayout)

        titleTv.text = getString(R.string.im_visit_record_title)

        // The footer trigger rate of 0.3f sets how far past the list end a pull must go to start
        // load-more.
        refreshLayout.setRefreshHeader(JMSRefreshHeader(mActivity).setEnableLastTime(true))
        refreshLayout.setRefreshFooter(JMSRefreshFooter(mActivity))
        refreshLayout.setFooterTriggerRate(0.3f)

        adapter = JGVisitRecordAdapter()
        val linearLayoutManager = LinearLayoutManager(mActivity)
        recyclerView.layoutManager = linearLayoutManager
        recyclerView.adapter = adapter

        // The footer is inflated with the RecyclerView for layout params but not attached (false).
        // The adapter places it later.
        mFooterView =
            LayoutInflater.from(requireContext()).inflate(R.layout.visit_no_more_data_foot, recyclerView, false)
    }

    override fun onBackPressed(): Boolean {
        return false
    }

    override fun setListener() {
        // The listener only forwards gestures. With no presenter, nothing is requested and the
        // indicator is not finished here.
        refreshLayout.setOnMultiPurposeListener(object : SimpleMultiPurposeListener() {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                mPresenter?.refreshData()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                mPresenter?.loadMoreData()
            }

        })
    }

    override fun createPresenter(): JGVisitRecordPresenter {
        return JGVisitRecordPresenter()
    }

    /**
     * The refresh indicator is finished before any branch, so all three outcomes end it.
     */
    override fun setData(visitList: List<JmVisitPlayerInfoV2>, hasMoreData: Boolean) {
        refreshLayout.finishRefresh()
        // On an empty result the adapter drops its previous rows and footer, and the empty view is shown.
        if (visitList.isEmpty()) {
            adapter.setData(visitList)
            adapter.addFooterView(null)
            emptyView.visibility = View.VISIBLE
            return
        }
        emptyView.visibility = View.GONE
        adapter.setData(visitList)
        if (!hasMoreData) {
            noMoreData()
        } else {
            // noMoreData may have disabled load-more on an earlier page, so a refresh with more
            // data removes the footer and turns load-more back on.
            adapter.addFooterView(null)
            refreshLayout.setEnableLoadMore(true)
        }
    }

    /**
     * Load-more is finished in both branches. The no-more-data branch does it inside noMoreData.
     */
    override fun loadMoreData(visitList: List<JmVisitPlayerInfoV2>, hasMoreData: Boolean) {
        adapter.loadMoreData(visitList)
        if (!hasMoreData) {
            noMoreData()
        } else {
            refreshLayout.finishLoadMore()
        }
    }

    /**
     * Only a prompt is shown. The refresh and load-more indicators are not finished here.
     */
    override fun showVisitRecordsFailed() {
        Prompt.showDefault(mActivity.getString(R.string.request_error))
    }


    /**
     * Load-more is finished and disabled before the footer is added, so the "no more data" row
     * appears only once paging has stopped.
     */
    private fun noMoreData() {
        refreshLayout.finishLoadMore()
        refreshLayout.setEnableLoadMore(false)
        adapter.addFooterView(mFooterView)
    }

    @OnClick(R.id.btnBack)
    fun onBack() {
        ActivityBackHelper.handleBackPress(mActivity)
    }
}
