/*
 * Serves the hall (home) page by building protobuf requests for navigation bars, module lists,
 * per-module refresh and load-more pages, videos, friend distance, location and room
 * recommendations, and running them asynchronously. Most results go out as JMHallEvent objects on
 * EventBus; getVideoList returns a suspending Ret, and a few methods report through callbacks.
 * Navigation results are cached in mHallBeanHashMap, keyed first by homeType and then by that
 * homeType's current page id. requestHallNavigation replaces a cached entry only when the md5
 * differs, while refreshGetHomeNav replaces it every time. onStart must run before any navigation
 * read or write, because it creates that map. A stored room-recommend config starts a periodic
 * counter whose threshold may lead to a floating room popup shown on the main thread.
 */
package com.tellalor.sing.app.hall.module.hallpage.service

import android.os.SystemClock
import event.EventBus
import app.flag.EmptyMarker
import app.flag.FlagHolder
import app.gift.GiftManager
import app.log.Logger
import app.net.request.PHomeRequest
import app.net.request.RoomRequest2
import app.net.request.UserExtRequest
import app.proto.LocationOffReq
import app.proto.LocationOffRsp
import app.proto.FlagMessage
import app.proto.FriendRef
import app.proto.GeoAddress
import app.proto.HomeConfig
import app.proto.HomeModList
import app.proto.HomePageConfig
import app.proto.IntervalConfig
import app.proto.NavSlot
import app.proto.NavState
import app.proto.NearbyDistances
import app.proto.PageInfo
import app.proto.PageRequest
import app.proto.PagedListResponse
import app.proto.PeopleNearbyReq
import app.proto.HomeModRsp
import app.proto.HallFriendBroadcast
import app.proto.TypeInfo
import app.proto.UnknownOnlyMessage
import com.tellalor.sing.util.ResourceUtils
import app.service.BaseService
import app.service.IService
import app.service.ServiceLocator
import com.google.protobuf.nano.MessageNano
import com.dalsarel.data.SharedData
import com.renvovia.app.BaseApplication
import com.renvovia.basic.Ret
import com.dalvenix.core.connect.ProtoPushListener
import com.dalvenix.core.connect.TransmitService
import com.dalvenix.core.data.exception.DataException
import com.dalvenix.core.http.v2.CacheType
import com.tellalor.base.kt.mainHandler
import com.tellalor.sing.analytics.AnalyticsHelper
import com.tellalor.sing.app.hall.module.hallpage.hallapi.api.IJMHallSvr
import com.tellalor.sing.app.hall.module.hallpage.hallapi.api.bean.JMHallBean
import com.tellalor.sing.app.hall.module.hallpage.hallapi.api.bean.JMHallModBean
import com.tellalor.sing.app.hall.module.hallpage.hallapi.api.bean.JMHallModMoreDataBean
import com.tellalor.sing.app.hall.module.hallpage.hallapi.api.bean.JMHallTabBean
import com.tellalor.sing.app.hall.module.hallpage.hallapi.api.event.JMHallEvent
import com.tellalor.sing.app.hall.module.hallpage.widget.FloatRoomPopupTipsView
import com.tellalor.sing.service.room.RoomComponentProvider
import com.tellalor.sing.util.BizHelper
import com.tellalor.sing.util.ConfigStore
import com.tellalor.sing.util.FrequencyWorker
import com.tellalor.sing.util.StringUtils
import com.dravivo.common.R
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import pb.nano.JmRoomExt
import pb.nano.JmUserExt

/**
 * Implements IJMHallSvr as a BaseService and also receives socket pushes as a ProtoPushListener.
 * Its mutable state is the three per-homeType page ids, the navigation cache and the counters for
 * the room-recommend popup.
 */
class JMHallSvr : BaseService(), IJMHallSvr, ProtoPushListener {
    companion object {

        private const val TAG = "WOOHOO_HOME"

        /**
         * Prefix for navigation cache keys; both navigation requests append the homeType, so
         * homeType 1 uses cachekey_1 in requestHallNavigation and refreshGetHomeNav alike.
         */
        private const val CACHEKEY = "cachekey_"
    }

    /**
     * Written by setRoomRecommendConfig or by a non-null reqRoomRecommendConfig response, and read
     * on every tick of the worker started by startRoomRecommendCount; while it is null the tick
     * only increments the counter.
     */
    private var roomRecommendConfig: JmUserExt.UserRoomRecommendConfRes? = null

    override fun getRoomRecommendConfig(): JmUserExt.UserRoomRecommendConfRes? = roomRecommendConfig

    override fun setRoomRecommendConfig(conf: JmUserExt.UserRoomRecommendConfRes?) {
        roomRecommendConfig = conf
    }

    /**
     * Page id for every homeType other than 1 and 2; setCurrentPageId writes it and getHomePageId
     * reads it back with the same homeType mapping.
     */
    private var mCurrentPageId: Int = 0

    /**
     * Page id used when homeType is 1, the community page.
     */
    private var mCurrentCommunityPageId: Int = 0

    /**
     * Page id used when homeType is 2, the discover page.
     */
    private var mCurrentDiscoverPageId: Int = 0
    /**
     * Navigation cache with homeType as outer key and page id as inner key. It stays null until
     * onStart, and every access uses !!, so any use before onStart throws. Writers replace the
     * whole inner map, so at most one page id per homeType is held.
     */
    private var mHallBeanHashMap: HashMap<Int, HashMap<Int, JMHallBean>>? = null

    /**
     * Starts at -1; it is passed to JMHallBean.parseNavigation as the last sub-navigation
     * selection and is returned by getHallSubNavigationDefaultId.
     */
    @Volatile
    private var mSubNavigationLastSelected = -1
    /**
     * Ticks counted by the room-recommend worker since the last reset; it is compared for equality
     * with the config's stayTime.
     */
    private var roomRecommendCountTimes = 0L
    /**
     * Count of recommendation results with remindCode 1 in this instance; the query is only made
     * while it is below the config's dayLimit.
     */
    private var roomRecommendPopupTimes = 0

    /**
     * 返回当前首页页面id
     *
     * @return
     */
    override fun getCurrentPageId(): Int = mCurrentPageId

