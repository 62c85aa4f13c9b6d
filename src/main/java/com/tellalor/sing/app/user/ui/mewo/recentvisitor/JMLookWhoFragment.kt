/*
 * Shows the current user's list of recent profile visitors and lets them hide, unhide or delete
 * single visit records. Loading goes through the presenter page by page: refresh resets `page` to
 * 1, load-more increments it, and `setMyVisitorList` uses `page` and `isRefresh` to replace or
 * append rows, show the empty state, or end paging. Visitor actions start from a "more" dialog,
 * and their results only reach the list while the fragment is visible. `newInstance` stores the
 * owner id that `onAttach` reads back.
 */
package com.tellalor.sing.app.user.ui.mewo.recentvisitor

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.tellalor.sing.app.user.ui.mewo.adapter.JMRecentVisitorAdapter
import com.tellalor.sing.service.user.IJMUserService
import com.dravivo.common.R
import app.dialog.VisitorMoreDialog
import app.dialog.VisitorWarningDialog
import pb.nano.JmCommonExt
import app.service.ServiceLocator

class JMLookWhoFragment : JMBaseVisitorFragment() {

    /**
     * Page currently requested, starting at 1; it is sent with every list request and with every
     * visitor operation.
     */
    var page = 1
    /**
     * True only when the latest request came from pull-to-refresh, so the result ends the refresh
     * animation rather than load-more; the first load leaves it false.
     */
    private var isRefresh = false

    private var isVisibleToUser = false // 是否正在使用这个Fragment


    override fun getContentView(): Int {
        return R.layout.user_zone_visitor_look_who_layout
    }

    /**
     * Requests the current page when online; offline it hides the list and shows the network-error
     * empty state with the retry button visible.
     */
    override fun initData() {
        if (hasNetWork()) {
            mPresenter.requestMyVisitors(page)
        } else {
            btnRefresh?.visibility = View.VISIBLE
            smartRefreshLayout?.visibility = View.GONE
            rlEmptyBg?.setBackgroundResource(R.drawable.bg_vistor_net_error)
            tvEmptyTip?.text = context?.getString(R.string.user_zone_network_error)
            rlEmpty?.visibility = View.VISIBLE
        }
    }

    override fun setListener() {
        // Retry resets to page 1 and brings the list back before reloading, so the answer replaces
        // the list instead of appending to it.
        btnRefresh?.setOnClickListener {
            if (hasNetWork()) {
                page = 1
                smartRefreshLayout?.visibility = View.VISIBLE
                rlEmpty?.visibility = View.GONE
                initData()
            } else {
                showNetworkError()
            }
        }
    }

    override fun findView() {
        super.findView()
        smartRefreshLayout = findViewById(R.id.smart_layout) as SmartRefreshLayout
        rvData = findViewById(R.id.rv_data) as RecyclerView // 访客列表视图
        recentVisitorAdapter = context?.let { JMRecentVisitorAdapter(it, this, 2) } // 最近到访列表适配器。这里采用fragment作为监听参数
    }

    /**
     * Sends a message to the visitor's playerId; a null info does nothing.
     */
    override fun onClickFollow(position: Int, info: JmCommonExt.JmVisitorInfo?) {
        info?.let {
            mPresenter?.sendMessage(it.playerId)
        }
    }

    override fun onClickMore(position: Int, visitorItem: JmCommonExt.JmVisitorInfo) {
        reportActionEvent(0, "2", "4")
        // visitState 2 is the value doInvisible writes after a successful hide, so it marks a
        // record that is already hidden.
        val isHasInvisible = visitorItem.visitState == 2
        val visitorOptLimit = ServiceLocator.getService(IJMUserService::class.java).userBasicMgr?.profileManager?.visitorOptLimit
        VisitorMoreDialog(context, visitorOptLimit?.invisibleDescribe, false, false, isHasInvisible).apply {
            setOnClickDialogListener(object : VisitorMoreDialog.VisitorMoreListener {
                override fun onClickHideRecord() {
                    val describe = visitorOptLimit?.invisibleDescribe
                    var isAction = false
                    val charmLevel: Int = ServiceLocator.getService(IJMUserService::class.java).userSession?.masterProfile?.charmLevel
                            ?: 0
                    val wealthLevel: Int = ServiceLocator.getService(IJMUserService::class.java).userSession?.masterProfile?.wealthLevel
                            ?: 0
                    // The action is allowed only when a level is strictly above invisibleLimitLv:
                    // 1 checks wealth, 2 charm, 3 both, 4 either; a null config or any other value
                    // leaves it false. Example: limit 5, mode 3, wealth 6, charm 5 gives false
                    // because charm is not above 5.
                    when (visitorOptLimit?.invisible) {
                        2 -> {
                            isAction = charmLevel > visitorOptLimit.invisibleLimitLv
                        }
                        1 -> {
                            isAction = wealthLevel > visitorOptLimit.invisibleLimitLv
                        }
                        3 -> {
                            isAction = wealthLevel > visitorOptLimit.invisibleLimitLv && charmLevel > visitorOptLimit.invisibleLimitLv
                        }
                        4 -> {
                            isAction = wealthLevel > visitorOptLimit.invisibleLimitLv || charmLevel > visitorOptLimit.invisibleLimitLv
                        }
                    }
                    if (isAction) {
                        // Op 4 unhides an already hidden record and op 3 hides it;
                        // setVisitorOptResult maps these same codes back to the new state.
                        mPresenter?.sendVisitorOpt(visitorItem.playerId, visitorItem.id, if (isHasInvisible) 4 else 3, page, visitorItem.visitorId, position)
                    } else {
                        VisitorWarningDialog(this@JMLookWhoFragment.context, describe).show()
                        reportActionEvent(0, "2", "6")
                    }
                }

                override fun onClickCancel() {
                    reportActionEvent(0, "2", "3")
                }

                override fun onClickRemoveRecord() {
                    // Op 5 deletes the record; no level check applies to it.
                    mPresenter?.sendVisitorOpt(visitorItem.playerId, visitorItem.id, 5, page, visitorItem.visitorId, position)
                }
            })
            show()
        }
    }

