/*
 * Presenter for one hall tab: it asks the hall service, found through ServiceLocator, for module
 * data, and takes the results back as EventBus events on the main thread. The ids stored by
 * refreshData, postDelayRefresh and requestModeData decide which incoming events belong to this
 * tab, so they must be set before a request is made. The first successful module response is kept
 * in hallTabBean. Later responses replace its data list or append pages to it. Every list sent to
 * the view first goes through flatRoomData.
 */
package com.tellalor.sing.app.hall.ui.home.tab.simple

import android.os.Bundle
import android.os.Handler
import android.os.Message

import app.proto.RoomInfo5

import mvp.BasePresenter

import com.tellalor.sing.app.hall.module.hallpage.bean.NotifyTodayCheckInSuccess
import com.tellalor.sing.app.hall.module.hallpage.hallapi.api.IJMHallSvr
import com.tellalor.sing.app.hall.module.hallpage.hallapi.api.bean.JMHallModBean
import com.tellalor.sing.app.hall.module.hallpage.hallapi.api.bean.JMHallTabBean
import com.tellalor.sing.app.hall.module.hallpage.hallapi.api.event.JMHallEvent
import com.tellalor.sing.app.hall.module.hallpage.ui.home.tab.simple.IJMTabSimpleView

import org.greenrobot.eventbus.Subscribe

import app.checkin.DataResponse
import app.checkin.CheckinPopup
import app.checkin.EmptyRequest2

import java.lang.ref.WeakReference

import event.EventBus

import app.log.Logger

import app.service.ServiceLocator

import org.greenrobot.eventbus.ThreadMode

class JMTabSimplePresenter : BasePresenter<IJMTabSimpleView>() {