    /**
     * 返回子导航上次选中项
     *
     * @return
     */
    override fun getHallSubNavigationDefaultId(): Int = mSubNavigationLastSelected

    /**
     * Posts OnHiddenHomeViewPager and changes no state; showHomeViewPager posts the matching show
     * event.
     */
    override fun hiddenHomeViewPager() {
        EventBus.post(JMHallEvent.OnHiddenHomeViewPager())
    }

    override fun onLogin() {
        super.onLogin()
    }

    /**
     * Receives pushes for the id registered in onStart. Every push is logged as success before the
     * id check, only id 1 is handled, and the map argument is not read.
     */
    override fun onPush(id: Int, messageNano: MessageNano, map: Map<String, String>) {
        Logger.info(TAG, "HallBroadcast success id = $id")
        if (id == 1) {
            handleFriendBroadcast(messageNano)
        }
    }

    /**
     * Posts OnPathFollowBack with no payload or state change.
     */
    override fun pathFollowBack() {
        EventBus.post(JMHallEvent.OnPathFollowBack())
    }

    /**
     * Posts OnRefreshCollection with no payload; whoever listens does the refreshing.
     */
    override fun requestRefreshCollection() {
        EventBus.post(JMHallEvent.OnRefreshCollection())
    }

    /**
     * Turns the callback request into a suspend call: exactly one of onError and onResponse
     * resumes the continuation, giving Ret.Failure with the error code and message, or an empty
     * string when the message is null, or Ret.Success with a list.
     */
    override suspend fun getVideoList(): Ret<ArrayList<JmUserExt.RecommendVideo>> = suspendCancellableCoroutine { con ->
        val req = JmUserExt.NextRecommendVideoReq()
        object : UserExtRequest.NextRecommendVideoRequest(req) {
            override fun onError(error: DataException, fromCache: Boolean) {
                super.onError(error, fromCache)
                Logger.infoFormatted(TAG, "Get NextRecommendVideo failed - %s", error.message)
                con.resume(Ret.Failure(error.errorCode, error.message ?: ""))
            }

            override fun onResponse(response: JmUserExt.NextRecommendVideoRes, fromCache: Boolean) {
                super.onResponse(response, fromCache)
                Logger.info(TAG, "Get NextRecommendVideo success")
                val videoList = ArrayList<JmUserExt.RecommendVideo>()
                // Both branches hand back a new ArrayList, so callers get an empty list rather
                // than null when recommendVideo has no entries.
                if (response.recommendVideo.isNotEmpty()) {
                    response.recommendVideo.forEach {
                        videoList.add(it)
                    }
                    con.resume(Ret.Success(videoList))
                } else {
                    con.resume(Ret.Success(ArrayList(emptyList())))
                }
            }
        }.execute()
    }

    /**
     * 清除我的足迹
     */
    override fun requestCleanMyFootPrint() {
        // Sends an empty TypeInfo. The outcome reaches listeners only as FlagHolder(false) on
        // error or FlagHolder(true) on success, with no details of the response.
        val req = TypeInfo()
        object : PHomeRequest.ClearHomeFootPrintRequest(req) {
            override fun onError(error: DataException, fromCache: Boolean) {
                super.onError(error, fromCache)
                EventBus.post(FlagHolder(false))
                Logger.errorFormatted(
                    TAG,
                    "requestCleanMyFootPrint onError: %s",
                    error.message
                )
            }

            override fun onResponse(response: FlagMessage, fromCache: Boolean) {
                super.onResponse(response, fromCache)
                Logger.info(TAG, "requestCleanMyFootPrint onResponse!")
                EventBus.post(FlagHolder(true))
            }
        }.execute()
    }

    /**
     * 上报视频已观看
     *
     * @param videoClipId
     */
    override fun updateVideoViewed(videoClipId: Long) {
        // Fire-and-forget report of a watched clip: both callbacks only log, so callers get no
        // success or failure signal.
        val req = JmUserExt.ViewVideoReq()
        req.videoClipId = videoClipId
        object : UserExtRequest.ViewVideoRequest(req) {
            override fun onError(error: DataException, fromCache: Boolean) {
                super.onError(error, fromCache)
                Logger.infoFormatted(TAG, "ViewVideo failed - %s", error.message)
            }

            override fun onResponse(response: JmUserExt.ViewVideoRes, fromCache: Boolean) {
                super.onResponse(response, fromCache)
                Logger.info(TAG, "ViewVideo success")
            }
        }.execute()
    }

    /**
     * 请求好友距离
     */
    override fun requestFriendDistance(friendId: Long) {
        // The result is posted as OnFriendDistanceEvent(false, null) on error or (true, response)
        // on success; the event does not carry friendId, only the NearbyDistances response.
        val req = FriendRef()
        req.friendId = friendId
        object : PHomeRequest.FriendDistanceRequest(req) {
            override fun onError(error: DataException, fromCache: Boolean) {
                super.onError(error, fromCache)
                Logger.errorFormatted(
                    TAG,
                    "requestFriendDistance onError: %s",
                    error.message
                )
                EventBus.post(JMHallEvent.OnFriendDistanceEvent(false, null))
            }

            override fun onResponse(response: NearbyDistances, fromCache: Boolean) {
                super.onResponse(response, fromCache)
                Logger.info(TAG, "requestFriendDistance onResponse!")
                EventBus.post(JMHallEvent.OnFriendDistanceEvent(true, response))
            }
        }.execute()
    }

    /**
     * 获取组模块数据，不需要获取导航栏列表
     *
     * @param navId
     * @param subNavId
     */
    override fun requestHallMods(navId: Int, subNavId: Int) {
        // Delegates with classify 1 and useCacheFirst false, so the first page of modules is
        // fetched with CacheType.NetFirst.
        Logger.info(TAG, "requestModeData--3 run!navid=$navId,subNavId=$subNavId")
        requestHallMods(navId, subNavId, 1, false)
    }

