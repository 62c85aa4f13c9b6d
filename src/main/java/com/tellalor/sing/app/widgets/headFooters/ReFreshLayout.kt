/*
 * Wraps SmartRefreshLayout with one fixed setup applied in the constructor: a header with
 * last-time display off, JQHomeRefreshFooter as the footer, and pull-to-refresh, load more and
 * auto load more all enabled. Content moves with the header and footer, and over-scroll drag and
 * bounce are turned off. Refresh and load-more events are forwarded to at most one
 * ReFreshLayoutListener. Callers end either operation with finishRefreshOrLoadMore and report
 * whether data remains with setMoreData.
 */
package com.tellalor.sing.app.widgets.headFooters

import android.content.Context
import android.util.AttributeSet

import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.constant.RefreshState
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener

class ReFreshLayout : SmartRefreshLayout {

    val mContext: Context

    /**
     * Only this two-argument constructor exists, so the view is inflated from XML or built in code
     * with an explicit attrs value, which may be null.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        this.mContext = context
        initView(context)
    }

    private fun initView(context: Context) {
        val header = JMSRefreshHeader(context)
        header.setEnableLastTime(false)
        setRefreshHeader(header)
        setRefreshFooter(JQHomeRefreshFooter(context))
        setEnableRefresh(true)
        setEnableLoadMore(true)
        setEnableHeaderTranslationContent(true)
        setEnableFooterTranslationContent(true)
        setScrollNotAnimalRefresh()
        setEnableAutoLoadMore(true)
        setEnableFooterFollowWhenNoMoreData(false)
        // The listener field is read each time an event fires, so a ReFreshLayoutListener set
        // after construction still gets events; while it is null, the triggers reach no one.
        setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                if (mReFreshLayoutListener != null) {
                    mReFreshLayoutListener?.onLoadMore()
                }
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                if (mReFreshLayoutListener != null) {
                    mReFreshLayoutListener?.onRefresh()
                }
            }
        })
    }

    interface ReFreshLayoutListener {
        fun onRefresh()
        fun onLoadMore()
    }

    fun finishRefreshOrLoadMore() {
        // Ends whichever operation is running. For example, after onRefresh fires the state is
        // Refreshing, so finishRefresh runs. In any state other than Refreshing or Loading the
        // call does nothing.
        if (getState() == RefreshState.Refreshing) {
            finishRefresh()
        } else if (getState() == RefreshState.Loading) {
            finishLoadMore()
        }
    }

    fun setScrollNotAnimalRefresh() {
        //去除弹性阻尼
        setEnableOverScrollDrag(false)
        //设置没有回弹效果
        setEnableOverScrollBounce(false)
    }

    /**
     * 设置是否启用自动加载更多（当列表滚动到底部时，自动触发 onLoadMore 事件）
     *
     * @param enabled true 启用、false 禁止
     */
    override fun setEnableAutoLoadMore(enabled: Boolean): ReFreshLayout {
        // Each of these overrides only calls super and returns this typed as ReFreshLayout, so
        // chained setter calls keep this class's type.
        super.setEnableAutoLoadMore(enabled)
        return this
    }

    /**
     * 设置是否启用上拉加载更多
     *
     * @param enabled 是否启用
     * @return RefreshLayout
     */
    override fun setEnableLoadMore(enabled: Boolean): ReFreshLayout {
        super.setEnableLoadMore(enabled)
        return this
    }

    /**
     * 设置是否启用嵌套滚动
     *
     * @param enabled 是否启用
     * @return RefreshLayout
     */
    override fun setEnableNestedScroll(enabled: Boolean): ReFreshLayout {
        super.setEnableNestedScroll(enabled)
        return this
    }

    /**
     * 设置是否启用纯滚动模式（纯滚动模式：内容不会有变化，只满足手势操作）
     *
     * @param enabled true：不会发生 Header Footer 效果，仅仅是满足手势操作
     * @return RefreshLayout
     */
    override fun setEnablePureScrollMode(enabled: Boolean): ReFreshLayout {
        super.setEnablePureScrollMode(enabled)
        return this
    }

    /**
     * 设置是否启用下拉刷新
     *
     * @param enabled 是否启用
     * @return RefreshLayout
     */
    override fun setEnableRefresh(enabled: Boolean): ReFreshLayout {
        super.setEnableRefresh(enabled)
        return this
    }

    override fun autoRefreshAnimationOnly(): Boolean {
        return super.autoRefreshAnimationOnly()
    }

    override fun autoRefresh(): Boolean {
        return super.autoRefresh()
    }

    /**
     * 设置是否还有更多数据（与 setNoMoreData 相反）
     */
    fun setMoreData(have: Boolean): ReFreshLayout {
        // Inverts the flag: setMoreData(false) calls setNoMoreData(true), which the layout hands
        // to the footer so it shows its no-more-data text.
        super.setNoMoreData(!have)
        return this
    }

    private var mReFreshLayoutListener: ReFreshLayoutListener? = null

    fun setReFreshLayoutListener(mReFreshLayoutListener: ReFreshLayoutListener?) {
        this.mReFreshLayoutListener = mReFreshLayoutListener
    }
}
