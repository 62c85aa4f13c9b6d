/*
 * Shows the visitors who looked at an owner's profile, with visit totals above a paged list. A
 * refresh first asks the presenter for the visit statistics. setVisitorStat then either shows the
 * empty state or resets page to 1 and requests the first list page, and setVisitorList replaces or
 * appends adapter items. Load-more advances page and requests the next page directly; the shared
 * page and isRefresh fields decide whether the list is replaced and which animation of the refresh
 * layout is ended. Per-row menus hide, unhide or remove a record through the presenter, and
 * results are applied only while the fragment is visible.
 */
package com.tellalor.sing.app.user.ui.mewo.recentvisitor

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.dialog.VisitorMoreDialog
import app.dialog.VisitorWarningDialog
import app.service.ServiceLocator
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.tellalor.sing.app.user.ui.mewo.adapter.JMRecentVisitorAdapter
import com.tellalor.sing.service.user.IJMUserService
import com.dravivo.common.R
import pb.nano.JmCommonExt
import pb.nano.JmUserExt

class JMLookMeFragment : JMBaseVisitorFragment() {
 
    private var llView: LinearLayout? = null

    /**
     * Set only between onSupportVisible and onSupportInvisible; operation results that arrive
     * while the fragment is hidden are ignored.
     */
    private var isVisibleToUser = false
    /**
     * True after onRefreshData and false after onLoadMoreData; setVisitorList reads it to end the
     * matching layout animation.
     */
    private var isRefresh = false
    /**
     * One-based page of the visitor list; page 1 means the adapter contents are replaced rather
     * than appended.
     */
    private var page = 1