    /**
     * 刷新首页页面 动态主页组模块数据
     *
     * @param modBean
     */
    override fun requestHallModData2(modBean: JMHallModBean) {
        // Refresh variant for one module: the response updates the caller's modBean in place, and
        // both outcomes are posted as OnHallModeData2 keyed by nav, sub-nav and mod ids.
        Logger.info(TAG, "requestHallModData2 run!")
        val navId = modBean.navId
        val subNavId = modBean.subNavId
        val modId = modBean.modId
        val req = NavSlot()
        req.navId = navId
        req.subNavId = subNavId
        req.modId = modId
        // Sends -1 here, where the load-more variants send modBean.lastIndex.
        req.index = -1
        req.moreRule = modBean.ctrlBtnRule
        val classifys = modBean.classify
        // Only the first classify entry is sent as modClassify; a null or empty classify list
        // leaves modClassify unset on the request.
        if (classifys != null) {
            if (classifys.isNotEmpty()) {
                req.modClassify = classifys[0]
            }
        }
        object : PHomeRequest.HomeCtrlBtnRequest(req) {
            override fun onError(error: DataException, fromCache: Boolean) {
                super.onError(error, fromCache)
                Logger.errorFormatted(
                    TAG,
                    "requestHallModData2 onError: %s",
                    error.message
                )
                // errorCode -1 selects the hall_net_error string and every other code selects
                // hall_data_error; the other module, list and navigation requests below use the
                // same split.
                if (error.errorCode == -1) {
                    EventBus.post(
                        JMHallEvent.OnHallModeData2(
                            navId,
                            subNavId,
                            modId,
                            BaseApplication.application.getString(R.string.hall_net_error)
                        )
                    )
                } else {
                    EventBus.post(
                        JMHallEvent.OnHallModeData2(
                            navId,
                            subNavId,
                            modId,
                            BaseApplication.application.getString(R.string.hall_data_error)
                        )
                    )
                }
            }

            override fun onResponse(response: HomePageConfig, fromCache: Boolean) {
                super.onResponse(response, fromCache)
                Logger.info(TAG, "requestHallModData2 onResponse!")
                // The bean is changed in place before posting, so the caller's reference and the
                // event's payload are the same object.
                modBean.updateModData(response)
                EventBus.post(JMHallEvent.OnHallModeData2(navId, subNavId, modId, modBean))
            }
        }.execute()
    }

    /**
     * 加载更多 动态主页组模块数据
     *
     * @param modBean
     */
    override fun requestHallModMoreData2(modBean: JMHallModBean) {
        // Load-more counterpart of requestHallModData2: it sends modBean.lastIndex and the first
        // classify entry, and leaves modBean unchanged.
        Logger.info(TAG, "requestHallModMoreData2 run!")
        val navId = modBean.navId
        val subNavId = modBean.subNavId
        val modId = modBean.modId
        val req = NavSlot()
        req.navId = navId
        req.subNavId = subNavId
        req.modId = modId
        req.index = modBean.lastIndex
        req.moreRule = modBean.ctrlBtnRule
        val classifys = modBean.classify
        if (classifys != null) {
            if (classifys.isNotEmpty()) {
                req.modClassify = classifys[0]
            }
        }
        object : PHomeRequest.HomeCtrlBtnRequest(req) {
            override fun onError(error: DataException, fromCache: Boolean) {
                super.onError(error, fromCache)
                Logger.errorFormatted(
                    TAG,
                    "requestHallModMoreData2 onError: %s",
                    error.message
                )
                if (error.errorCode == -1) {
                    EventBus.post(
                        JMHallEvent.OnHallModeMoreData2(
                            navId,
                            subNavId,
                            modId,
                            BaseApplication.application.getString(R.string.hall_net_error)
                        )
                    )
                } else {
                    EventBus.post(
                        JMHallEvent.OnHallModeMoreData2(
                            navId,
                            subNavId,
                            modId,
                            BaseApplication.application.getString(R.string.hall_data_error)
                        )
                    )
                }
            }

            override fun onResponse(response: HomePageConfig, fromCache: Boolean) {
                super.onResponse(response, fromCache)
                Logger.info(TAG, "requestHallModMoreData2 onResponse!")
                // The raw HomePageConfig is wrapped in a new JMHallModMoreDataBean, so merging the
                // extra page into the existing module is left to whoever handles
                // OnHallModeMoreData2.
                EventBus.post(
                    JMHallEvent.OnHallModeMoreData2(
                        navId,
                        subNavId,
                        modId,
                        JMHallModMoreDataBean(navId, subNavId, modId, response)
                    )
                )
            }
        }.execute()
    }

    /**
     * 获取组模块数据，不需要获取导航栏列表
     *
     * @param modBean
     */
    override fun requestHallModData(modBean: JMHallModBean) {
        // Same flow as requestHallModData2 except that it sends modBean.lastIndex instead of -1,
        // never sets modClassify, and posts OnHallModeData.
        Logger.info(TAG, "requestHallModData run!")
        val navId = modBean.navId
        val subNavId = modBean.subNavId
        val modId = modBean.modId
        val req = NavSlot()
        req.navId = navId
        req.subNavId = subNavId
        req.modId = modId
        req.index = modBean.lastIndex
        req.moreRule = modBean.ctrlBtnRule
        object : PHomeRequest.HomeCtrlBtnRequest(req) {
            override fun onError(error: DataException, fromCache: Boolean) {
                super.onError(error, fromCache)
                Logger.errorFormatted(
                    TAG,
                    "requestHallModData onError: %s",
                    error.message
                )
                if (error.errorCode == -1) {
                    EventBus.post(
                        JMHallEvent.OnHallModeData(
                            navId,
                            subNavId,
                            modId,
                            BaseApplication.application.getString(R.string.hall_net_error)
                        )
                    )
                } else {
                    EventBus.post(
                        JMHallEvent.OnHallModeData(
                            navId,
                            subNavId,
                            modId,
                            BaseApplication.application.getString(R.string.hall_data_error)
                        )
                    )
                }
            }

            override fun onResponse(response: HomePageConfig, fromCache: Boolean) {
                super.onResponse(response, fromCache)
                Logger.info(TAG, "requestHallModData onResponse!")
                // As in the refresh variant, the passed bean is updated in place and then posted
                // as the event payload.
                modBean.updateModData(response)
                EventBus.post(JMHallEvent.OnHallModeData(navId, subNavId, modId, modBean))
            }
        }.execute()
    }

