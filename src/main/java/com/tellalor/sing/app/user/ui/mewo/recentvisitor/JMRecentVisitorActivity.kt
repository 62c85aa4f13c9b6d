/*
 * Shows the visitor records of the profile whose id is in userId, in one of two layouts. When
 * isSelf finds userId equal to the session's master profile id, a tab strip and a ViewPager hold
 * one fragment per entry of mFragmentClass. Otherwise a paged, refreshable list is filled through
 * VisitorPresenter, which calls back setVisitorList with rows and setVisitorOptResult after hide
 * or remove requests. The fields page and isRefresh are shared by the refresh and load-more
 * listeners and by those callbacks, so each request must set them before it is sent.
 */
package com.tellalor.sing.app.user.ui.mewo.recentvisitor

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import event.EventBus
import com.google.android.material.tabs.TabLayout
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.dalvenix.core.ui.Prompt
import com.dalvenix.core.ui.baseview.BaseFragment
import com.dalvenix.core.ui.mvp.MVPBaseActivity
import com.tellalor.sing.app.user.ui.mewo.adapter.JMRecentVisitorAdapter
import com.tellalor.sing.app.widgets.adapter.JMSoftReferencePagerAdapter
import com.tellalor.sing.app.widgets.button.GradientButton
import com.tellalor.sing.app.widgets.headFooters.JMSRefreshFooter
import com.tellalor.sing.app.widgets.headFooters.JMSRefreshHeader
import com.tellalor.sing.service.user.IJMUserService
import com.tellalor.sing.util.NetworkUtils
import com.tellalor.sing.util.StatusBarHelper
import com.tellalor.sing.widget.JMEnhanceTabLayout
import com.dravivo.common.R
import app.dialog.VisitorMoreDialog
import app.dialog.VisitorWarningDialog
import app.model2.ToastEvent
import pb.nano.JmCommonExt.JmVisitorInfo
import pb.nano.JmUserExt.JmVisitorStatRes
import report.ReportEvent
import report.ReportService
import app.service.ServiceLocator
import app.visitor.VisitorPresenter
import app.visitor.VisitorView

/**
 * kotlin 实现浏览记录界面
 * 已挂载有mvpPresenter
 */
