/*
 * Drives a user's zone (profile space) screen, either the signed-in user's own zone or another
 * player's. onCreate asks services for the zone cover, profile and visitor count. Most results
 * come back as EventBus events to the @Subscribe handlers, which run on the main thread and
 * usually check the event's playerId against the view's before updating it. A few calls run
 * coroutines in the view's lifecycleScope and pass their results straight to the view. Several
 * suspend functions turn callback-style requests into a single Ret result through
 * suspendCancellableCoroutine.
 */
package com.tellalor.sing.app.user.ui.mewo.zone

import android.text.TextUtils
import androidx.lifecycle.lifecycleScope
import mvp.BasePresenter
import session.AppSessionProvider
import appsession.OnOffEvent
import com.dalsarel.data.FileData
import com.renvovia.app.BaseApplication
import com.renvovia.basic.Ret
import com.dalvenix.core.data.exception.DataException
import com.dalvenix.core.ui.Prompt
import com.tellalor.sing.app.hall.hall.video.entity.ShortVideoInfoItem
import com.tellalor.sing.app.hall.module.community.IJMCommunitySvr
import com.tellalor.sing.app.hall.module.community.event.JMCommunityEvent
import com.tellalor.sing.app.me.bean.JMImageBean
import com.tellalor.sing.service.app.JMPathData
import com.tellalor.sing.service.gift.GiftResourceDownloader
import com.tellalor.sing.service.gift.JQGiftAnimResManager
import com.tellalor.sing.service.room.basicmgr.LeaveRoomEvent
import com.tellalor.sing.service.room.basicmgr.RoomSize
import com.tellalor.sing.service.user.IJMUserService
import com.tellalor.sing.util.UserPrefs
import app.model2.DeleteZoneCoverEvent
import app.model2.PlayerInfoRspEvent
import app.model2.ZoneImageCoverEvent
import app.gift.GiftManager
import app.im.ImContext
import app.im.payload.ImPayloads
import app.log.Logger
import app.dialog.common.MediaPlayerManager
import app.net.request.FriendExtCall
import app.net.request.RoomRequest
import app.room.RoomNavigator
import app.service.ServiceLocator
import app.init.AppEnv
import hall.HallService
import intimate.IntimateService
import player.effect.PlayerEffectProvider
import org.greenrobot.eventbus.Subscribe
import event.EventBus
import org.greenrobot.eventbus.ThreadMode
import com.dravivo.common.R
import pb.nano.JmCallsvcExt
import pb.nano.JmFriendExt
import pb.nano.JmRoomExt
import java.io.File
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

class JMMyZonePresenter : BasePresenter<IJMMyZoneView>() {

    companion object {
        /**
         * Log tag used by the video filter; other methods log with the literal "MyZone".
         */
        const val TAG = "MyZone"
    }


    /**
     * 如果屏蔽列表里有该视频id则过滤
     */
    private fun filterVideoData(playerId: Long, videoList: ArrayList<ShortVideoInfoItem>): ArrayList<ShortVideoInfoItem> {
        // Your own zone returns the input list unchanged. For another player's zone, a new list
        // keeps only items whose videoModel.fileSize, as a string, is not in that player's blocked
        // set in UserPrefs. Example: blocked {"1024"} with items of fileSize 1024 and 2048 keeps
        // only the 2048 item.
        var filterList = videoList
        if (playerId != getSelfId()) {
            val filterVideoList = ArrayList<ShortVideoInfoItem>()
            videoList.forEach {
                // The blocked set is read again from UserPrefs for each item, so every item is
                // checked against the current stored set.
                val blockedList: Set<String> = UserPrefs.getInstance(BaseApplication.application)
                    .getBlockedVideos(playerId.toString())
                Logger.info(TAG, "被屏蔽视频的数量, size=${blockedList.size}")
                if (!blockedList.contains(it.videoModel.fileSize.toString())) {
                    filterVideoList.add(it)
                }
            }
            filterList=filterVideoList
        }
        return filterList
    }