    /**
     * 加载更多 组模块数据
     *
     * @param modBean
     */
    override fun requestHallModMoreData(modBean: JMHallModBean) {
        // Same flow as requestHallModMoreData2 without modClassify; results are posted as
        // OnHallModeMoreData.
        Logger.info(TAG, "requestHallModMoreData run!")
        val navId = modBean.navId
        val subNavId = modBean.subNavId
        val modId = modBean.modId
        val req = NavSlot()
        req.navId = navId
        req.subNavId = subNavId
        req.modId = modId
        req.index = modBean.lastIndex
        req.moreRule = modBean.ctrlBtnRule
        object : PHomeRequest.HomeCtrlBtnRequest(req) {
            override fun onError(error: DataException, fromCache: Boolean) {
                super.onError(error, fromCache)
                Logger.errorFormatted(
                    TAG,
                    "requestHallModMoreData onError: %s",
                    error.message
                )
                if (error.errorCode == -1) {
                    EventBus.post(
                        JMHallEvent.OnHallModeMoreData(
                            navId,
                            subNavId,
                            modId,
                            BaseApplication.application.getString(R.string.hall_net_error)
                        )
                    )
                } else {
                    EventBus.post(
                        JMHallEvent.OnHallModeMoreData(
                            navId,
                            subNavId,
                            modId,
                            BaseApplication.application.getString(R.string.hall_data_error)
                        )
                    )
                }
            }

            override fun onResponse(response: HomePageConfig, fromCache: Boolean) {
                super.onResponse(response, fromCache)
                Logger.info(TAG, "requestHallModMoreData onResponse!")
                EventBus.post(
                    JMHallEvent.OnHallModeMoreData(
                        navId,
                        subNavId,
                        modId,
                        JMHallModMoreDataBean(navId, subNavId, modId, response)
                    )
                )
            }
        }.execute()
    }

    /**
     * 获取default首页模块数据
     */
    override fun requestHallModsNew() {
        // Fetches the default module layout with an empty request and posts OnHallModsNew,
        // carrying either an error string or a tab bean.
        val req = UnknownOnlyMessage()
        object : PHomeRequest.HomeModNewRequest(req) {
            override fun getCacheKey(): String {
                return super.getCacheKey()
            }

            override fun onError(error: DataException, fromCache: Boolean) {
                super.onError(error, fromCache)
                Logger.errorFormatted(
                    TAG,
                    "RequestHallModsNew onError: %s",
                    error.message
                )
                if (error.errorCode == -1) {
                    EventBus.post(JMHallEvent.OnHallModsNew(BaseApplication.application.getString(R.string.hall_net_error)))
                } else {
                    EventBus.post(JMHallEvent.OnHallModsNew(BaseApplication.application.getString(R.string.hall_data_error)))
                }
            }

            override fun onResponse(response: HomeModList, fromCache: Boolean) {
                super.onResponse(response, fromCache)
                Logger.infoFormatted(
                    TAG,
                    "RequestHallModsNew onResponse! fromCache = %b",
                    fromCache
                )
                // Unlike the other module list responses, navId and subNavId are not set on this
                // bean; only pHomeModNew is loaded into it.
                val tabBean = JMHallTabBean()
                val pHomeModNew = response.pHomeModNew
                tabBean.updateModeData(pHomeModNew)
                EventBus.post(JMHallEvent.OnHallModsNew(tabBean))
            }
        }.execute()
    }

    /**
     * 加载更多首页模块数据
     */
    override fun requestHallMoreMods(bean: JMHallTabBean?) {
        // A null bean only logs and returns, so no OnHallMoreMods event is posted for that call.
        if (bean == null) {
            Logger.error(TAG, "requestHallMoreMods error: tabBean is null!")
            return
        }
        Logger.info(TAG, "requestHallMoreMods run!")
        val navId = bean.navId
        val subNavId = bean.subNavId
        // The paging cursor is the bean's last mod id, last index and last isEnd, where
        // requestHallMods always starts at mod 0, index 0 with isEnd false.
        val req = NavState()
        req.navId = navId
        req.subNavId = subNavId
        req.modId = bean.lastModeId
        req.index = bean.lastIndex
        req.isEnd = bean.lastIsEnd
        object : PHomeRequest.HomeModRequest(req) {
            override fun onError(error: DataException, fromCache: Boolean) {
                super.onError(error, fromCache)
                Logger.errorFormatted(
                    TAG,
                    "requestHallMoreMods onError: %s",
                    error.message
                )
                if (error.errorCode == -1) {
                    EventBus.post(
                        JMHallEvent.OnHallMoreMods(
                            navId,
                            subNavId,
                            BaseApplication.application.getString(R.string.hall_net_error)
                        )
                    )
                } else {
                    EventBus.post(
                        JMHallEvent.OnHallMoreMods(
                            navId,
                            subNavId,
                            BaseApplication.application.getString(R.string.hall_data_error)
                        )
                    )
                }
            }

            override fun onResponse(response: HomeModRsp, fromCache: Boolean) {
                super.onResponse(response, fromCache)
                Logger.info(TAG, "requestHallMoreMods onResponse!")
                // navId and subNavId on the new bean come from the values captured when the
                // request was built, not from the response.
                val tabBean = JMHallTabBean()
                tabBean.navId = navId
                tabBean.subNavId = subNavId
                val list = response.list
                tabBean.updateModeData(list)
                EventBus.post(JMHallEvent.OnHallMoreMods(navId, subNavId, tabBean))
            }
        }.execute()
    }

    /**
     * 请求首页导航栏
     */
    override fun requestHallNavigation(preLoad: Boolean) {
        // Uses homeType 0, so it reads and fills the main-page navigation cache.
        requestHallNavigation(preLoad, 0)
    }

