/*
 * Shows a pull-to-refresh list of red-envelope log records of one kind, sent or received, chosen
 * by an int argument. initBefore reads that argument and copies it into the presenter, which uses
 * it both to query and to filter incoming results. setView builds the refresh header, list layout,
 * divider and adapter. A pull-down asks the presenter to reload, and the presenter answers through
 * updateRecordView, which stops the refresh animation and replaces the adapter's items.
 */
package com.tellalor.sing.app.room.bubbles.details

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.dalvenix.core.ui.mvp.MVPBaseFragment
import com.tellalor.sing.app.im.view.JGRecyclerViewDivider
import com.tellalor.sing.app.widgets.headFooters.JMSRefreshHeader
import com.dravivo.common.R
import app.display2.DensityUtil
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener
import pb.nano.RedEnvelopeExt

class JMBubbleRecordFragment : MVPBaseFragment<IJMBubbleRecordView, JMBubbleRecordPresenter>(),
    IJMBubbleRecordView {

    @BindView(R.id.room_fortune_refresh)
    lateinit var mRefreshLayout: SmartRefreshLayout
    @BindView(R.id.room_fortune_recycler_view)
    lateinit var mRecyclerView: RecyclerView
    lateinit var mAdapter: JMBubbleRecordAdapter

    //气泡记录类型
    private var mBubbleType = 1

    companion object {
        //发出去的
        const val TYPE_BUBBLE_SEND_OUT = 1
        //接收的
        const val TYPE_BUBBLE_RECEIVE = 2

        /**
         * Bundle key read in initBefore; the value stored under it is expected to be
         * TYPE_BUBBLE_SEND_OUT or TYPE_BUBBLE_RECEIVE.
         */
        const val ARG_BUBBLE_TYPE = "arg_bubble_type"
    }

    override fun needCacheInMemory(): Boolean {
        return false
    }

    override fun getContentViewId(): Int {
        return R.layout.bubble_fragment_record
    }

    override fun onBackPressed(): Boolean {
        return false
    }

    override fun getContainerViewId(): Int {
        return 0
    }

    override fun initBefore() {
        arguments?.let {
            // If the bundle exists but lacks the key, getInt returns 0, so mBubbleType becomes 0
            // and matches neither constant.
            mBubbleType = requireArguments().getInt(ARG_BUBBLE_TYPE)
        }
        // The presenter's query and its event filter both read mType, so it has to be set before
        // the presenter asks for data.
        mPresenter.mType = mBubbleType
    }

    override fun setView() {
        mRefreshLayout.setRefreshHeader(JMSRefreshHeader(mActivity).setEnableLastTime(true))
        // Auto load-more is off, so only a pull-down starts a reload.
        mRefreshLayout.setEnableAutoLoadMore(false)
        mRecyclerView.layoutManager = LinearLayoutManager(mActivity)
        mRecyclerView.addItemDecoration(
            JGRecyclerViewDivider.create(mActivity,
                ContextCompat.getColor(mActivity, R.color.COLOR_B3),
                DensityUtil.dpToPx(20f))
        )

        mAdapter = JMBubbleRecordAdapter(mActivity,mBubbleType)
        mRecyclerView.adapter = mAdapter
    }

    override fun setListener() {
        mRefreshLayout.setOnMultiPurposeListener(object : SimpleMultiPurposeListener() {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // The request is asynchronous; the list changes later, when the presenter calls
                // updateRecordView.
                mPresenter.refreshData()
            }
        })
    }

    override fun createPresenter(): JMBubbleRecordPresenter {
        return JMBubbleRecordPresenter()
    }

    override fun findView() {
        ButterKnife.bind(this, mContentView)
    }

    override fun updateRecordView(logs: Array<RedEnvelopeExt.RedEnvelopeLog>?) {
        // The refresh is finished before the null check, so the spinner stops even when no logs
        // arrive.
        mRefreshLayout.finishRefresh()
        // A null result is passed to the adapter as null items rather than as an empty list.
        if (logs == null) {
            mAdapter.setItems(null)
        } else {
            mAdapter.setItems(logs.toList())

        }
    }
}