    /**
     * 获取视频列表(协程版本)
     */
    private fun getVideoListKT() {
        val mView = getView()
        mView?.let { view ->
            view.myZoneLifeCycleOwner.lifecycleScope.launch {
                val userSession = ServiceLocator.getService(IJMUserService::class.java).userSession
                // For your own zone, 0 is sent as the id instead of the real profile id.
                val playerId = if (view.playerId == userSession?.masterProfile?.id) 0L else view.playerId
                val userVideoResult = ServiceLocator.getService(IJMUserService::class.java).userBasicMgr?.profileManager?.getUserVideoList(playerId)
                userVideoResult?.getOrNull()?.let {
                    // The filter receives the view's real playerId, not the value that may have
                    // been zeroed above. With 0, the own-zone check in filterVideoData would not
                    // match (unless the self id is 0), and your own videos would be filtered.
                    getView()?.onGetVideoListSuccess(filterVideoData(getView()?.playerId ?: 0L, it))
                }
            }
        }
    }

    /**
     * 获取自己或用户信息
     */
    fun getProfileInfo() {
        val mView = getView()
        mView?.myZoneLifeCycleOwner?.lifecycleScope?.launch {
            // The result is not read here, and the non-null assertion throws if the view detaches
            // before the coroutine runs. getPlayerInfoRsp only accepts PlayerInfoRspEvent of type
            // 8, the same type passed here.
            ServiceLocator.getService(IJMUserService::class.java).userBasicMgr?.profileManager?.asyncGetProfile(8, getView()!!.playerId)
        }
    }

    /**
     * 获取用户信息
     */
    private fun getProfileInfoKT() {
        val mView = getView()
        mView?.myZoneLifeCycleOwner?.lifecycleScope?.launch {
            // Unlike getProfileInfo, this reads the result directly. A failed or null result
            // leaves the view untouched.
            val result = ServiceLocator.getService(IJMUserService::class.java).userBasicMgr?.profileManager?.asyncGetProfileKT(8, getView()!!.playerId)
            result?.getOrNull()?.let { getView()?.setUserView(it) }
        }
    }

    /*
    * 进入直播间回调
    * */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun enterRoomSuccess(it: RoomSize) {
        // Only the event's arrival matters; the RoomSize payload is not read.
        getView()?.updateRoomInfo()
    }

    /**
     * 获取当前用户Id
     */
    fun getSelfId(): Long {
        // Returns 0 when there is no session or no master profile, so comparisons against a real
        // player id then fail.
        return ServiceLocator.getService(IJMUserService::class.java).userSession?.masterProfile?.id ?: 0L
    }

    /**
     * Suspends until the room request calls back exactly once. An error resumes with
     * Failure(errorCode, message, or empty if none), and a response resumes with Success. The
     * super callbacks run before resuming. There is no cancellation handler, so a callback after
     * cancellation still calls resume.
     */
    suspend fun followUserRoom(playerId: Long): Ret<JmRoomExt.FollowUserRoomRes> = suspendCancellableCoroutine { continuation ->
        val request = JmRoomExt.FollowUserRoomReq()
        request.playerId = playerId
        val call = object : RoomRequest.FollowRoomRequest(request) {
            override fun onError(error: DataException, fromCache: Boolean) {
                super.onError(error, fromCache)
                Logger.debug("JXFansPresenter", "[FollowUserRoom] onError:$error")
                continuation.resume(Ret.Failure(error.errorCode, error.message.orEmpty()))
            }

            override fun onResponse(response: JmRoomExt.FollowUserRoomRes, fromCache: Boolean) {
                super.onResponse(response, fromCache)
                Logger.debug("JXFansPresenter", "[FollowUserRoom] onResponse:$response")
                continuation.resume(Ret.Success(response))
            }
        }
        call.execute()
    }


    /**
     * Fires five independent requests in sequence and returns nothing; none of their results are
     * handled in this method.
     */
    fun getZoneData(playerId:Long){
        ServiceLocator.getService(IntimateService::class.java).queryIntimates(playerId)
        ServiceLocator.getService(PlayerEffectProvider::class.java).queryPlayerEffect(playerId)
        ServiceLocator.getService(GiftManager::class.java).getGiftWall(playerId)
        ServiceLocator.getService(IntimateService::class.java).getIntimateConfig()
        ServiceLocator.getService(HallService::class.java).hallManager.openPage(5, playerId)
    }