    /**
     * Reports through the callback: (null, errorCode) on failure, with -1 when the error itself is
     * null, and (response, 0) on success, so a code of 0 means success even if the response is
     * null.
     */
    override fun requestHomeSpotList(pageIndex: Int, callback: (PagedListResponse?, Int) -> Unit) {
        Logger.info(TAG, "requestHomeSpotList index=$pageIndex")
        // PageRequest's page is set to pageIndex exactly as given; nothing here checks its range.
        val req = PageRequest().apply { this.page = pageIndex }
        object : PHomeRequest.DiscoveryPageRequest(req) {
            override fun onError(error: DataException?, fromCache: Boolean) {
                super.onError(error, fromCache)
                Logger.errorWithException(TAG, "requestHomeSpotList error====", error)
                callback.invoke(null, error?.errorCode ?: -1)
            }

            override fun onResponse(response: PagedListResponse?, fromCache: Boolean) {
                super.onResponse(response, fromCache)
                Logger.info(TAG, "requestHomeSpotList success === $response")
                callback.invoke(response, 0)
            }
        }.execute()
    }

    /**
     * Sends an empty LocationOffReq; both outcomes are only logged, so nothing is posted and no
     * state changes.
     */
    override fun requestLocationOff() {
        val req = LocationOffReq()
        object : PHomeRequest.LocationOffRequest(req) {
            override fun onError(error: DataException, fromCache: Boolean) {
                super.onError(error, fromCache)
                Logger.errorFormatted(
                    TAG,
                    "requestLocationOff onError: %s",
                    error.message
                )
            }

            override fun onResponse(response: LocationOffRsp, fromCache: Boolean) {
                super.onResponse(response, fromCache)
                Logger.info(TAG, "requestLocationOff onResponse!")
            }
        }.execute()
    }

    /**
     * 构造附近的人请求后抛出 NullPointerException，请求不会发出
     */
    override fun requestPeopleNearby(positionBean: EmptyMarker) {
        val req = PeopleNearbyReq()
        req.info = GeoAddress()
        throw NullPointerException()
    }

    private class PeopleNearbyCallback(req: PeopleNearbyReq) :
        PHomeRequest.PeopleNearbyRequest(req) {
        override fun onError(error: DataException, fromCache: Boolean) {
            super.onError(error, fromCache)
            Logger.errorFormatted(
                TAG,
                "requestPeopleNearby onError: %s",
                error.message
            )
        }

        override fun onResponse(response: IntervalConfig, fromCache: Boolean) {
            super.onResponse(response, fromCache)
            Logger.info(TAG, "requestPeopleNearby onResponse!")
            // 刷新成功后更新定位时间
            EventBus.post(JMHallEvent.OnHallLocationTime(response.interval))
        }
    }

    /**
     * 刷新首页页面布局，包括导航栏和布局结构
     *
     * @param navId
     * @param subNavId
     */
    override fun requestRefresh(navId: Int, subNavId: Int) {
        // Ends up refreshing homeType 0, the main page, with the default classify 1.
        requestRefresh(navId, subNavId, 1)
    }

    /**
     * 刷新动态首页页面布局，包括导航栏和布局结构
     *
     * @param navId
     * @param subNavId
     * @param subClassify
     * @param homeType    具体页面
     */
    override fun requestRefresh(navId: Int, subNavId: Int, subClassify: Int, homeType: Int) {
        //---------获取组模块数据，不需要获取导航栏列表-----------------
        requestHallMods(navId, subNavId, subClassify, false)
        //----------获取导航栏列表--------------
        refreshGetHomeNav(navId, subNavId, subClassify, homeType)
    }

    override fun onStart(vararg args: IService) {
        super.onStart(*args)
        // Creating the map here must happen before any navigation request or cache read, since
        // those dereference it with `!!`. The push listener is registered for id 1 with HallFriendBroadcast,
        // which is the id onPush forwards.
        mHallBeanHashMap = HashMap()
        TransmitService.getInstance().addPushListener(this, 1, HallFriendBroadcast::class.java)
    }

    /**
     * 查询房间推荐信息
     */
    override fun queryUserRoomRecommend(callback: (JmRoomExt.UserRoomRecommendRes?, Int) -> Unit) {
        // Same callback contract as requestHomeSpotList: (null, errorCode or -1) on failure and
        // (res, 0) on success. queryRoomRecommend reaches it through ServiceLocator.
        Logger.info(TAG, "queryUserRoomRecommend")
        val reqReq = JmRoomExt.UserRoomRecommendReq()
        object : RoomRequest2.UserRoomRecommendRequest(reqReq) {
            override fun onError(error: DataException?, fromCache: Boolean) {
                super.onError(error, fromCache)
                Logger.errorWithException(TAG, "queryUserRoomRecommend error=$error", error)
                callback.invoke(null, error?.errorCode ?: -1)
            }

            override fun onResponse(res: JmRoomExt.UserRoomRecommendRes?, fromCache: Boolean) {
                super.onResponse(res, fromCache)
                Logger.info(TAG, "queryUserRoomRecommend res=$res")
                callback.invoke(res, 0)
            }
        }.execute()
    }

    /**
     * 移除导航栏缓存
     *
     * @param pageId
     * @param event  homeType
     */
    override fun removeCache(pageId: Int, event: Int) {
        // Removes the homeType's whole inner map from the cache; pageId is then removed from that
        // detached map.
        val remove = mHallBeanHashMap!!.remove(event)
        remove?.remove(pageId)
    }

    /**
     * Fetched with CacheType.NetFirst. Errors and null responses only log and keep any config
     * stored earlier.
     */
    override fun reqRoomRecommendConfig() {
        Logger.info(TAG, "reqRoomRecommendConfig ")
        val reqRoomRecommedConfigReq = JmUserExt.UserRoomRecommendConfReq()
        object : UserExtRequest.UserRoomRecommendConfRequest(reqRoomRecommedConfigReq) {
            override fun onError(error: DataException?, fromCache: Boolean) {
                Logger.errorWithException(TAG, "reqRoomRecommendConfig error", error)
            }

            override fun onResponse(
                res: JmUserExt.UserRoomRecommendConfRes?,
                fromCache: Boolean
            ) {
                Logger.info(TAG, "reqRoomRecommendConfig res=$res")
                if (res != null) {
                    // A stored config immediately restarts the popup counter from zero.
                    roomRecommendConfig = res
                    startRoomRecommendCount()
                }
            }
        }.execute(CacheType.NetFirst)
    }