    companion object {
        /**
         * Stores the owner id under the same key that onAttach reads back into myOwnerId.
         */
        fun newInstance(ownerId: Long): JMLookMeFragment {
            val args = Bundle()
            args.putLong("myOwnerId", ownerId)
            val fragment = JMLookMeFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun getContentView() = R.layout.user_zone_visitor_look_me_layout

    override fun setListener() {
        // Retrying from the error state restores the content layout before reloading.
        btnRefresh?.setOnClickListener {
            if (hasNetWork()) {
                llView?.visibility = View.VISIBLE
                rlEmpty?.visibility = View.GONE
                initData()
            } else {
                showNetworkError()
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Read on attach so that myOwnerId is set before any request is sent or any list response
        // is checked against it.
        myOwnerId = arguments?.getLong("myOwnerId") as Long
    }

    override fun findView() {
        super.findView()
        llView = findViewById(R.id.ll_view) as LinearLayout?
        tvIncreaseNum = findViewById(R.id.tv_increase_num) as TextView?
        tvAllBrowse = findViewById(R.id.tv_all_browse) as TextView?
        tvBrowsePeopleCount = findViewById(R.id.tv_browse_people_count) as TextView?
        tvBrowseCount = findViewById(R.id.tv_browse_count) as TextView?
        smartRefreshLayout = findViewById(R.id.smart_layout) as SmartRefreshLayout
        rvData = findViewById(R.id.rv_data) as RecyclerView
        // The adapter stays null when no context is attached, and every later use goes through
        // safe calls.
        recentVisitorAdapter = context?.let { JMRecentVisitorAdapter(it, this, 1) }
    }

    override fun initData() {
        if (hasNetWork())
            // Starts the refresh animation after a 300 ms delay; without network the error
            // background, tip and retry button are shown instead.
            smartRefreshLayout?.autoRefresh(300)
        else {
            llView?.visibility = View.GONE
            rlEmptyBg?.setBackgroundResource(R.drawable.bg_vistor_net_error)
            tvEmptyTip?.text = context?.getString(R.string.user_zone_network_error)
            rlEmpty?.visibility = View.VISIBLE
            btnRefresh?.visibility = View.VISIBLE
        }
    }

    override fun onRefreshData() {
        if (hasNetWork()) {
            isRefresh = true
            // A refresh fetches only the statistics here; the list itself is requested later from
            // setVisitorStat.
            mPresenter.requestVisitorStat()
        } else {
            showNetworkError()
        }
    }

    override fun onLoadMoreData() {
        if (hasNetWork()) {
            isRefresh = false
            // page is advanced before the request, so setVisitorList sees the page number the
            // response belongs to.
            page++
            mPresenter.requestVisitors(myOwnerId, page)
        } else {
            showNetworkError()
        }
    }

    override fun setVisitorList(visitorList: MutableList<JmCommonExt.JmVisitorInfo>?, ownerId: Long) {
        // Null lists and responses for a different owner id are dropped without ending any running
        // refresh or load-more animation.
        if (visitorList != null && myOwnerId == ownerId) {

            // An empty page 1 ends the refresh and hides the increase badge; an empty later page,
            // for example page 3, marks the end of data so no further load-more runs.
            if (visitorList.size == 0) {
                if (page == 1) {
                    smartRefreshLayout?.finishRefresh()
                    tvIncreaseNum?.visibility = View.GONE
                } else
                    smartRefreshLayout?.finishLoadMoreWithNoMoreData()
                return
            }

            // On page 1 the adapter's seen-set is cleared before filtering, so a refreshed list is
            // not trimmed against old rows; later pages are filtered against that set to drop
            // duplicates.
            if (page == 1) { // 刷新 - 清空缓存、当前列表
                recentVisitorAdapter?.visitorSet?.clear()
                recentVisitorAdapter?.setItems(mPresenter.filterUnique(recentVisitorAdapter?.visitorSet, visitorList))
            } else // 加载更多
                recentVisitorAdapter?.appendItems(mPresenter.filterUnique(recentVisitorAdapter?.visitorSet, visitorList))

            if (isRefresh) {
                tvIncreaseNum?.visibility = View.GONE
                smartRefreshLayout?.finishRefresh()
            } else
                smartRefreshLayout?.finishLoadMore()
        }
    }

    override fun setVisitorStat(visitorStatRes: JmUserExt.JmVisitorStatRes?) {
        visitorStatRes?.let {
            tvAllBrowse?.text = it.totalVisitNum.toString()
            // The increase badge shows only for a positive addNum, e.g. 3 shows "3" while 0 hides
            // it.
            tvIncreaseNum?.visibility = if (it.addNum > 0) View.VISIBLE else View.GONE
            tvIncreaseNum?.text = it.addNum.toString()
            tvBrowsePeopleCount?.text = it.todayVisitor.toString()
            tvBrowseCount?.text = it.todayVisitNum.toString()

            // With zero total visits no list is requested and the refresh is ended here; otherwise
            // the list response ends it.
            if (it.totalVisitNum == 0L) {
                llView?.visibility = View.GONE
                rlEmpty?.visibility = View.VISIBLE
                tvEmptyTip?.text = context?.getString(R.string.user_zone_empty)
                btnRefresh?.visibility = View.GONE
                rlEmptyBg?.setBackgroundResource(R.drawable.bg_vistor_empty)
                smartRefreshLayout?.finishRefresh()
            } else {
                llView?.visibility = View.VISIBLE
                rlEmpty?.visibility = View.GONE
                getVisitorData()
            }
        }
    }

    /**
     * 获取来访者列表
     */
    private fun getVisitorData() {
        // Resetting page and the no-more-data flag lets load-more work again after an earlier end
        // of list.
        page = 1
        smartRefreshLayout?.setNoMoreData(false)
        mPresenter.requestVisitors(myOwnerId, page)
    }

    override fun onClickFollow(position: Int, visitorItem: JmCommonExt.JmVisitorInfo?) {
        visitorItem?.let {
            mPresenter?.sendMessage(it.playerId)
        }
    }

    override fun onClickMore(position: Int, visitorItem: JmCommonExt.JmVisitorInfo) {
        reportActionEvent(0, "1", "4")

        val isHide = visitorItem.visitState == 1 // 是否已经隐藏
        val visitorOptLimit = ServiceLocator.getService(IJMUserService::class.java).userBasicMgr?.profileManager?.visitorOptLimit

        val más = VisitorMoreDialog(context, visitorOptLimit?.hideDescribe, true, isHide, false)
        más.setOnClickDialogListener(object : VisitorMoreDialog.VisitorMoreListener {
            override fun onClickCancel() {
                reportActionEvent(0, "1", "3")
            }

            override fun onClickHideRecord() {
                val hideDescribe = visitorOptLimit?.hideDescribe //设置前者无权限时弹窗的描述
                val charmLevel = ServiceLocator.getService(IJMUserService::class.java).userSession?.masterProfile?.charmLevel ?: 0 //主播等级
                val wealthLevel = ServiceLocator.getService(IJMUserService::class.java).userSession?.masterProfile?.wealthLevel ?: 0 //用户等级

                // Hiding is allowed when the level chosen by hideLimitType strictly exceeds
                // hideLimitLv: 1 wealth, 2 charm, 3 either, 4 both. With hideLimitLv 10, type 4
                // and levels 11 and 10 is refused; an unknown type or missing limits also refuses.
                val isPrivilege = when (visitorOptLimit?.hideLimitType) {
                    1 -> wealthLevel > visitorOptLimit.hideLimitLv
                    2 -> charmLevel > visitorOptLimit.hideLimitLv
                    3 -> wealthLevel > visitorOptLimit.hideLimitLv || charmLevel > visitorOptLimit.hideLimitLv
                    4 -> wealthLevel > visitorOptLimit.hideLimitLv && charmLevel > visitorOptLimit.hideLimitLv
                    else -> false
                }

                if (isPrivilege)
                    // Sends op 2 to unhide an already hidden record and op 1 to hide it; the
                    // result returns through setVisitorOptResult with the same position.
                    mPresenter?.sendVisitorOpt(myOwnerId, visitorItem.id,
                            if (isHide) 2 else 1, page, visitorItem.visitorId, position)
                else {
                    VisitorWarningDialog(context, hideDescribe).show()
                    reportActionEvent(0, "1", "6")
                }
            }

            override fun onClickRemoveRecord() {
                // Op 5 deletes the record; its result is handled by visitorOptResult.
                mPresenter?.sendVisitorOpt(myOwnerId, visitorItem.id,
                        5, page, visitorItem.visitorId, position)
            }
        })
        más.show()
    }

    override fun setVisitorOptResult(result: Int, optType: Int, position: Int) {
        if (isVisibleToUser) {
            showVisitorOptResult(result, optType)
            // Op 1 sets visitState to 1, which onClickMore treats as hidden, op 2 sets it back to
            // 0, and op 5 removes the row.
            when (optType) {
                1 -> doHide(result, position, 1)
                2 -> doHide(result, position, 0)
                5 -> visitorOptResult(result, position)
            }
        }
    }

    private fun visitorOptResult(result: Int, position: Int) {
        // Result 0 counts as success; the result is reported whether or not it succeeded.
        if (result == 0) {
            recentVisitorAdapter?.notifyItemRemoved(position)
            recentVisitorAdapter?.dataList?.removeAt(position)
        }

        reportActionEvent(result, "1", "1")
    }

    /**
     * 隐藏、显示处理
     */
    private fun doHide(result: Int, position: Int, optType: Int) {
        if (result == 0) {
            // The position is the one captured when the menu opened, so it relies on the list not
            // having shifted since then.
            recentVisitorAdapter?.dataList?.get(position)?.visitState = optType
            recentVisitorAdapter?.notifyItemChanged(position)
        }

        when (optType) {
            0 -> reportActionEvent(result, "1", "5")
            1 -> reportActionEvent(result, "1", "2")
        }
    }

    override fun onSupportVisible() {
        super.onSupportVisible()
        reportShowEvent("1")
        isVisibleToUser = true
    }

    override fun onSupportInvisible() {
        super.onSupportInvisible()
        isVisibleToUser = false
    }
}