    companion object {
        const val TAG = "HallFun_TabSimplePresenter"

        /**
         * Delay in milliseconds before a refresh posted by postDelayRefresh is sent.
         */
        const val REFRESH_DELAY_TIME = 350L

        /**
         * A Handler built with no arguments uses the looper of the thread that creates it. On
         * MSG_REFRESH it reads the three ids from the message Bundle and asks the service for
         * modules with cacheFirst set to false.
         */
        class RefreshHandler(tabSimplePresenter: JMTabSimplePresenter) :
            Handler() {
            companion object {
                /**
                 * postDelayRefresh and removeDelayRefresh share this code, so a new delayed
                 * refresh replaces any pending one.
                 */
                const val MSG_REFRESH = 0x01
            }

            private val ref = WeakReference(tabSimplePresenter)

            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                if (msg.what == MSG_REFRESH) {
                    // These keys must match the ones written in postDelayRefresh, because a
                    // missing key makes getInt return 0.
                    val navId = msg.data.getInt("tab_nav_id")
                    val subNavId = msg.data.getInt("tab_sub_nav_id")
                    val subNavClassify = msg.data.getInt("arg_sub_nav_classify")
                    Logger.debug(TAG,
                        "RefreshHandler:navid=" + navId + "subnavid=" + subNavId
                    )
                    ServiceLocator.getService(
                        IJMHallSvr::class.java
                    ).requestHallMods(navId, subNavId, subNavClassify, false)
                }
            }
        }
    }

    private var navId = 0
    private var subNavId = 0
    private var navName = ""
    private var subNavName = ""

    private var hallTabBean: JMHallTabBean? = null

    private var mHomeType = 0
    private var subNavClassify = 1

    /**
     * Nullable, and read with == true, so null counts the same as false.
     */
    private var isNearbyStyle: Boolean? = false

    private var refreshHandler =
        RefreshHandler(
            this
        )

    /**
     * Splits each module of dataType 1 into one copy per RoomInfo5 item, each copy holding only
     * that room, and passes other modules through unchanged. Example: [A(type 1, [r1, r2, x]),
     * B(type 2)] becomes [A[r1], A[r2], B]. A non-room item x is dropped, and a type 1 module with
     * no rooms adds nothing.
     */
    private fun flatRoomData(hallTabBeans: List<JMHallModBean>): ArrayList<JMHallModBean> {
        val newBeans =
            ArrayList<JMHallModBean>()
        hallTabBeans.forEach { hallTabBean ->
            if (hallTabBean.dataType == 1) {
                val newRooms =
                    ArrayList<JMHallModBean>()
                hallTabBean.dataList.forEach { room ->
                    if (room is RoomInfo5) {
                        val newBean =
                            JMHallModBean(
                                hallTabBean
                            )
                        newBean.dataList.clear()
                        newBean.dataList.add(room)
                        newRooms.add(newBean)
                    }
                }
                newBeans.addAll(newRooms)
            } else {
                newBeans.add(hallTabBean)
            }
        }
        return newBeans
    }

    override fun onCreateView() {
        super.onCreateView()
        // Registration is needed for the @Subscribe methods below to receive any events.
        EventBus.register(this)
    }

    override fun detachView() {
        // 不触发销毁
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAttachedToWindow(onViewAttachedEvent: JMHallEvent.OnViewAttachedToWindow) {
        view?.onAttachedToWindowEvent(onViewAttachedEvent.modeBean)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onForceRefreshTabFragment(event: JMHallEvent.ForceRefreshTabFragment) {
        // Comparing with true treats a null view as not visible.
        if (true == view?.isTabVisible()) {
            view?.refreshData()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onHallModRefreshData(event: JMHallEvent.OnHallModeMoreData) {

        // Events arrive for every tab, so any event whose ids differ from the ones stored last is
        // ignored.
        if (event.navId != navId || event.subNavId != subNavId) {
            return
        }

        if (event.isSuccess) {
            // If no tab data has been loaded yet, a successful result is dropped without updating
            // the view.
            hallTabBean?.let {
                it.data.forEach{mod->
                    if(mod.modId == event.modId) {
                        // Only the module whose modId matches receives the extra data, and a null
                        // payload changes nothing.
                        event.hallModeMoreDataBean?.let { moreData -> mod.updateModData(moreData) }
                    }
                }
                // The whole tab is flattened and shown again, not just the updated module.
                view?.showTabContent(flatRoomData(hallTabBean!!.data))
            }
        } else {
            view?.showRequestTabContentFail(event.errorMsg)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onHallModelsData(event: JMHallEvent.OnHallMods) {
        Logger.debug(
            TAG,
            "onHallModelsData=,navid=$navId,subNavid=$subNavId,event navid=${event.navId},event subnavid=${event.subNavId}"
        )
        if (event.navId != navId || event.subNavId != subNavId) {
            return
        }

        if (event.isSuccess) {
            // When a bean already exists, each incoming module goes through reorderModeDataIfNeed
            // before the stored list is replaced.
            if (hallTabBean != null) {
                event.hallTabBean!!.data.forEach {
                    hallTabBean!!.reorderModeDataIfNeed(it)
                }
                hallTabBean!!.data = event.hallTabBean!!.data
                event.hallTabBean?.let {
                    // The paging fields are copied only when the response marks its index as
                    // changed, so otherwise the old paging position stays.
                    if (it.isIndexChange) {
                        hallTabBean!!.lastIsEnd = it.lastIsEnd
                        hallTabBean!!.lastIndex = it.lastIndex
                        hallTabBean!!.lastModeId = it.lastModeId
                    }
                }
            } else {
                // The first successful response is stored as it is.
                hallTabBean = event.hallTabBean
            }
            // The names given to requestModeData are put on the stored bean after both branches.
            hallTabBean!!.navName = navName
            hallTabBean!!.subNavName = subNavName
            Logger.infoFormatted(
                TAG,
                "navName = %s, subNavName = %s",
                navName,
                subNavName
            )

            // The event's list is shown here. In the merge branch it is the same list that was
            // just assigned to the stored bean.
            view?.showTabContent(flatRoomData(event.hallTabBean!!.data))
        } else {
            view?.showRequestTabContentFail(event.errorMsg)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onHallModsNewData(event: JMHallEvent.OnHallModsNew) {

        // Unlike the other module handlers, this one does not check navId or subNavId, so it
        // reacts to any OnHallModsNew event.
        if (event.isSuccess) {
            if (hallTabBean != null) {
                event.hallTabBean!!.data.forEach {
                    hallTabBean!!.reorderModeDataIfNeed(it)
                }
                hallTabBean!!.data = event.hallTabBean!!.data
                event.hallTabBean?.let {
                    if (it.isIndexChange) {
                        hallTabBean!!.lastIsEnd = it.lastIsEnd
                        hallTabBean!!.lastIndex = it.lastIndex
                        hallTabBean!!.lastModeId = it.lastModeId
                    }
                }
            } else {
                hallTabBean = event.hallTabBean
            }
            hallTabBean!!.navName = navName
            hallTabBean!!.subNavName = subNavName
            Logger.infoFormatted(
                TAG,
                "navName = %s, subNavName = %s",
                navName,
                subNavName
            )

            view?.showTabContent(flatRoomData(event.hallTabBean!!.data))
        } else {
            view?.showRequestTabContentFail(event.errorMsg)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onHallMoreModelsData(event: JMHallEvent.OnHallMoreMods) {

        if (event.navId != navId || event.subNavId != subNavId) {
            return
        }

        if (event.isSuccess) {
            // Without loaded tab data, a successful more-data result is ignored.
            if (hallTabBean != null) {
                // An empty page means there is nothing more to load.
                if (event.hallTabBean!!.isEmptyData) {
                    view?.showNoMoreModsData()
                } else {
                    // When appendMod returns true, the whole tab is shown again. When it returns
                    // false, only the new page is handed to the view as extra content.
                    if (hallTabBean!!.appendMod(event.hallTabBean!!)) {
                        view?.showTabContent(flatRoomData(hallTabBean!!.data))
                    } else {
                        view?.showMoreTabContent(flatRoomData(event.hallTabBean!!.data))
                    }
                }
            }
        } else {
            view?.showRequestTabContentFail(event.errorMsg)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDailyCheckinRes(res: CheckinPopup) {
        view?.showDailyCheckIn(res)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLocationReportSuccess(event: JMHallEvent.OnHallLocationTime) {
        // Location updates cause a refresh only while the nearby style is selected.
        if(isNearbyStyle == true){
            view?.refreshData()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSelectNearbyPageEvent(event: JMHallEvent.OnHallTabStyleNearby) {
        // Only a style value of 1 turns the nearby style on. Any other value turns it off.
        isNearbyStyle = event.mNavStyle == 1
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSubClassifyChange(event: JMHallEvent.OnClassifyChange) {
        view?.onClassifyChange(event.classify)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDailyCheckinFinish(res: EmptyRequest2) {
        view?.finishDailyCheckIn()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRamadanCheckinRes(res: DataResponse) {
        view?.showRamadanSignEnter(res.data)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTodayCheckin(success: NotifyTodayCheckInSuccess?) {
        view?.finishTodayRamadanCheckin()
    }

    /**
     * Uses the defaults subNavClassify 1 and mHomeType 0.
     */
    fun refreshData(navId: Int, subNavId: Int) {
        refreshData(navId, subNavId, 1, 0)
    }

    fun refreshData(
        navId: Int,
        subNavId: Int,
        subNavClassify: Int,
        mHomeType: Int
    ) {
        // The ids are stored before the request so that its response passes the id check in the
        // handlers.
        this.navId = navId
        this.subNavId = subNavId
        this.subNavClassify = subNavClassify
        this.mHomeType = mHomeType
        Logger.debug(
            TAG,
            "refreshData navid=" + navId + "subNavId=" + subNavId
        )
        ServiceLocator.getService(IJMHallSvr::class.java)
            .requestRefresh(navId, subNavId, subNavClassify, mHomeType)
    }

    /**
     * Debounces refreshes. Example: two calls 100 ms apart send only the second request, 350 ms
     * after that call. The ids are stored at once, so events for the earlier ids are ignored from
     * now on.
     */
    fun postDelayRefresh(navId: Int, subNavId: Int, subNavClassify: Int) {
        val msg = Message.obtain()
        msg.what = RefreshHandler.MSG_REFRESH
        val bundle = Bundle()
        bundle.putInt("tab_nav_id", navId)
        bundle.putInt("tab_sub_nav_id", subNavId)
        bundle.putInt("arg_sub_nav_classify", subNavClassify)
        msg.data = bundle
        this.navId = navId
        this.subNavId = subNavId
        this.subNavClassify = subNavClassify
        Logger.debug(
            TAG,
            "postDelayRefresh msg navid=" + navId + "subNavId=" + subNavId
        )
        // Clears any pending refresh so that only the newest one is sent.
        removeDelayRefresh()
        refreshHandler.sendMessageDelayed(msg, REFRESH_DELAY_TIME)
    }

    /**
     * Needs hallTabBean from an earlier successful load, because it holds the paging state sent to
     * the service.
     */
    fun requestMoreModeData() {
        if(hallTabBean == null) {
            Logger.error(TAG, "requestMoreModeData error: hallTabBean is null!")
            return
        }
        ServiceLocator.getService(IJMHallSvr::class.java).requestHallMoreMods(hallTabBean!!)
    }

    /**
     * Reuses the ids stored by the last refresh or request, and never reads from the cache first.
     */
    fun requestModeData() {
        Logger.debug(
            TAG,
            "requestModeData navid=" + navId + "subNavId=" + subNavId
        )
        ServiceLocator.getService(IJMHallSvr::class.java)
            .requestHallMods(navId, subNavId, subNavClassify, false)
    }

    /**
     * Also stores the display names, which the module handlers later copy onto the loaded bean.
     */
    fun requestModeData(
        navId: Int,
        subNavId: Int,
        navName: String,
        subNavName: String,
        subNavClassify: Int,
        cacheFirst: Boolean
    ) {
        this.navId = navId
        this.subNavId = subNavId
        this.navName = navName
        this.subNavName = subNavName
        this.subNavClassify = subNavClassify
        Logger.debug(
            TAG,
            "requestModeData cacheFirst=" + cacheFirst + ", navid=" + navId + ", subNavId=" + subNavId
        )
        ServiceLocator.getService(IJMHallSvr::class.java)
            .requestHallMods(navId, subNavId, subNavClassify, cacheFirst)
    }

    fun removeDelayRefresh() {
        Logger.debug(
            TAG,
            "removeDelayRefresh navid=" + navId + "subNavId=" + subNavId
        )
        // Removes every MSG_REFRESH still waiting in this handler's queue.
        refreshHandler.removeMessages(RefreshHandler.MSG_REFRESH)

    }
}