    fun getFocusType(userId: Long): Int {
        // Maps the local follow state to 2 when following and 1 otherwise.
        return if (ServiceLocator.getService(ImContext::class.java).iImBasicMgr.friendShipCtrl.isFollowing(userId)) 2 else 1
    }

    fun modifyFriendShip(userId: Long, type: Int) {
        ServiceLocator.getService(ImContext::class.java).iImBasicMgr.friendShipCtrl.modifyFriendShip(userId, type)
    }



    /**
     * 获取空间封面
     */
    fun getZoneCover() {
        // Does nothing when the view is detached. onGetZoneImageCover applies the cover when a
        // ZoneImageCoverEvent for the same playerId arrives.
        val mView = getView() ?: return
        ServiceLocator.getService(IJMUserService::class.java).userBasicMgr?.profileManager?.requestQueryZoneCover(
            mView.playerId
        )
    }
    /**
     * 获取访客数
     */
    fun getVisitorNum() {
        val mView = getView() ?: return
        ServiceLocator.getService(IJMUserService::class.java).userBasicMgr?.profileManager?.getVisitorNum(mView.playerId)
    }

    fun jumpRoom(roomId: Long) {
        ServiceLocator.getService(RoomNavigator::class.java).jumpRoom(roomId)
    }

    fun downloadAnimationResByNative(entryAnimUri: String, resId: Long) {
        JQGiftAnimResManager.download(entryAnimUri, resId)
    }

    /**
     * Resumes once, from whichever download callback fires.
     */
    suspend fun downloadAnimationRes(entryAnimUri: String): Ret<String>? = suspendCancellableCoroutine { continuation ->
        GiftResourceDownloader.downloadGiftFile(entryAnimUri, object : GiftResourceDownloader.DownloadCallback {
            override fun onComplete(path: String) {
                Logger.info("MyZone", "downloadAnimationRes success:$path")
                var newFileName = path
                // Any path containing "vap" or "eva" anywhere gets its extension after the last
                // dot replaced with ".mp4". Example: "/cache/gift.eva" becomes "/cache/gift.mp4".
                // Other paths pass through unchanged.
                if (path.contains("vap") || path.contains("eva")) {
                    newFileName = path.substring(0, path.lastIndexOf("."))
                    newFileName += ".mp4"
                    Logger.info("MyZone", "new FileName: $newFileName")
                    // If the .mp4 target already exists, it is reused without renaming. If the
                    // rename fails, the result is still Success, but with an empty path.
                    if (!File(newFileName).exists()) {
                        if (FileData.renameFileName(path, newFileName)) {
                            continuation.resume(Ret.Success(newFileName))
                        } else {
                            continuation.resume(Ret.Success(""))
                        }
                    } else {
                        continuation.resume(Ret.Success(newFileName))
                    }
                } else {
                    continuation.resume(Ret.Success(newFileName))
                }
            }

            override fun onError() {
                Logger.error("MyZone", "downloadAnimationRes failed:$entryAnimUri")
                // Failure carries no code or message here.
                continuation.resume(Ret.Failure())
            }
        })
    }

    suspend fun getCallConfig(targetId: Long): Ret<JmCallsvcExt.CallSetting1V1Res>? {
        // Returns null when userBasicMgr or profileManager is null; otherwise it returns whatever
        // callSetting yields.
        val getConfigRet = ServiceLocator.getService(IJMUserService::class.java).userBasicMgr?.profileManager?.callSetting(
            targetId
        )
        return getConfigRet
    }

    fun isOpenWhaleTips(): Boolean{
        // Uses the same switch id that OnOffStatusAction maps to setWhaleTips.
        return ServiceLocator.getService(AppSessionProvider::class.java).appSession.isEnabled(89)
    }
    fun isOpenWhaleNotice(): Boolean{
        // Uses the same switch id that OnOffStatusAction maps to setWhaleNotice.
        return ServiceLocator.getService(AppSessionProvider::class.java).appSession.isEnabled(88)
    }