    /**
     * 设置页面更新后的id
     *
     * @param pageId
     * @param event  homeType
     */
    override fun setCurrentPageId(pageId: Int, event: Int) {
        // homeType 1 writes the community page id, 2 the discover page id and any other value the
        // main page id; this choice decides the inner cache key and the pageId sent by later
        // navigation requests.
        if (isCommunityPage(event)) {
            mCurrentCommunityPageId = pageId
        } else {
            if (isDiscoverPage(event)) {
                mCurrentDiscoverPageId = pageId
            } else {
                mCurrentPageId = pageId
            }
        }
    }

    /**
     * 保存导航栏选中下标
     *
     * @param event    homeType
     * @param position
     */
    override fun setHallNavigationDefaultPos(event: Int, position: Int) {
        // Persisted per homeType under hall_last_select_position followed by the homeType, e.g.
        // hall_last_select_position0 for the main page; getHallNavigationDefaultPos reads the same
        // key with -1 as default.
        Logger.info(TAG, "setHallNavigationDefaultPos: $position")
        ConfigStore.getDefault(BaseApplication.application)
            .putInt("hall_last_select_position" + event, position)
    }

    override fun setHallSubNavigationDefaultPos(navId: Int) {
        Logger.info(TAG, "setHallSubNavigationDefaultPos: $navId")
    }

    /**
     * Resets the tick count and registers a worker under FloatRoomPopupTipsView.taskTAG, the tag
     * that queryRoomRecommend removes before it shows the popup.
     */
    override fun startRoomRecommendCount() {
        roomRecommendCountTimes = 0
        FrequencyWorker.addWorker(1, FloatRoomPopupTipsView.taskTAG, {
            roomRecommendCountTimes++
            roomRecommendConfig?.run {
                // Equality, not a threshold: with stayTime 5 and dayLimit 3, the query runs on the
                // fifth tick only and only while fewer than 3 popups have been counted; after that
                // the count rises past 5 until it is reset.
                if (roomRecommendCountTimes == this.stayTime && roomRecommendPopupTimes < dayLimit) {
                    queryRoomRecommend()
                }
            }
        })
    }

    /**
     * Posts OnShowHomeViewPager; the counterpart of hiddenHomeViewPager.
     */
    override fun showHomeViewPager() {
        EventBus.post(JMHallEvent.OnShowHomeViewPager())
    }

    /**
     * Reads back the page id that setCurrentPageId stored for this homeType, using the same 1, 2,
     * otherwise mapping.
     */
    private fun getHomePageId(event: Int): Int {
        return when {
            isCommunityPage(event) -> {
                mCurrentCommunityPageId
            }

            isDiscoverPage(event) -> {
                mCurrentDiscoverPageId
            }

            else -> {
                mCurrentPageId
            }
        }
    }

    /**
     * 解析朋友刷新广播
     */
    private fun handleFriendBroadcast(nano: MessageNano) {
        // Only HallFriendBroadcast payloads are dispatched; other message types are ignored.
        if (nano is HallFriendBroadcast) {
            // Forwarded with dispatchEvent, not with EventBus.post as the other results in this
            // class are.
            dispatchEvent(JMHallEvent.OnHallFriendBroadcast(nano))
        }
    }

    private fun isCommunityPage(event: Int): Boolean {
        // homeType 1 selects the community page fields.
        return 1 == event
    }

    /**
     *  是否是发现页
     */
    private fun isDiscoverPage(event: Int): Boolean {
        // homeType 2 selects the discover page fields.
        return 2 == event
    }

    /**
     * 比较导航栏数据的md5，判断页面数据是否需要更新
     *
     * @param bean
     * @return
     */
    private fun isUpdatelistFromNet(event: Int, bean: JMHallBean): Boolean {
        // Returns true, meaning store and post, when nothing is cached for this homeType and
        // current page id, or when StringUtils.isSameString finds the md5 values different; only a
        // cached bean with a matching md5 gives false.
        var isSameMd5 = false
        val mLastNavigation = getHallNavigation(event)
        if (mLastNavigation != null && StringUtils.isSameString(mLastNavigation.md5, bean.md5)) {
            isSameMd5 = true
        }
        return !isSameMd5
    }

    /**
     * 通过不同的页面类型获取导航栏配置
     *
     * @param event
     * @return
     */
    override fun getHallNavigation(event: Int): JMHallBean? {
        // Two lookups: homeType in the outer map, then the current page id in the inner map. After
        // setCurrentPageId changes the id, lookups miss until a navigation response is stored
        // under the new id.
        val pageIdHashMap = mHallBeanHashMap!![event]
        if (pageIdHashMap != null) {
            return pageIdHashMap[getHomePageId(event)]
        }
        return null
    }

    /**
     * 获取首页导航栏缓存
     */
    override fun getHallNavigation(): JMHallBean? {
        // Main-page shortcut for homeType 0.
        return getHallNavigation(0)
    }

    /**
     * 返回父Tab默认选中下标
     *
     * @return
     */
    override fun getHallNavigationDefaultPos(event: Int): Int {
        // Returns -1 when no position has been saved for this homeType.
        val position: Int = ConfigStore.getDefault(BaseApplication.application)
            .getInt("hall_last_select_position" + event, -1)
        return position
    }

