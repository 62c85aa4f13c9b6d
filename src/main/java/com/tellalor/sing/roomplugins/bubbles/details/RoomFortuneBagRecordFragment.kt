/*
 * Shows one red envelope record list, sent or received, chosen by ARG_BUBBLE_TYPE in the fragment
 * arguments. initBefore reads that type into mBubbleType and hands it to the presenter, and
 * setView passes it to the list adapter. Pulling down calls the presenter's refreshData, and the
 * presenter answers through updateRecordView, which ends the refresh, toggles the empty image and
 * replaces the adapter's items.
 */
package com.tellalor.sing.roomplugins.bubbles.details

import android.view.View
import android.widget.ImageView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife

import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.dalvenix.core.ui.mvp.MVPBaseFragment
import com.tellalor.sing.app.im.view.JGRecyclerViewDivider
import com.tellalor.sing.app.room.bubbles.details.IJMBubbleRecordView
import com.tellalor.sing.app.room.bubbles.details.JMBubbleRecordPresenter
import com.tellalor.sing.app.room.bubbles.details.RoomFortuneBagRecordAdapter
import com.tellalor.sing.app.widgets.headFooters.JMSRefreshHeader
import com.dravivo.common.R

import app.display2.DensityUtil

import com.scwang.smartrefresh.layout.api.RefreshLayout

import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener

import pb.nano.RedEnvelopeExt

/**
 * @describe 房间内的红包收/发记录
 */
class RoomFortuneBagRecordFragment :
    MVPBaseFragment<IJMBubbleRecordView, JMBubbleRecordPresenter>(),
    IJMBubbleRecordView {
    @BindView(R.id.bubble_record_rv)
    lateinit var mRecyclerView: RecyclerView

    @BindView(R.id.noRecordView)
    lateinit var mNoRecordView: ImageView

    @BindView(R.id.refresh_layout)
    lateinit var mRefreshLayout: SmartRefreshLayout

    lateinit var mAdapter: RoomFortuneBagRecordAdapter
    /**
     * Used as the type whenever no arguments are set.
     */
    private var mBubbleType = TYPE_BUBBLE_SEND_OUT

    override fun findView() {
        ButterKnife.bind(this, mContentView)
    }

    override fun initBefore() {
        val bundle = arguments
        if (bundle != null) {
            // Replaces the default only when a Bundle was supplied.
            mBubbleType = bundle.getInt(ARG_BUBBLE_TYPE)
        }
        // Gives the presenter the type so that its refreshData works on the same record kind this
        // page displays.
        mPresenter.mType = mBubbleType
    }

    override fun setListener() {
        mRefreshLayout.setOnMultiPurposeListener(object : SimpleMultiPurposeListener() {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                mPresenter.refreshData()
            }
        })
    }

    override fun setView() {
        mRefreshLayout.setRefreshHeader(JMSRefreshHeader(mActivity).setEnableLastTime(true))
        // Only pull-to-refresh loads data here, because automatic load more is switched off.
        mRefreshLayout.setEnableAutoLoadMore(false)
        mRecyclerView.layoutManager = LinearLayoutManager(mActivity)
        mRecyclerView.addItemDecoration(
            JGRecyclerViewDivider.create(
                mActivity,
                ContextCompat.getColor(mActivity, R.color.transparent),
                DensityUtil.dp(6f)
            )
        )
        // The adapter is created after mBubbleType is set, so it receives the same type as the
        // presenter.
        mAdapter = RoomFortuneBagRecordAdapter(mActivity, mBubbleType)
        mRecyclerView.adapter = mAdapter
    }

    override fun updateRecordView(logs: Array<RedEnvelopeExt.RedEnvelopeLog?>?) {
        // The refresh is ended first so the header stops for every result, including null or empty
        // ones.
        mRefreshLayout.finishRefresh()
        // For example, both null and an empty array show the empty image, while an array with one
        // log hides it.
        if (logs == null || logs.size == 0) {
            mNoRecordView.visibility = View.VISIBLE
        } else {
            mNoRecordView.visibility = View.GONE
        }
        // Null reaches the adapter unchanged, while an array is copied into a list, and its
        // elements may themselves be null.
        if (logs == null) {
            mAdapter.setItems(null)
        } else {
            mAdapter.setItems(logs.toList())
        }
    }

    override fun createPresenter(): JMBubbleRecordPresenter {
        return JMBubbleRecordPresenter()
    }

    override fun getContentViewId(): Int {
        return R.layout.fragment_room_fortune_bag_record
    }

    override fun getContainerViewId(): Int {
        return 0
    }

    override fun onBackPressed(): Boolean {
        return false
    }

    override fun needCacheInMemory(): Boolean {
        return false
    }

    companion object {
        /**
         * Key the dialog writes into each tab's Bundle and initBefore reads back.
         */
        const val ARG_BUBBLE_TYPE = "arg_bubble_type"

        //自己发出的红包记录
        const val TYPE_BUBBLE_SEND_OUT = 1

        //自己收到的红包记录
        const val TYPE_BUBBLE_RECEIVE = 2
    }
}