    /**
     * Same request and Ret mapping as isFollowed, but it registers no cancellation handler.
     */
    suspend fun getFriendRelation(playerId:Long,targetId:Long): Ret<JmFriendExt.JmGetFriendRelRes>? = suspendCancellableCoroutine { continuation ->
        val request = JmFriendExt.JmGetFriendRelReq()
        request.playerId = playerId
        request.targetId = targetId
        val call = object : FriendExtCall.GetFriendRelCall(request) {

            override fun onError(error: DataException, fromCache: Boolean) {
                super.onError(error, fromCache)
                continuation.resume(Ret.Failure(error.errorCode,error.message.orEmpty()))
                Logger.infoFormatted("FriendshipCtrl", "GetFriendRelFun error，%s", error.toString())
            }

            override fun onResponse(response: JmFriendExt.JmGetFriendRelRes, fromCache: Boolean) {
                super.onResponse(response, fromCache)
                Logger.info("FriendshipCtrl", "GetFriendRelFun response")
                continuation.resume(Ret.Success(response))
            }


        }
        call.execute()
    }

    suspend fun isFollowed(playerId: Long, targetId: Long): Ret<JmFriendExt.JmGetFriendRelRes>? = suspendCancellableCoroutine { continuation ->
        val request = JmFriendExt.JmGetFriendRelReq()
        request.playerId = playerId
        request.targetId = targetId
        var getFriendRelFun: FriendExtCall.GetFriendRelCall? = object : FriendExtCall.GetFriendRelCall(request) {

            override fun onError(error: DataException, fromCache: Boolean) {
                super.onError(error, fromCache)
                Logger.infoFormatted("RoomViewModel", "GetFriendRelFun error，%s", error.toString())
                continuation.resume(Ret.Failure(error.errorCode, error.message.orEmpty()))
            }

            override fun onResponse(response: JmFriendExt.JmGetFriendRelRes, fromCache: Boolean) {
                super.onResponse(response, fromCache)
                Logger.info("RoomViewModel", "GetFriendRelFun response")
                continuation.resume(Ret.Success(response))
            }
        }
        // The request is started before the cancellation handler is registered.
        getFriendRelFun?.execute()
        // 取消时释放请求引用
        continuation.invokeOnCancellation {
            // Cancelling only clears the local reference; the request itself is not cancelled
            // here.
            getFriendRelFun = null
        }
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onCreate() {
        super.onCreate()
        // Startup requests: the cover and visitor count are reported through events, while the
        // profile is pushed from its coroutine.
        getZoneCover()
        getProfileInfoKT()
        getVisitorNum()
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun followRsp(res: ImPayloads.VisibleTextTimeRecord) {
        // Follow state comes straight from the event's isVisible flag, with no player id check.
        getView()?.setFollowView(res.isVisible)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun beFriendRsp(res: ImPayloads.IdNameInfo) {
        // Any IdNameInfo event marks the view as followed, whatever user it concerns.
        getView()?.setFollowView(true)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLeaveRoom(data: LeaveRoomEvent) {
        when {
            // Only your own zone reacts to leaving a room; for other players this branch does
            // nothing.
            getSelfId() != getView()?.playerId -> {
            }

            else -> {
                getView()?.onLeaveRoom()
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun OnOffStatusAction(event: OnOffEvent) {
        // With no view attached, the event is dropped. Switch ids 88 and 89 set the whale notice
        // and tips, 94 or 96 toggle the trend tab and 60 toggles the skill tab; other types are
        // ignored.
        val mView = getView() ?: return
        when {
            event.type == 88 -> {
                mView.setWhaleNotice(event.isOn)
            }
            event.type == 89 -> {
                mView.setWhaleTips(event.isOn)            }
            event.type == 94 || event.type == 96 -> {
                mView.showOrHideTrendTab()
            }
            event.type == 60 -> {
                mView.showOrHideSkillTab()
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getPlayerInfoRsp(res: PlayerInfoRspEvent) {

        val mView = getView()
        when {
            mView == null -> {
                return
            }
            // The view is updated only for type 8 events that have a profile and a positive
            // playerId matching the view's player.
            res.type == 8 -> {
                res.userProfile?.let { userInfo ->
                    if (res.playerId > 0L) {
                        if (mView.playerId == res.playerId) {
                            mView.setUserView(userInfo)
                        }
                    }
                }

            }
            else -> {
                return
            }
        }
    }



    /**
     * 播放语音
     * @param voiceUrl 语音Url
     */
    fun playVoice(voiceUrl: String) {
        // Empty or null URLs are ignored. Only playback errors give feedback, as a prompt; the
        // prepared and complete callbacks do nothing.
        if (TextUtils.isEmpty(voiceUrl)) {
            return
        }

        MediaPlayerManager.getInstance().play(voiceUrl, false, object : MediaPlayerManager.PlayerListener {
            override fun onPrepared() {
            }

            override fun onError() {
                Prompt.showDefault(AppEnv.getString(R.string.order_data_err))
            }

            override fun onComplete() {

            }
        })
    }

    /**
     * 停止播放语音
     * @param voiceUrl 语音Url
     */
    fun stopPlayVoice(voiceUrl: String) {
        // The same empty-URL guard as playVoice, so stop is never called with an empty key.
        if (TextUtils.isEmpty(voiceUrl)) {
            return
        }
        MediaPlayerManager.getInstance().stop(voiceUrl)
    }

    fun queryBillPlayerInfo() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGetZoneImageCover(it: ZoneImageCoverEvent) {
        // Events for other players are ignored. Each image is wrapped in a JMImageBean with its
        // URL rewritten through JMPathData.getOssCdnUrl. Null images still produce an empty list,
        // which clears the cover.
        if (getView()?.playerId == it.playerId) {
            val coverList = ArrayList<JMImageBean>()
            it.images?.forEach { img ->
                JMImageBean(img).also { jqImgBean ->
                    jqImgBean.imageUrl = JMPathData.getOssCdnUrl(jqImgBean.imageUrl)
                    coverList.add(jqImgBean)
                }
            }
            getView()?.setZoneCover(coverList)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDeleteZoneCoverEvent(event: DeleteZoneCoverEvent) {
        // Cover deletion applies only in your own zone; the event's position is passed to the view
        // unchanged.
        if (getSelfId() == getView()?.playerId) {
            getView()?.removeCover(event.position)
        }
    }


    fun refreshTrendDetails() {
        // Nothing happens while the community feature is off. The refresh events are posted before
        // the new trend and group data are requested.
        if (ServiceLocator.getService(IJMCommunitySvr::class.java).getIsCommunityOpen()) {
            getView()?.let {
                EventBus.post(JMCommunityEvent.ZoneTrendRefreshDataEvent(it.playerId))
                EventBus.post(JMCommunityEvent.ZoneGroupRefreshDataEvent(it.playerId))
                // 请求最新动态，分组列表
                ServiceLocator.getService(IJMCommunitySvr::class.java).getTrendCtrl().getPlayerTrendData(it.playerId, 0)
                // Requests the group list and trend data both with the trailing 0 argument, then
                // refreshes the trend count.
                ServiceLocator.getService(IJMCommunitySvr::class.java).getGroupCtrl().getPlayerGroupList(1, it.playerId, 0)
                queryTrendCount() //同步更新一下动态数量
            }
        }
    }

    fun queryTrendCount(){
        getView()?.let {
            // The count returns as a CommunityStatEvent, handled by onGetCommunityStat.
            ServiceLocator.getService(IJMCommunitySvr::class.java).getTrendCtrl().getCommunityStat(it.playerId)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGetCommunityStat(event: JMCommunityEvent.CommunityStatEvent) {
        if (getView()?.playerId == event.playerId) {
            // A null trendNum leaves the tab count unchanged; otherwise it is converted to Int for
            // the view.
            event.trendNum?.let { getView()?.updateTrendTabCount(it.toInt()) }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateSelfTrendCount(event: JMCommunityEvent.SelfLastedTrendEvent) {
        getView()?.let {
            // A new self trend re-queries the count only while viewing your own zone.
            if(it.playerId == getSelfId()) {
                queryTrendCount()
            }
        }
    }
}