    /**
     * 获取默认的导航栏数据，预加载时在回调中自动请求首页布局数据
     *
     * @param isPreLoad 是否自动更新布局列表
     * @param event     homeType
     */
    override fun requestHallNavigation(isPreLoad: Boolean, event: Int) {
        // Builds a navigation request for the current page id and homeType, uses CACHEKEY plus
        // homeType as cache key, and runs it NetFirst. Responses whose md5 matches the cache are
        // dropped without any event, so OnHallNavigation arrives only for changed content or
        // errors.
        Logger.infoFormatted(
            TAG,
            "RequestHallNavigation run preLoad: %b  homeType: %d",
            isPreLoad,
            event
        )
        val req = PageInfo()
        req.pageId = getHomePageId(event)
        req.type = event
        // Wall-clock start time, used only to log elapsed time.
        val startTime = System.currentTimeMillis()
        Logger.warn(TAG, "首页导航请求开始, preLoad: " + isPreLoad + "  homeType: " + event)
        object : PHomeRequest.HomeNavRequest(req) {
            override fun onError(error: DataException, fromCache: Boolean) {
                super.onError(error, fromCache)
                Logger.error(
                    TAG,
                    "首页导航请求失败，耗时:" + (System.currentTimeMillis() - startTime).toString() + "; 失败原因: " + (error.message
                        ?: "")
                )
                if (error.errorCode == -1) {
                    EventBus.post(
                        JMHallEvent.OnHallNavigation(
                            error.errorCode,
                            BaseApplication.application.getString(
                                R.string.hall_net_error
                            )
                        )
                    )
                } else {
                    EventBus.post(
                        JMHallEvent.OnHallNavigation(
                            error.errorCode,
                            BaseApplication.application.getString(
                                R.string.hall_data_error
                            )
                        )
                    )
                }
            }

            override fun onResponse(response: HomeConfig, fromCache: Boolean) {
                super.onResponse(response, fromCache)
                Logger.warn(
                    TAG,
                    "首页导航请求成功，耗时:" + (System.currentTimeMillis() - startTime)
                )
                Logger.infoFormatted(
                    TAG,
                    "RequestHallNavigation onResponse, isPreLoad = %b, is_remember=%b, homeType=%d fromCache=%b, response=%s",
                    isPreLoad,
                    response.isRemember,
                    event,
                    fromCache,
                    response
                )
                // Parsed with the persisted tab position for this homeType and the stored
                // sub-navigation selection.
                val newNavigation = JMHallBean.parseNavigation(
                    getHallNavigationDefaultPos(event),
                    mSubNavigationLastSelected,
                    response
                )
                // Example: with md5 abc cached and abc returned, this returns early, so no event
                // is posted and even with isPreLoad set no module request is sent.
                if (!isUpdatelistFromNet(event, newNavigation)) {
                    Logger.infoFormatted(
                        TAG,
                        "no update list fromCache=%s!, md5=%s",
                        fromCache,
                        newNavigation.md5
                    )
                    return
                }
                if (getHallNavigation(event) != null) {
                    Logger.infoFormatted(
                        TAG,
                        " update list fromCache=%s!,new_md5=%s, old_md5=%s",
                        fromCache,
                        newNavigation.md5,
                        getHallNavigation(event)!!.md5
                    )
                } else {
                    Logger.infoFormatted(
                        TAG,
                        "update list fromCache=%s!, md5=%s",
                        fromCache,
                        newNavigation.md5
                    )
                }
                // A fresh inner map replaces the old one, dropping navigation cached under other
                // page ids of this homeType.
                val subBeanHashMap: HashMap<Int, JMHallBean> =
                    HashMap()
                subBeanHashMap[getHomePageId(event)] = newNavigation
                mHallBeanHashMap!![event] = subBeanHashMap
                // Preload chains into the two-argument requestHallMods with the parsed default nav
                // and sub-nav ids, which means classify 1 and NetFirst; the navigation event is
                // still posted after that request starts.
                if (isPreLoad) {
                    Logger.infoFormatted(
                        TAG,
                        "preLoad requestHallMods: navId=%d, subNavId=%d",
                        newNavigation.hallDefaultNavId,
                        newNavigation.hallDefaultSubNavId
                    )
                    requestHallMods(newNavigation.hallDefaultNavId, newNavigation.hallDefaultSubNavId)
                }
                EventBus.post(JMHallEvent.OnHallNavigation(newNavigation, event))
            }

            // Same key format as refreshGetHomeNav, so both requests share cached responses per
            // homeType.
            override fun getCacheKey(): String {
                return CACHEKEY + event
            }
        }.execute(CacheType.NetFirst, "RequestHallNavigation")
    }

    /**
     * 刷新首页页面布局，包括导航栏和布局结构
     *
     * @param navId
     * @param subNavId
     * @param subClassify
     */
    override fun requestRefresh(navId: Int, subNavId: Int, subClassify: Int) {
        // Sends the given classify and homeType 0 to the four-argument refresh.
        requestRefresh(navId, subNavId, subClassify, 0)
    }

