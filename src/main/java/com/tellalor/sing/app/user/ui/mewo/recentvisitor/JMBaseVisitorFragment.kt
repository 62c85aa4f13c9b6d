/*
 * Base fragment for recent-visitor screens: subclasses supply the layout, list views, adapter and
 * data loading, and this class wires pull-to-refresh and load-more, empty-state views, report
 * events and operation-result toasts. setView reads smartRefreshLayout, rvData and
 * recentVisitorAdapter, so subclasses must assign them before it runs, or the null-safe calls skip
 * that wiring without error. It then hands refresh, load-more and the first load to the abstract
 * methods. VisitorPresenter results come back through the VisitorView callbacks, where only
 * setVisitorOptResult must be implemented.
 */
package com.tellalor.sing.app.user.ui.mewo.recentvisitor

import android.content.Context
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import event.EventBus
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.dalvenix.core.ui.Prompt
import com.dalvenix.core.ui.mvp.MVPBaseFragment
import com.tellalor.sing.app.user.ui.mewo.adapter.JMRecentVisitorAdapter
import com.tellalor.sing.app.widgets.button.GradientButton
import com.tellalor.sing.app.widgets.headFooters.JMSRefreshFooter
import com.tellalor.sing.app.widgets.headFooters.JMSRefreshHeader
import com.tellalor.sing.util.NetworkUtils
import com.dravivo.common.R
import app.model2.ToastEvent
import pb.nano.JmCommonExt
import pb.nano.JmUserExt
import report.ReportEvent
import report.ReportService
import app.service.ServiceLocator
import app.visitor.VisitorPresenter
import app.visitor.VisitorView