class JMRecentVisitorActivity : MVPBaseActivity<VisitorView, VisitorPresenter>(),
        JMRecentVisitorAdapter.OnVisitorClickListener, VisitorView {

    @JvmField
    var userId = 0L
    private var ivBack: ImageView? = null
    private var mTabLayout: JMEnhanceTabLayout? = null
    private var mViewPager: ViewPager? = null
    private var tvTitle: TextView? = null
    private var smartRefreshLayout: SmartRefreshLayout? = null
    private var rvData: RecyclerView? = null
    private var rlEmpty : RelativeLayout ?= null
    private var rlEmptyBg : RelativeLayout ?= null
    private var btnRefresh : GradientButton ?= null
    private var tvEmptyTip : TextView ?= null
    private var recentVisitorAdapter : JMRecentVisitorAdapter? = null
    private var mPagerAdapter: JMSoftReferencePagerAdapter? = null
    /**
     * One-based page of the other-user list. Refresh and retry reset it to 1 and load-more
     * increments it. setVisitorList replaces the rows on page 1 and appends them on any later
     * page.
     */
    var page = 1
    /**
     * Tells setVisitorList which indicator to finish: true after a refresh or retry, false after a
     * load-more.
     */
    private var isRefresh = false
    /**
     * Filled by initTabTitle before initTab runs, and read by index in getPageTitle, so its order
     * must match mFragmentClass.
     */
    private val mTitles = ArrayList<String>()
    /**
     * False between onPause and onResume; setVisitorOptResult drops any result that arrives then,
     * so no toast, row update or report happens.
     */
    private var isResume = true

    /**
     * Pages in tab order: index 0 pairs with the first title in mTitles and index 1 with the
     * second. getCount returns the size of this array.
     */
    private val mFragmentClass = arrayOf<Class<*>>(
            JMLookMeFragment::class.java,
            JMLookWhoFragment::class.java
    )

    /**
     * Caches every view this screen touches and sets the default empty-state tip, which initData
     * may later replace with the network-error text.
     */
    override fun findView() {
        StatusBarHelper.setTransparentStatusBar(this)
        ivBack = findViewById<ImageView>(R.id.iv_go_back)
        mTabLayout = findViewById<JMEnhanceTabLayout>(R.id.tab_layout)
        mViewPager = findViewById<ViewPager>(R.id.view_pager)
        tvTitle = findViewById<TextView>(R.id.tv_bar_title)
        smartRefreshLayout = findViewById<SmartRefreshLayout>(R.id.smart_layout)
        rvData = findViewById<RecyclerView>(R.id.rv_data)
        rlEmpty = findViewById<RelativeLayout>(R.id.rl_empty)
        rlEmptyBg = findViewById<RelativeLayout>(R.id.rl_bg)
        tvEmptyTip = findViewById<TextView>(R.id.tv_tips)
        btnRefresh = findViewById<GradientButton>(R.id.btn_refresh)
        tvEmptyTip?.text = getString(R.string.user_zone_other_empty)
    }

    override fun createPresenter(): VisitorPresenter {
        return VisitorPresenter()
    }

    override fun getContentViewId(): Int {
        return R.layout.user_zone_visitor_layout
    }

    /**
     * A null info is ignored; otherwise the presenter is asked to send a message to the visitor's
     * playerId.
     */
    override fun onClickFollow(position: Int, info: JmVisitorInfo?) {
        info?.let {
            presenter?.sendMessage(info.playerId)
        }
    }

    /**
     * 点击游客item】更多按钮
     * 弹出游客更多选项Dialog
     * @param position
     * @param visitorItem
     */
    override fun onClickMore(position: Int, visitorItem: JmVisitorInfo) {
        // A visitState of 2 marks the row as invisible. This flag is passed to the dialog and
        // later picks opt type 4 instead of 3 in onClickHideRecord.
        var isInvisible = false
        reportActionEvent(0,"4")
        if(visitorItem.visitState == 2){
            isInvisible = true
        }
        val userBasicMgr = ServiceLocator.getService(IJMUserService::class.java).getUserBasicMgr()
        // May be null when the manager or profile is missing; the hide handler below then falls
        // into the else branch and rejects.
        val visitorOptLimit = userBasicMgr?.profileManager?.visitorOptLimit
        val dialog = VisitorMoreDialog(this, visitorOptLimit?.invisibleDescribe, false, false,isInvisible);
        dialog.setOnClickDialogListener(object : VisitorMoreDialog.VisitorMoreListener{
            /**
             * 隐藏游客记录
             */
            override fun onClickHideRecord() {
                val mes: String? = visitorOptLimit?.invisibleDescribe
                // A missing session or profile counts as level 0, so it fails every check whose
                // limit is 0 or more.
                val charmLevel = ServiceLocator.getService(IJMUserService::class.java).userSession?.masterProfile?.charmLevel
                        ?: 0
                val wealthLevel = ServiceLocator.getService(IJMUserService::class.java).userSession?.masterProfile?.wealthLevel
                        ?: 0
                var accepted = true
                // The invisible mode picks which level must exceed invisibleLimitLv: 2 checks
                // charm, 1 checks wealth, 3 needs either one to exceed it and 4 needs both. Any
                // other mode, or a null limit, rejects. Example: with limit 5, wealth 6 and charm
                // 3, modes 1 and 3 accept, while modes 2 and 4 reject.
                when (visitorOptLimit?.invisible) {
                    2 -> {
                        if (charmLevel <= visitorOptLimit!!.invisibleLimitLv) accepted = false
                    }
                    1 -> {
                        if (wealthLevel <= visitorOptLimit!!.invisibleLimitLv) accepted = false
                    }
                    3 -> {
                        if (wealthLevel <= visitorOptLimit!!.invisibleLimitLv && charmLevel <= visitorOptLimit.invisibleLimitLv) accepted = false
                    }
                    4 -> {
                        if (wealthLevel <= visitorOptLimit!!.invisibleLimitLv || charmLevel <= visitorOptLimit.invisibleLimitLv) accepted = false
                    }
                    else -> accepted = false
                }
                // On acceptance the row's position travels with the request so that
                // setVisitorOptResult can update that row. On rejection the warning dialog shows
                // invisibleDescribe and action "6" is reported.
                if (accepted) {
                    presenter?.sendVisitorOpt(userId,
                            visitorItem.id, if (isInvisible) 4 else 3, page, visitorItem.visitorId, position)
                } else {
                    VisitorWarningDialog(this@JMRecentVisitorActivity, mes).show()
                    reportActionEvent(0,"6")
                }
            }

            override fun onClickCancel() {
                reportActionEvent(0,"3")
            }

            /**
             * 删除游客记录
             */
            override fun onClickRemoveRecord() {
                // Opt type 5 is answered through visitorOptResult, which removes the row at
                // position when the request succeeds.
                presenter?.sendVisitorOpt(userId,
                        visitorItem.id, 5, page, visitorItem.visitorId, position)
            }
        })
        dialog.show()
    }

    override fun setListener() {
        ivBack?.setOnClickListener { v -> finish() }
    }

    /**
     * Only another user's list is loaded and reported here, because the own-visitor layout leaves
     * loading to its fragments. The opt limit is requested in both cases.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!isSelf()) {
            initData()
            ServiceLocator.getService(ReportService::class.java).reportEntry(ReportEvent("homepage0103"))
        }
        presenter.requestVisitorOptLimit()
    }

    override fun onPause() {
        super.onPause()
        isResume = false
    }

    override fun onResume() {
        super.onResume()
        isResume = true
    }

    /**
     * 游客记录里面的点击回调
     */
    fun reportActionEvent(k1: Int, action: String) {
        // k1 carries a result code (click handlers pass 0) and k3 the action code, both under the
        // event name homepage0104.
        val event = ReportEvent("homepage0104").putInt("k1", k1).putString("k3", action)
        val service = ServiceLocator.getService(ReportService::class.java)
        service.reportEntry(event)
    }

    /**
     * Shows either the tab and pager pair or the refresh list, and builds only the chosen one. The
     * other views stay hidden.
     */
    override fun setView() {
        if (isSelf()) {
            tvTitle?.text = this@JMRecentVisitorActivity.getResources().getString(R.string.user_zone_my_visitor)
            mTabLayout?.visibility = View.VISIBLE
            mViewPager?.visibility = View.VISIBLE
            smartRefreshLayout?.visibility = View.GONE
            initTabTitle()
            initViewPager()
            initTab()
        } else {
            tvTitle?.text = this@JMRecentVisitorActivity.getResources().getString(R.string.user_zone_other_visitor)
            mTabLayout?.visibility = View.GONE
            mViewPager?.visibility = View.GONE
            smartRefreshLayout?.visibility = View.VISIBLE
            initView()
        }
    }

    private fun initTabTitle() {
        mTitles.clear()
        mTitles.add(resources.getString(R.string.user_zone_look_me))
        mTitles.add(resources.getString(R.string.user_zone_look_who))
    }

    private fun initTab() {
        // Tabs are added unselected, and the page listener then moves the tab highlight when the
        // pager is swiped. Selecting tab 0 at the end shows the first page.
        mTabLayout?.setupWithViewPager(mViewPager)
        for (i in mTitles.indices) {
            mTabLayout?.addTab(mTitles[i], false)
        }
        mViewPager?.addOnPageChangeListener(
                TabLayout.TabLayoutOnPageChangeListener(mTabLayout?.getTabLayout())
        )
        val tab = mTabLayout?.getTabLayout()?.getTabAt(0)
        tab?.select()
    }

    override fun setMyVisitorList(list: List<JmVisitorInfo>?) {
    }

    override fun setVisitorList(list: List<JmVisitorInfo>?, userId: Long) {
        // Null lists and responses for a different userId are ignored. An empty page 1 shows the
        // empty state, while an empty later page, such as page 3, only marks the footer as having
        // no more data.
        if (list != null && this.userId == userId) {
            if (list.size == 0) {
                if (page == 1) {
                    showEmpty()
                } else {
                    smartRefreshLayout?.finishLoadMoreWithNoMoreData()
                }
            } else {
                rlEmpty?.visibility = View.GONE
                smartRefreshLayout?.visibility = View.VISIBLE
                if (page == 1) {
                    // The seen set is cleared first so that a refreshed page 1 is not filtered out
                    // against rows from the previous load.
                    recentVisitorAdapter?.visitorSet?.clear()
                    recentVisitorAdapter?.setItems(presenter.filterUnique(recentVisitorAdapter?.visitorSet, list))
                } else {
                    // filterUnique drops rows whose entries are already in visitorSet, so
                    // overlapping pages do not duplicate visitors.
                    recentVisitorAdapter?.appendItems(presenter.filterUnique(recentVisitorAdapter?.visitorSet, list))
                }
                // Only the indicator of the request that was sent is finished.
                if (isRefresh) {
                    smartRefreshLayout?.finishRefresh()
                } else {
                    smartRefreshLayout?.finishLoadMore()
            }
            }
        }
    }

    /**
     * Acts only in the other-user layout and while resumed. Opt type 4 sets the row's visitState
     * to 0, 3 sets it to 2 and 5 removes the row.
     */
    override fun setVisitorOptResult(result: Int, optType: Int, position: Int) {
        if (!isSelf() && isResume) {
            showVisitorOptResult(result, optType)
            when (optType) {
                4 -> doInvisible(result, position, 0)
                3 -> doInvisible(result, position, 2)
                5 -> visitorOptResult(result, position)
            }
        }
    }

    /**
     * Only a successful result (0) changes the row's visitState and redraws it. The report is sent
     * either way with the result code: action "5" for state 0 and "2" for state 2.
     */
    private fun doInvisible(result: Int, position: Int, visitState: Int) {
        if (result == 0) {
            recentVisitorAdapter?.dataList?.get(position)?.visitState = visitState
            recentVisitorAdapter?.notifyItemChanged(position)
        }
        when(visitState){
            0-> reportActionEvent(result, "5")
            2-> reportActionEvent(result, "2")
        }
    }

    override fun setVisitorStat(res: JmVisitorStatRes?) {

    }

    /**
     * Without a network, the error panel with its retry button replaces the list, and no request
     * is made.
     */
    private fun initData() {
        if (hasNetWork()) {
            presenter.requestVisitors(userId, page)
        } else {
            btnRefresh?.visibility = View.VISIBLE
            smartRefreshLayout?.visibility = View.GONE
            rlEmptyBg?.setBackgroundResource(R.drawable.bg_vistor_net_error)
            tvEmptyTip?.text = getString(R.string.user_zone_network_error)
            rlEmpty?.visibility = View.VISIBLE
        }
    }

    private fun initView() {
        // Sets up the list, its header, footer and adapter, then wires load-more, pull-to-refresh
        // and the retry button, which all request through the presenter with the shared page.
        smartRefreshLayout?.setEnableFooterFollowWhenLoadFinished(true)
        smartRefreshLayout?.setRefreshHeader(JMSRefreshHeader(this).setEnableLastTime(true))
        smartRefreshLayout?.setRefreshFooter(JMSRefreshFooter(this).setNoMoreDataEnabled(true))
        rvData?.layoutManager = LinearLayoutManager(this)
        recentVisitorAdapter = JMRecentVisitorAdapter(this, this,3)
        recentVisitorAdapter?.isSelf(false)
        rvData?.adapter = recentVisitorAdapter
        // page is incremented before the request and stays unchanged when there is no network.
        smartRefreshLayout?.setOnLoadMoreListener {
            if (hasNetWork()) {
                page++
                isRefresh = false
                presenter.requestVisitors(userId, page)
            } else {
                showNetworkError()
            }
        }

        // Besides resetting page to 1, this clears the no-more-data flag so that load-more works
        // again after an exhausted list.
        smartRefreshLayout?.setOnRefreshListener {
            if (hasNetWork()) {
                page = 1
                isRefresh = true
                smartRefreshLayout?.setNoMoreData(false)
                presenter.requestVisitors(userId, page)
            } else {
                showNetworkError()
            }
        }

        // Same as pull-to-refresh, but it also swaps the error panel back to the list before the
        // result arrives.
        btnRefresh?.setOnClickListener{
            if (hasNetWork()) {
                page = 1
                isRefresh = true
                smartRefreshLayout?.setNoMoreData(false)
                presenter.requestVisitors(userId, page)
                smartRefreshLayout?.visibility = View.VISIBLE
                rlEmpty?.visibility = View.GONE
            } else {
                showNetworkError()
            }
        }
    }

    private fun hasNetWork():Boolean {
        return NetworkUtils.isNetworkConnected(this)
    }

    /**
     * Both indicators are finished because this runs from either listener, and the spinner would
     * otherwise keep running.
     */
    private fun showNetworkError() {
        smartRefreshLayout?.finishRefresh()
        smartRefreshLayout?.finishLoadMore()
        Prompt.showDefault(getString(R.string.network_tips))
    }

    private fun initViewPager() {
        // The adapter is created once and reused if setView runs again.
        if (mPagerAdapter == null) {
            mPagerAdapter = object : JMSoftReferencePagerAdapter(supportFragmentManager) {
                override fun getItem(position: Int): BaseFragment {
                    try {
                        // Fragment classes that need userId are built through their
                        // newInstance(userId). Any other class uses the reflective no-arg
                        // constructor, and a failure is printed and thrown on.
                        if (mFragmentClass[position] === JMLookMeFragment::class.java) {
                            return JMLookMeFragment.newInstance(userId)
                        } else if (mFragmentClass[position] === JMLookWhoFragment::class.java) {
                            return JMLookWhoFragment.newInstance(userId)
                        }
                        return mFragmentClass[position].newInstance() as BaseFragment
                    } catch (e: InstantiationException) {
                        e.printStackTrace()
                        throw e
                    } catch (e: IllegalAccessException) {
                        e.printStackTrace()
                        throw e
                    }
                }

                // Page count and titles both come from the arrays above, so mTitles must have at
                // least as many entries.
                override fun getCount(): Int {
                    return mFragmentClass.size
                }

                override fun getPageTitle(position: Int): CharSequence? {
                    return mTitles[position]
                }
            }
        }
        mViewPager?.adapter = mPagerAdapter
    }

    /**
     * Unlike the network-error state from initData, this hides the retry button and uses the empty
     * background.
     */
    private fun showEmpty() {
        smartRefreshLayout?.visibility = View.GONE
        rlEmpty?.visibility = View.VISIBLE
        tvEmptyTip?.text = getString(R.string.user_zone_other_empty)
        btnRefresh?.visibility = View.GONE
        rlEmptyBg?.setBackgroundResource(R.drawable.bg_vistor_empty)
    }

    /**
     * Maps optType and result (0 is success) to the matching success or failure message. Any other
     * optType posts an empty message.
     */
    private fun showVisitorOptResult(result: Int, optType: Int) {
        var msg = ""
        when (optType) {
            1 -> {
                msg = if (result == 0) getString(R.string.user_zone_hide_success) else getString(R.string.user_zone_hide_failed)
            }
            2 -> {
                msg = if (result == 0) getString(R.string.user_zone_cancel_hide_success) else getString(R.string.user_zone_cancel_hide_failed)
            }
            3 -> {
                msg = if (result == 0) getString(R.string.user_zone_invisible_success) else getString(R.string.user_zone_invisible_failed)
            }
            4 -> {
                msg = if (result == 0) getString(R.string.user_zone_cancel_invisible_success) else getString(R.string.user_zone_cancel_invisible_failed)
            }
            5 -> {
                msg = if (result == 0) getString(R.string.user_zone_remove_success) else getString(R.string.user_zone_remove_failed)
            }
            else -> {
            }
        }
        EventBus.post(ToastEvent(msg))
    }

    /**
     * On success the row is removed from the adapter's list, and the empty state is shown if that
     * was the last row. Action "1" is reported with the result code either way.
     */
    private fun visitorOptResult(result: Int, position: Int) {
        if (result == 0) {
            recentVisitorAdapter?.notifyItemRemoved(position)
            recentVisitorAdapter?.dataList?.removeAt(position)
            //判断是否为空
            val isDataEmpty =
                    (recentVisitorAdapter?.dataList != null) && recentVisitorAdapter?.dataList?.size == 0
            if (isDataEmpty) {
                showEmpty()
            }
        }
        reportActionEvent(result, "1")
    }

    /**
     * A missing session or profile gives 0, so a userId of 0 is treated as the user's own
     * visitors.
     */
    private fun isSelf(): Boolean {
        return userId == (ServiceLocator.getService(IJMUserService::class.java).userSession?.masterProfile?.id ?: 0L)
    }

}