    /**
     * 重新请求导航栏数据并更新缓存
     *
     * @param navId
     * @param subNavId
     * @param subClassify
     * @param event       homeType
     */
    private fun refreshGetHomeNav(navId: Int, subNavId: Int, subClassify: Int, event: Int) {
        // Refetches navigation for the current page id. Unlike requestHallNavigation, a response
        // is stored with no md5 check and no success event is posted; only errors post
        // OnHallNavigation. execute is called without a cache type.
        Logger.infoFormatted(
            TAG,
            "requestRefresh run navId： %d subNavId: %d  subClassify: %d  homeType: %d",
            navId,
            subNavId,
            subClassify,
            event
        )
        val req = PageInfo()
        // Same page id choice as getHomePageId.
        if (isCommunityPage(event)) {
            req.pageId = mCurrentCommunityPageId
        } else if (isDiscoverPage(event)) {
            req.pageId = mCurrentDiscoverPageId
        } else {
            req.pageId = mCurrentPageId
        }
        req.type = event
        object : PHomeRequest.HomeNavRequest(req) {
            override fun getCacheKey(): String {
                return CACHEKEY + event
            }

            override fun onError(error: DataException, fromCache: Boolean) {
                super.onError(error, fromCache)
                Logger.errorFormatted(
                    TAG,
                    "requestRefresh onError: %s",
                    error.message
                )
                if (error.errorCode == -1) {
                    EventBus.post(
                        JMHallEvent.OnHallNavigation(
                            error.errorCode,
                            BaseApplication.application.getString(
                                R.string.hall_net_error
                            )
                        )
                    )
                } else {
                    EventBus.post(
                        JMHallEvent.OnHallNavigation(
                            error.errorCode,
                            BaseApplication.application.getString(
                                R.string.hall_data_error
                            )
                        )
                    )
                }
            }

            override fun onResponse(response: HomeConfig, fromCache: Boolean) {
                super.onResponse(response, fromCache)
                // Parsing and storing are inside the try, so an exception only prints a stack
                // trace and the cache keeps its earlier entry, because the store is the last step.
                try {
                    Logger.infoFormatted(
                        TAG,
                        "requestRefresh onResponse, is_remember=%b!",
                        response.isRemember
                    )
                    val newNavigation =
                        JMHallBean.parseNavigation(
                            getHallNavigationDefaultPos(event),
                            mSubNavigationLastSelected,
                            response
                        )
                    if (getHallNavigation(event) != null) {
                        Logger.infoFormatted(
                            TAG,
                            "update list fromCache=%s!, new_md5=%s, old_md5=%s",
                            fromCache,
                            newNavigation.md5,
                            getHallNavigation(event)!!.md5
                        )
                    }
                    //更新数据
                    val hashMap: HashMap<Int, JMHallBean> =
                        HashMap()
                    hashMap[getHomePageId(event)] = newNavigation
                    mHallBeanHashMap!![event] = hashMap
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }.execute()
    }

    /**
     * 获取组模块数据，不需要获取导航栏列表
     *
     * @param navId
     * @param subNavId
     * @param classify
     * @param useCacheFirst 是否优先使用缓存
     */
    override fun requestHallMods(navId: Int, subNavId: Int, classify: Int, useCacheFirst: Boolean) {
        // Always fetches the first page: modId 0, index 0, isEnd false and the given classify;
        // requestHallMoreMods continues from the tab bean's cursor. useCacheFirst chooses
        // CacheFirst over NetFirst.
        Logger.info(
            TAG,
            "requestModeData run!navid=$navId,subNavId=$subNavId,useCacheFirst=$useCacheFirst"
        )
        val req = NavState()
        req.navId = navId
        req.subNavId = subNavId
        req.modId = 0
        req.index = 0
        req.isEnd = false
        req.classify = classify
        //请求开始时间
        val startTime = System.currentTimeMillis()
        Logger.warn(TAG, "requestModeData" + "首页列表请求开始")

        // Monotonic clock for the analytics duration, which system clock changes cannot skew;
        // startTime above is used only for log text.
        val requestTiming = SystemClock.elapsedRealtime()

        object :
            PHomeRequest.HomeModRequest(req) {
            override fun onError(error: DataException, fromCache: Boolean) {
                super.onError(error, fromCache)
                // The error path reports the LoadHomeData duration with a false flag; the success
                // path leaves that argument out.
                AnalyticsHelper.trackRequestSpendTime(
                    "LoadHomeData",
                    (SystemClock.elapsedRealtime() - requestTiming),
                    false
                )
                Logger.error(
                    TAG, "requestModeData" + "首页列表请求失败, fromCache=" + fromCache
                            + ", 耗时:" + (System.currentTimeMillis() - startTime).toString()
                            + "; 失败原因: " + (error.message ?: "")
                )
                // Error strings here come from ResourceUtils.getString instead of the application
                // context, but the -1 split is the same.
                if (error.errorCode == -1) {
                    EventBus.post(
                        JMHallEvent.OnHallMods(
                            navId,
                            subNavId,
                            ResourceUtils.getString(
                                R.string.hall_net_error
                            )
                        )
                    )
                } else {
                    EventBus.post(
                        JMHallEvent.OnHallMods(
                            navId,
                            subNavId,
                            ResourceUtils.getString(
                                R.string.hall_data_error
                            )
                        )
                    )
                }
            }

            override fun onResponse(response: HomeModRsp, fromCache: Boolean) {
                super.onResponse(response, fromCache)
                AnalyticsHelper.trackRequestSpendTime(
                    "LoadHomeData",
                    (SystemClock.elapsedRealtime() - requestTiming)
                )
                Logger.warn(
                    TAG, "requestModeData" + "首页列表请求成功"
                            + ", fromCache=" + fromCache
                            + ", 耗时:" + (System.currentTimeMillis() - startTime).toString()
                )
                // The bean gets the request's navId and subNavId so listeners can match the list
                // to the tab that asked for it.
                val tabBean = JMHallTabBean()
                tabBean.navId = navId
                tabBean.subNavId = subNavId
                val list = response.list
                tabBean.updateModeData(list)
                // 通知刷新
                EventBus.post(JMHallEvent.OnHallMods(navId, subNavId, tabBean))

                // Runs after every successful module list response, so the gift check repeats
                // until its flag reads true.
                tryReqGiftConfig()
            }
        }.execute(if (useCacheFirst) CacheType.CacheFirst else CacheType.NetFirst)
    }

    // 礼物配置请求状态未记录时，请求礼物配置与礼物列表
    private fun tryReqGiftConfig() {
        // Reads REQ_GIFT_CONFIG_STATE with false as default; this method never writes it, so the
        // gift config and the room gift list for argument 0 are both requested each time while the
        // flag is unset.
        if (!SharedData.getInstance().getBoolean("REQ_GIFT_CONFIG_STATE", false)) {
            Logger.info(TAG, "tryReqGiftConfig---请求礼物配置")
            //礼物配置请求
            ServiceLocator.getService<GiftManager>(GiftManager::class.java).reqGiftConfig()
            //礼物列表
            ServiceLocator.getService<GiftManager>(GiftManager::class.java).queryRoomGift(0)
        }
    }

    /**
     * Goes through ServiceLocator to reach the IJMHallSvr service rather than this instance
     * directly. Only a non-null result with remindCode 1 counts; any other result leaves the
     * worker running with its count already past stayTime, so no further query is made until
     * startRoomRecommendCount resets it.
     */
    private fun queryRoomRecommend() {
        ServiceLocator.getService(IJMHallSvr::class.java)
            .queryUserRoomRecommend { res: JmRoomExt.UserRoomRecommendRes?, code: Int ->
                if (res != null && res.remindCode == 1) {
                    // Counting the popup here and resetting the ticks happen on the callback's
                    // thread, before the main-thread post.
                    roomRecommendPopupTimes++
                    roomRecommendCountTimes = 0
                    // Worker removal and the popup must run on the main thread; the worker is
                    // removed even when the popup is suppressed, so counting stops either way.
                    mainHandler.post(Runnable { //主Handler下开启
                        FrequencyWorker.removeJob(FloatRoomPopupTipsView.taskTAG)
                        // The popup is shown only when the room session reports the user is not in
                        // a room and BizHelper reports no call in progress.
                        if (!ServiceLocator.getService(RoomComponentProvider::class.java)
                                .roomSession.isInRoom && !BizHelper.isCalling()
                        ) {
                            FloatRoomPopupTipsView.show(res)
                        }
                    })
                }
            }
    }
}