abstract class JMBaseVisitorFragment : MVPBaseFragment<VisitorView, VisitorPresenter>(),
        JMRecentVisitorAdapter.OnVisitorClickListener, VisitorView {

    //内容区
    var smartRefreshLayout: SmartRefreshLayout? = null
    var rvData: RecyclerView? = null
    //空态
    var rlEmpty: RelativeLayout? = null
    var rlEmptyBg: RelativeLayout? = null
    var tvEmptyTip: TextView? = null
    /**
     * findView assigns only rlEmpty, rlEmptyBg, tvEmptyTip and btnRefresh; this class assigns none
     * of the fields below.
     */
    var btnRefresh: GradientButton? = null

    var tvAllBrowse: TextView? = null
    var tvBrowseCount: TextView? = null
    var tvBrowsePeopleCount: TextView? = null
    var tvIncreaseNum: TextView? = null

    //最近访客列表数据
    var recentVisitorAdapter: JMRecentVisitorAdapter? = null

    //主页用户id
    var myOwnerId: Long = 0

    /**
     * Looks up ReportService on each call and sends event "homepage0102" with the id as k1, the
     * page as k2 and the action as k3.
     */
    fun reportActionEvent(id: Int, page: String, action: String) {
        ServiceLocator.getService(ReportService::class.java)
                .reportEntry(ReportEvent("homepage0102")
                        .putInt("k1", id)
                        .putString("k2", page)
                        .putString("k3", action))
    }
    /**
     * Uses the same k2 key for the page as reportActionEvent, so show and action events carry the
     * page in one field.
     */
    fun reportShowEvent(page: String) {
        ServiceLocator.getService(ReportService::class.java).reportEntry(ReportEvent("homepage0101")
                .putString("k2", page))
    }

    override fun initBefore() {
    }

    override fun getContentViewId(): Int {
        return getContentView()
    }

    override fun findView() {
        // A null lookup stays null through the nullable cast, but a view of another type makes the
        // cast throw.
        rlEmpty = findViewById(R.id.rl_empty) as RelativeLayout?
        rlEmptyBg = findViewById(R.id.rl_bg) as RelativeLayout?
        tvEmptyTip = findViewById(R.id.tv_tips) as TextView?
        btnRefresh = findViewById(R.id.btn_refresh) as GradientButton?
    }

    override fun setView() {
        // Footer follows the list content once loading finishes, which works with the no-more-data
        // footer set below.
        smartRefreshLayout?.setEnableFooterFollowWhenLoadFinished(true)
        smartRefreshLayout?.setRefreshHeader(JMSRefreshHeader(context).setEnableLastTime(true))
        smartRefreshLayout?.setRefreshFooter(JMSRefreshFooter(context).setNoMoreDataEnabled(true))
        rvData?.layoutManager = LinearLayoutManager(context)
        rvData?.adapter = recentVisitorAdapter

        // Both listeners ignore the layout argument and only call the subclass hooks.
        smartRefreshLayout?.setOnRefreshListener { onRefreshData() }
        smartRefreshLayout?.setOnLoadMoreListener { onLoadMoreData() }

        // Runs last, after the adapter is attached, so data loaded by the subclass goes into a
        // list that is already wired.
        initData()
    }

    override fun setListener() {
    }
    override fun createPresenter(): VisitorPresenter {
        return VisitorPresenter()
    }

    override fun getContainerViewId(): Int {
        return 0
    }

    override fun needCacheInMemory(): Boolean {
        return false
    }

    override fun onBackPressed(): Boolean {
        return false
    }

    /**
     * 根据操作类型和结果提示访客操作结果，result 为 0 表示成功
     */
    fun showVisitorOptResult(result: Int, type: Int) {
        // A detached fragment gets no toast at all.
        if (context == null) return
        val msg: String
        // Type picks the operation and result picks the outcome: type 3 with result 0 gives the
        // invisible-success text, and any nonzero result gives the failed text. A type outside 1
        // to 5 gives an empty message.
        msg = when (type) {
            1 -> if (result == 0) {
                context?.getString(R.string.user_zone_hide_success).toString()
            } else {
                context?.getString(R.string.user_zone_hide_failed).toString()
            }
            2 -> if (result == 0) {
                context?.getString(R.string.user_zone_cancel_hide_success).toString()
            } else {
                context?.getString(R.string.user_zone_cancel_hide_failed).toString()
            }
            3 -> if (result == 0) {
                context?.getString(R.string.user_zone_invisible_success).toString()
            } else {
                context?.getString(R.string.user_zone_invisible_failed).toString()
            }

            4 -> if (result == 0) {
                context?.getString(R.string.user_zone_cancel_invisible_success).toString()
            } else {
                context?.getString(R.string.user_zone_cancel_invisible_failed).toString()
            }
            5 -> if (result == 0) {
                context?.getString(R.string.user_zone_remove_success).toString()
            } else {
                context?.getString(R.string.user_zone_remove_failed).toString()
            }
            else -> ""
        }

        // The message is posted even when it is empty.
        EventBus.post(ToastEvent(msg))
    }

    /**
     * Empty default; subclasses override the callbacks they need.
     */
    override fun setMyVisitorList(visitorList: MutableList<JmCommonExt.JmVisitorInfo>?) {
    }

    override fun setVisitorList(visitorList: MutableList<JmCommonExt.JmVisitorInfo>?, total: Long) {
    }

    override fun setVisitorStat(res: JmUserExt.JmVisitorStatRes?) {
    }

    /**
     * Each subclass must handle operation results; extra is passed through unchanged from the view
     * interface.
     */
    abstract override fun setVisitorOptResult(result: Int, type: Int, extra: Int)

    abstract fun onLoadMoreData()

    /**
     * 初始化数据
     */
    abstract fun initData()

    abstract fun getContentView(): Int

    abstract fun onRefreshData()

    /**
     * Ends both refresh and load-more, so the indicator stops whichever one was running, then
     * shows the network prompt.
     */
    fun showNetworkError() {
        smartRefreshLayout?.finishRefresh()
        smartRefreshLayout?.finishLoadMore()
        Prompt.showDefault(context?.getString(R.string.network_tips))
    }

    /**
     * Subclasses can call this before starting a request and fall back to showNetworkError.
     */
    fun hasNetWork(): Boolean {
        return NetworkUtils.isNetworkConnected(context)
    }
}
