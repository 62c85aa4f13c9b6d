package com.tellalor.sing.widget

import androidx.recyclerview.widget.RecyclerView
import com.scwang.smartrefresh.layout.SmartRefreshLayout

/**
 * 下拉刷新/上拉加载: a screen with a refreshable list implements loadData; initRefreshDelegate
 * attaches the adapter, asks for a refresh (true) on pull-down and for the next page (false)
 * on load-more, and starts the first refresh, which fills the list.
 */
interface JMSmartRefreshDelegate {

    fun loadData(isRefresh: Boolean)

    fun initRefreshDelegate(
        recyclerView: RecyclerView,
        refreshLayout: SmartRefreshLayout,
        adapter: RecyclerView.Adapter<*>
    ) {
        recyclerView.adapter = adapter
        refreshLayout.setOnRefreshListener { loadData(true) }
        refreshLayout.setOnLoadMoreListener { loadData(false) }
        refreshLayout.autoRefresh()
    }
}
