/*
 * Shows one hall tab as a two-column staggered grid of modules loaded by JMTabSimplePresenter,
 * with pull-to-refresh and load-more from SmartRefreshLayout. The nav ids, names, classify and
 * home type read from arguments in onCreate go with the presenter requests. setView either
 * reattaches the adapter of a reused contentView, or builds the refresh layout, grid and adapter,
 * asks for the first data and shows any check-in entries the user service already holds. Results
 * come back through showTabContent, which replaces the list, and showMoreTabContent, which
 * appends. Both pass through filterDataAccordingBlackList, which drops blacklisted rooms and rooms
 * the view model already holds.
 */
package com.tellalor.sing.app.hall.module.hallpage.ui.home.tab.simple

import android.content.Context
import android.os.Bundle
import android.view.View

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import app.im.payload.ImPayloads
import app.proto.RoomInfo5

import butterknife.BindView
import butterknife.ButterKnife

import com.dalsarel.data.SharedData
import com.dalsarel.image.glide.GlideLoader
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshFooter
import com.scwang.smartrefresh.layout.api.RefreshHeader
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.constant.RefreshState
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener
import com.dalvenix.core.ui.mvp.MVPBaseFragment
import com.tellalor.base.kt.visable
import com.tellalor.sing.app.cache.BlackListItem
import com.tellalor.sing.app.cache.BlackListManager
import com.tellalor.sing.app.hall.hall.viewmodel.HallCardViewModel
import com.tellalor.sing.app.hall.module.hallpage.hallapi.api.bean.JMHallModBean
import com.tellalor.sing.app.hall.module.hallpage.ui.home.IHomeLogicProviderInterface
import com.tellalor.sing.app.hall.ui.home.tab.simple.JMTabSimplePresenter
import com.tellalor.sing.service.app.JMPathData
import com.tellalor.sing.service.user.IJMUserService
import com.tellalor.sing.util.RouteHelper
import com.tellalor.viewmodel.ViewModelHelper
import com.dravivo.common.R
import com.dravivo.multiadapter.MultipleViewTypeAdapter
import com.dravivo.multiadapter.extension.StaggeredGridLayoutManagerWrapper

import app.hall.util.KeyboardUtil
import app.checkin.CheckinCalendar
import app.checkin.CheckinPopup
import app.service.ServiceLocator
import app.log.Logger
import toast.ToastUtil

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.core.context.GlobalContext

import java.net.URL

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Subclasses must supply the refresh header and footer. They may override useCacheFirst,
 * needRefreshWhenVisibilityChange and doRefreshData to change when and how data is reloaded.
 */