    override fun onLoadMoreData() {
        if (hasNetWork()) {
            isRefresh = false
            // Page is increased before the request, so the answer is appended by setMyVisitorList.
            page++
            mPresenter.requestMyVisitors(page)
        } else {
            showNetworkError()
        }
    }

    override fun onRefreshData() {
        if (hasNetWork()) {
            isRefresh = true
            page = 1
            // Clears the no-more-data mark left by an earlier last page, so load-more works again.
            smartRefreshLayout?.setNoMoreData(false)
            mPresenter.requestMyVisitors(page)
        } else {
            showNetworkError()
        }
    }

    /**
     * A null list is ignored. An empty page 1 shows the empty state, while an empty later page
     * marks the end of paging. Otherwise page 1 clears the adapter's visitorSet and replaces the
     * rows, and later pages append; both pass the new rows through the presenter's filterUnique
     * with that shared set.
     */
    override fun setMyVisitorList(list: MutableList<JmCommonExt.JmVisitorInfo>?) {
        list?.let {
            if (it.size == 0) {
                if (page == 1) {
                    showEmpty()
                } else {
                    smartRefreshLayout?.finishLoadMoreWithNoMoreData()
                }
                return
            }
            // 如果不是空，按照现在的逻辑，获取后就直接展示
            smartRefreshLayout?.visibility = View.VISIBLE
            rlEmpty?.visibility = View.GONE
            when (page) {
                1 -> {
                    recentVisitorAdapter?.visitorSet?.clear()
                    recentVisitorAdapter?.setItems(mPresenter.filterUnique(recentVisitorAdapter?.visitorSet, it))
                }
                else -> {
                    recentVisitorAdapter?.appendItems(mPresenter.filterUnique(recentVisitorAdapter?.visitorSet, it))
                }
            }
            // Ends whichever gesture started the request; a refresh also hides the increase
            // counter.
            if (isRefresh) {
                smartRefreshLayout?.finishRefresh()
                tvIncreaseNum?.visibility = View.GONE
            } else {
                smartRefreshLayout?.finishLoadMore()
            }
        }
    }

    /**
     * Results that arrive while the fragment is hidden are dropped. Op 3 sets visitState to 2, op
     * 4 sets it back to 0, and op 5 removes the row.
     */
    override fun setVisitorOptResult(code: Int, optType: Int, position: Int) {
        if (isVisibleToUser) {
            showVisitorOptResult(code, optType)
            when (optType) {
                3 -> {
                    doInvisible(code, position, 2)
                }
                4 -> {
                    doInvisible(code, position, 0)
                }
                5 -> { // 删除记录
                    visitorOptResult(code, position)
                }
            }
        }
    }

    /**
     * Code 0 means success: the row at position is removed and, when it was the last one, the
     * empty state is shown. The event is reported with the code either way.
     */
    private fun visitorOptResult(code: Int, position: Int) {
        if (code == 0) {
            recentVisitorAdapter?.notifyItemRemoved(position)
            recentVisitorAdapter?.dataList?.removeAt(position)
            if (recentVisitorAdapter?.dataList?.size == 0) {
                showEmpty()
            }
        }
        reportActionEvent(code, "2", "1")
    }

    private fun showEmpty() {
        smartRefreshLayout?.visibility = View.GONE
        rlEmpty?.visibility = View.VISIBLE
        tvEmptyTip?.text = getString(R.string.user_zone_self_empty)
        rlEmptyBg?.setBackgroundResource(R.drawable.bg_vistor_empty)
        btnRefresh?.visibility = View.GONE
    }

    /**
     * On success stores the new visitState in the row and redraws it; the event for hide (2) or
     * unhide (0) is reported with the code either way.
     */
    private fun doInvisible(code: Int, position: Int, visitState: Int) {
        if (code == 0) {
            recentVisitorAdapter?.dataList?.get(position)?.visitState = visitState
            recentVisitorAdapter?.notifyItemChanged(position)
        }
        when (visitState) {
            2 -> {
                reportActionEvent(code, "2", "2")
            }
            0 -> {
                reportActionEvent(code, "2", "5")
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Reads the owner id that newInstance puts into the arguments.
        myOwnerId = arguments?.getLong("myOwnerId") as Long
    }

    override fun onSupportVisible() {
        super.onSupportVisible()
        // Reports the show event each time the page becomes visible, then lets operation results
        // update the list.
        reportShowEvent("2")
        isVisibleToUser = true
    }

    override fun onSupportInvisible() {
        super.onSupportInvisible()
        isVisibleToUser = false
    }

    companion object {
        fun newInstance(myOwnerId: Long): JMLookWhoFragment {
            val args = Bundle()
            args.putLong("myOwnerId", myOwnerId)
            val fragment = JMLookWhoFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