abstract class JMTabSimpleFragment : MVPBaseFragment<IJMTabSimpleView, JMTabSimplePresenter>(),
    IJMTabSimpleView{

    var mNavId: Int = 0 //sit分类id
    private var mSubNavId: Int = 0 //tab分类id
    /**
     * Set from ARG_SUB_NAV_CLASSIFY in onCreate, default 1, and later by onClassifyChange. It is
     * sent with every refresh, delayed refresh and first request.
     */
    private var subNavClassify = 1 // tab分类id(mSubNavId)下的分类

    /**
     * Sent only with refreshData, not with requestModeData or postDelayRefresh.
     */
    var mHomeType: Int = 0

    var navName: String = ""
    var subNavName: String = ""
    /**
     * When this is non-null before the view is built, getContentViewId picks the fake tab layout
     * and findView adopts this view instead of binding a fresh one.
     */
    var contentView: View? = null
    var mAdapter: MultipleViewTypeAdapter? = null
    /**
     * Cleared in setView and set in onSupportInvisible. Until the tab has gone invisible once,
     * showTabContent still applies results that arrive while it is hidden, so a tab created
     * off-screen gets its first load.
     */
    private var hasShownAfterCreated = false

    var TAG: String = "TabSimpleFragment"
    /**
     * True only when findView bound fresh views. setView uses it to skip the full setup for a
     * reused contentView.
     */
    private var needSetView = false

    @BindView(R.id.recyclerView)
    lateinit var mRecyclerView: RecyclerView

    @BindView(R.id.refreshLayout)
    lateinit var mRefreshLayout: SmartRefreshLayout

    private lateinit var mLayoutManager: RecyclerView.LayoutManager
    /**
     * Assigned in setView. Before that, every viewModel?. call in the filter and adapter code does
     * nothing.
     */
    internal var viewModel: HallCardViewModel? = null

    override fun isTabVisible(): Boolean {
        return isSupportVisible
    }

    abstract fun getRefreshHeader(context: Context?): RefreshHeader

    abstract fun getRefreshFooter(context: Context?): RefreshFooter

    /**
     * 是否优先使用缓存数据
     */
    open fun useCacheFirst(): Boolean {
        return true
    }

    /**
     * Returns null when there is no activity or viewModel is still null. setView calls it only
     * after assigning viewModel.
     */
    fun initAdapter(): RecyclerView.Adapter<*>? {
        mAdapter = activity?.let { viewModel?.generateAdapter(it) }
        return mAdapter
    }

    /**
     * 遵从各游戏页面规则设定刷新逻辑
     */
    open fun needRefreshWhenVisibilityChange(isSetUserVisibleHint: Boolean): Boolean {
        return true
    }


    /**
     * A classify change is ignored while the tab is not visible, so a hidden tab keeps its old
     * classify.
     */
    override fun onClassifyChange(subNavClassify: Int) {
        if(isSupportVisible) {
            this.subNavClassify = subNavClassify
            doRefreshData()
        }
    }

    override fun initBefore() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing int arguments read as 0, except the classify, which falls back to 1. Missing
        // names read as empty strings.
        arguments?.apply {
            mNavId = getInt(ARG_NAV_ID)
            mSubNavId = getInt(ARG_SUB_NAV_ID)
            navName = getString(ARG_NAV_NAME, "")
            subNavName = getString(ARG_SUB_NAV_NAME, "")
            subNavClassify = getInt(ARG_SUB_NAV_CLASSIFY, 1)
            mHomeType = getInt(HOME_TYPE)
            showViewLog("onCreate");
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        Logger.info(TAG,"onDestroy")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        Logger.info(TAG, "onDestroyView")
        // Detaching the adapter leaves mAdapter alive in the field. setView reattaches it when the
        // view is reused.
        mRecyclerView.adapter = null
        KeyboardUtil.hideKeyboard(context)
    }

    override fun findView() {
        // A reused contentView becomes mContentView and setView is told to skip setup. Otherwise
        // the freshly inflated view is remembered in contentView and ButterKnife fills the
        // @BindView fields, which must happen before setView or setListener touch them.
        contentView?.run {
            mContentView = this
            needSetView = false
        } ?: run {
            contentView = mContentView
            needSetView = true
            ButterKnife.bind(this, requireView())
        }

    }

    override fun setListener() {
        mRefreshLayout.setOnMultiPurposeListener(object : SimpleMultiPurposeListener() {
            // Load-more calls the presenter with no arguments. Refresh goes through doRefreshData,
            // so subclass overrides apply to pull-to-refresh too.
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                mPresenter?.requestMoreModeData()
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                doRefreshData()
            }
        })
    }

    /**
     * Any VisibleTimeInfo posted on the EventBus triggers a full refresh on the main thread,
     * whatever the event holds.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun onBlockEvent(event: ImPayloads.VisibleTimeInfo){
        doRefreshData()
    }

    override fun refreshData() {
        doRefreshData()
    }

    /**
     * 刷新数据逻辑
     */
    open fun doRefreshData() {
        // This is the only request path that also sends mHomeType.
        mPresenter?.refreshData(mNavId, mSubNavId, subNavClassify, mHomeType)
    }

    override fun onBackPressed(): Boolean {
        return false
    }

    override fun getContainerViewId(): Int {
        return 0
    }

    private fun showViewLog(call: String){
        Logger.info(TAG,"Call::$call $mHomeType $mNavId:$navName $mSubNavId:$subNavName $subNavClassify")
    }

    override fun setView() {
        showViewLog("setView")
        // Resetting here means a rebuilt view is treated as not yet shown, so its first results
        // are applied even if they arrive while the tab is hidden.
        hasShownAfterCreated = false
        // With a reused contentView, the layout, refresh settings and data already exist, so only
        // the adapter is reattached and no request is made.
        if (!needSetView) {
            mAdapter?.let {
                mRecyclerView.adapter = it
            }
            return
        }
        mRefreshLayout.apply {
            setRefreshHeader(getRefreshHeader(this@JMTabSimpleFragment.context))
            setRefreshFooter(getRefreshFooter(this@JMTabSimpleFragment.context))
            // Auto load-more fires when the list is scrolled to the end. The footer can be dragged
            // to 1.5 times its height, and it stays visible below the last item once no more data
            // is set.
            setEnableAutoLoadMore(true)
            setFooterMaxDragRate(1.5f)
            setEnableFooterFollowWhenNoMoreData(true)
        }
        viewModel = ViewModelHelper.getActivityModel(activity, HallCardViewModel::class.java)

        // Two columns in a vertical stagger. Item prefetch is turned off for this manager.
        mLayoutManager = StaggeredGridLayoutManagerWrapper(2, StaggeredGridLayoutManager.VERTICAL).apply {
            setItemPrefetchEnabled(false)
        }

        mRecyclerView.apply {
            // With no item animator, submitList and appendListLast changes show without animation.
            itemAnimator = null
            layoutManager = mLayoutManager
            adapter = initAdapter()
        }

        Logger.info(TAG,"WOOHOO------JMTabSimpleFragment中setView(), mPresenter?.requestModeData()")
        // useCacheFirst lets a subclass choose whether cached modules may be shown before the
        // network result.
        mPresenter?.requestModeData(mNavId, mSubNavId, navName, subNavName, subNavClassify,useCacheFirst())

        // Check-in entries are shown here only if the user service already holds their data when
        // the view is set up.
        val ramadanSignInfo = ServiceLocator.getService(IJMUserService::class.java).checkinRes
        if(ramadanSignInfo != null) {
            showRamadanSignEnter(ramadanSignInfo)
        }
        val dailyCheckIn = ServiceLocator.getService(IJMUserService::class.java).dailyCheckInRes
        if(dailyCheckIn != null) {
            showDailyCheckIn(dailyCheckIn)
        }
    }

    override fun getContentViewId(): Int {
        showViewLog("getContentViewId: ${contentView != null}");
        // The fake tab layout is chosen when an existing contentView will be reused; otherwise the
        // normal simple tab layout is chosen.
        return if(contentView != null) R.layout.fragment_hall_fake_tab else R.layout.fragment_hall_simple_tab
    }

    override fun createPresenter(): JMTabSimplePresenter {
        return JMTabSimplePresenter()
    }

    override fun onSupportInvisible() {
        // Cancels any delayed refresh posted by onSupportVisible or setUserVisibleHint, so a
        // hidden tab does not reload.
        super.onSupportInvisible()
        hasShownAfterCreated = true
        mPresenter?.removeDelayRefresh()
    }

    override fun onSupportVisible() {
        super.onSupportVisible()
        showViewLog("onSupportVisible")
        // Passing false here and true from setUserVisibleHint lets subclasses tell the two
        // visibility paths apart.
        if (needRefreshWhenVisibilityChange(false)) {
            mPresenter?.postDelayRefresh(mNavId, mSubNavId, subNavClassify)
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        Logger.debug(TAG, "setUserVisibleHint$isVisibleToUser")
        if (isVisibleToUser && needRefreshWhenVisibilityChange(true)) {
            mPresenter?.postDelayRefresh(mNavId, mSubNavId, subNavClassify)
        }
    }

    override fun needCacheInMemory(): Boolean {
        return false
    }

    override fun showTabContent(modDataList: MutableList<JMHallModBean>) {
        Logger.info(TAG, "showTabContent===")

        // Whichever spinner is running is closed at once, before the visibility check, so a hidden
        // tab never keeps spinning.
        if (mRefreshLayout.state == RefreshState.Refreshing){
            mRefreshLayout.finishRefresh(0)
        }else if (mRefreshLayout.state == RefreshState.Loading){
            mRefreshLayout.finishLoadMore(0)
        }

        // Results for a tab that is hidden and has been shown before are dropped. The next visible
        // refresh loads them again.
        if (!isSupportVisible && hasShownAfterCreated) {
            Logger.infoFormatted(this, "showTabContent: HashCode=%s, isVisible=%b, isSupportVisible=%b", this.toString(), isVisible, isSupportVisible)
            return
        }

        mRefreshLayout.setEnableLoadMore(true)
        // 移除没有数据且没有空图的mod
        val iterator = modDataList.listIterator()
        // Only mods with an empty list and an empty emptyImg go here. A mod with an emptyImg
        // survives this loop but is still removed by the filter if its dataList is empty.
        while (iterator.hasNext()) {
            val next = iterator.next()
            if (next.list.size == 0 && next.emptyImg == "")
                iterator.remove()
        }
        Logger.debug("HallFun_TabSimplePresenter", "showTabContent size:${modDataList.size} modDataList : $modDataList + adapter:$mAdapter")

        // Rooms are cleared before filtering. Otherwise the duplicate check below would remove
        // every room already shown, and a full refresh would come back empty. showMoreTabContent
        // does not clear, so items already on screen are dropped from appended pages. The clear
        // comes after the black list is read, so that a second refresh arriving during that read
        // doesn't filter against the rooms the first one added.
        lifecycleScope.launch {
            val list = filterDataAccordingBlackList(modDataList, true)
            // The adapter and view model are touched on the main thread. submitList replaces the
            // whole list, and restoreMarginBottom runs first.
            withContext(Dispatchers.Main) {
                mAdapter?.let {
                    viewModel?.restoreMarginBottom()
                    it.submitList(list)
                }
            }
        }

    }

    /**
     * Unlike showTabContent, this has no visibility check and does not clear rooms. Appended items
     * are deduplicated against everything already shown.
     */
    override fun showMoreTabContent(modDataList: MutableList<JMHallModBean>) {
        Logger.info(TAG, "showMoreTabContent===")
        mRefreshLayout.finishLoadMore(0)
        lifecycleScope.launch {
            val list = filterDataAccordingBlackList(modDataList)
            withContext(Dispatchers.Main) {
                mAdapter?.let {
                    viewModel?.restoreMarginBottom()
                    it.appendListLast(list)
                }
            }
        }
    }

    /**
     * 没有新的数据
     */
    override fun showNoMoreModsData() {
        Logger.debug(TAG,"showNoMoreModsData")
        // After setNoMoreData(true), the footer shows its no-more state and stays below the last
        // item, as set in setView.
        mRefreshLayout.finishLoadMore()
        mRefreshLayout.setNoMoreData(true)
    }

    override fun showRequestRefreshModContentFail(err: String) {
        // err cannot be null here, so only an empty message falls back to the generic failure
        // string.
        if (!err.isNullOrEmpty())
            ToastUtil.showText(err)
        else
            ToastUtil.showRes(R.string.hall_request_fail)
    }

    override fun showRequestTabContentFail(err: String) {
        if (!err.isNullOrEmpty())
            ToastUtil.showText(err)
        else
            ToastUtil.showRes(R.string.hall_request_fail)
    }

    /**
     * Bundle keys read in onCreate. Whoever creates the fragment must put its arguments under
     * these names.
     */
    companion object {
        const val ARG_NAV_ID = "tab_nav_id"
        const val ARG_NAV_NAME = "arg_nav_name"
        const val ARG_SUB_NAV_ID = "tab_sub_nav_id"
        const val ARG_SUB_NAV_CLASSIFY = "arg_sub_nav_classify"
        const val ARG_SUB_NAV_NAME = "arg_sub_nav_name"
        const val HOME_TYPE = "home_type"
    }

    /**
     * Mutates its input. Mods with an empty dataList are removed from modDataList, and blacklisted
     * rooms are removed from their mod's dataList. Example: A (type 3), B (type 1: r1, r2, r3,
     * with r2 blacklisted) and C (type 2, empty). C is dropped, A is held as the anchor, and r1
     * and r3 are collected. If r1 is already in the view model, the result is [A, r3].
     */
    private suspend fun filterDataAccordingBlackList(modDataList: MutableList<JMHallModBean>, clearRooms: Boolean = false): MutableList<Any> {
        // An empty input returns before the clear, so the view model keeps the rooms of the
        // previous list.
        if (modDataList.size <= 0) return arrayListOf()

        var newListData = mutableListOf<Any>()  // section list data
        val listBlackItems: List<BlackListItem> = BlackListManager.getBlackListItems() ?: emptyList() //Get blacklist
        if (clearRooms) {
            viewModel?.clearRooms()
        }
        val collect = modDataList.iterator()
        // Keyed by dataType, so with two mods of the same type the later one overwrites the
        // earlier.
        val hashmap = mutableMapOf<Int, JMHallModBean>()
        var anchorData: JMHallModBean? = null
        while (collect.hasNext()){
            val next = collect.next()
            val listAny = next.dataList
            if (listAny.size == 0) {
                collect.remove()
                continue
            }
            //保存MOD
            hashmap[next.dataType] = next

            if (next.dataType == 3) {
                // A type 3 mod is added whole as one element at index 0, never split into items.
                // It is not blacklisted or deduplicated, and the last type 3 mod wins.
                anchorData = next
                continue
            }

            //filterModDataWithBlackList
            // The blacklist is only checked for dataType 1 mods. Only RoomInfo5 elements are
            // matched, by id, and they are removed from that mod's own dataList.
            if (listBlackItems.isNotEmpty() && next.dataType == 1) {
                val anyIterator = listAny.iterator()
                while (anyIterator.hasNext()) {
                    val any = anyIterator.next()
                    if (any is RoomInfo5) {
                        val id = any.id
                        if (listBlackItems.firstOrNull { item -> item.id == id } != null) {
                            anyIterator.remove()
                        }
                    }
                }
            }
            newListData.addAll(listAny)
        }
        Logger.debugMessage("过滤之前：${newListData.size}")
        // Duplicates are checked against rooms already in the view model. An item repeated within
        // one batch keeps both copies, because addRoom runs only after the filter. With a null
        // viewModel, getRoom gives null and everything is kept.
        val filteredNewListData = newListData.filter {
            viewModel?.getRoom(it) == null
        }
        newListData = filteredNewListData.toMutableList<Any>()
        Logger.debugMessage("过滤之后：${newListData.size}")
        newListData.forEach { viewModel?.addRoom(it) }
        // Replaced on every call, including appended pages, so it holds only the mods of the
        // latest batch.
        viewModel?.mapHallMode = hashmap
        if (null != anchorData) {
            newListData.add(0, anchorData)
        }

        return newListData
    }

    override fun showDailyCheckIn(data: CheckinPopup) {
        Logger.info(TAG,"showDailyCheckIn $data")
        val ivDailySigh = findViewById(R.id.daily_sign) as SVGAImageView
        // Acts only while the view is GONE, so repeat calls never reload or re-trigger the auto
        // jump.
        if (ivDailySigh.visibility == View.GONE){
            ivDailySigh.visable()
            if (!data.isCheckin) {
                if (data.animation.isNullOrEmpty()){
                    GlideLoader.load(ivDailySigh, JMPathData.getOssCdnPrivilegeUrl(data.icon))
                }else{
                    SVGAParser.shareParser().apply {
                        // If the animation URL cannot be built, the error is printed and nothing
                        // is loaded into the now visible view.
                        val url = try {
                            URL(JMPathData.getOssCdnPrivilegeUrl(data.animation))
                        } catch (e: Throwable) {
                            e.printStackTrace()
                            null
                        }
                        if (url != null) {
                            decodeFromURL(url, object : SVGAParser.ParseCompletion {
                                override fun onComplete(videoItem: SVGAVideoEntity) {
                                    ivDailySigh.setVideoItem(videoItem)
                                    // Jumps to frame 32 and starts playing from there.
                                    ivDailySigh.stepToFrame(32, true)
                                }

                                override fun onError() {
                                    Logger.error(TAG,"showRamadanSignEnter onError: ")
                                }

                            }, null)
                        }
                    }
                }
            }else {
                GlideLoader.load(ivDailySigh, JMPathData.getOssCdnPrivilegeUrl(data.icon))
            }
            ivDailySigh.setOnClickListener {
                RouteHelper.go(data.jump)
            }

            //当天自动点击
            val lastTime = SharedData.getInstance().getLong("daily_checkin_time")
            // This is a rolling 24 hours, not a calendar day. Stored at 08:00 and now 09:00 the
            // next day is 25 hours, so it jumps and stores the new time. Stored at 20:00 and now
            // 09:00 is 13 hours, so it only logs.
            if (System.currentTimeMillis() - lastTime > 24 * 60 * 60 * 1000L) {
                RouteHelper.go(data.jump)
                SharedData.getInstance().putLong("daily_checkin_time", System.currentTimeMillis())
            } else {
                Logger.info(TAG, "not yet")
            }
        }
    }

    override fun finishDailyCheckIn() {
        // Clears the current drawable, then loads the icon of the check-in result now held by the
        // user service, through getOssCdnUrl rather than the privilege URL used in
        // showDailyCheckIn.
        val data = ServiceLocator.getService(IJMUserService::class.java).dailyCheckInRes
        val ivDailySigh = findViewById(R.id.daily_sign) as SVGAImageView
        ivDailySigh.setImageDrawable(null)
        GlideLoader.load(ivDailySigh, JMPathData.getOssCdnUrl(data?.icon))

    }
    override fun showRamadanSignEnter(data: CheckinCalendar) {
        Logger.info(TAG,"showRamadanSignEnter")

            val ivRamadanSigh = findViewById(R.id.ramadan_sign) as SVGAImageView
            if (ivRamadanSigh.visibility == View.GONE){
                ivRamadanSigh.visable()
                // A todayStatus of 0 plays the bundled animation. Any other value shows the static
                // icon that finishTodayRamadanCheckin also uses.
                if (data.todayStatus==0){
                    SVGAParser.shareParser().apply {
                        decodeFromAssets("ramadan_sign_enter.svga", object : SVGAParser.ParseCompletion {
                            override fun onComplete(videoItem: com.opensource.svgaplayer.SVGAVideoEntity) {
                                ivRamadanSigh.setVideoItem(videoItem)
                                ivRamadanSigh.stepToFrame(32, true)
                            }

                            override fun onError() {
                                Logger.error(TAG,"showRamadanSignEnter onError: ")
                            }

                        }, null)
                    }
                } else {
                    ivRamadanSigh.setImageResource(R.mipmap.ramadan_sign_enter_icon)
                }
                //listener function
                ivRamadanSigh.setOnClickListener {
                    // The dialog comes from the IHomeLogicProviderInterface found in Koin.
                    // requireActivity throws if the fragment is detached when clicked.
                    GlobalContext.get().get<IHomeLogicProviderInterface>().popRamadanSignDialog(this.requireActivity())
                }

                //当天自动点击
                val lastTime = SharedData.getInstance().getLong("ramadan_checkin_time")
                // Same rolling 24-hour rule as the daily check-in, but kept under its own key, so
                // the two auto-opens are timed independently.
                if (System.currentTimeMillis() - lastTime > 24 * 60 * 60 * 1000L) {
                    GlobalContext.get().get<IHomeLogicProviderInterface>().popRamadanSignDialog(this.requireActivity())
                    SharedData.getInstance().putLong("ramadan_checkin_time", System.currentTimeMillis())
                } else {
                    Logger.info(TAG, "not yet")
                }

        }

    }

    override fun finishTodayRamadanCheckin() {
        //设置成静态图
        val ivRamadanSigh = findViewById(R.id.ramadan_sign) as SVGAImageView
        // clear() stops the animation before the static icon is set.
        ivRamadanSigh.clear()
        ivRamadanSigh.setImageResource(R.mipmap.ramadan_sign_enter_icon)
    }
}
