/*
 * Drives the fans list through the IM friend manager. Requests go out as setPageSize calls
 * carrying a page index, and results come back as event-bus events that are forwarded to the view.
 * The index field keeps the nextIndex of the latest result, so loadMoreFans resumes where the last
 * page ended, while a request with 0 starts over. followUserRoom turns a callback-based room
 * request into a suspend call that returns a Ret.
 */
package com.tellalor.sing.app.im.ui.fans

import com.renvovia.basic.Ret
import com.dalvenix.core.data.exception.DataException
import com.tellalor.sing.analytics.AnalyticsHelper
import org.greenrobot.eventbus.Subscribe
import app.im.ImContext
import kotlinx.coroutines.suspendCancellableCoroutine
import app.log.Logger
import org.greenrobot.eventbus.ThreadMode
import app.im.payload.ImPayloads
import pb.nano.JmRoomExt
import mvp.BasePresenter
import app.net.request.RoomRequest
import app.service.ServiceLocator
import kotlin.coroutines.resume

class JXFansPresenter : BasePresenter<IJXFansView>() {
    /**
     * nextIndex of the most recent result; a negative value means there are no pages left.
     */
    private var index = 0

    override fun onCreateView() {
        super.onCreateView()
        // The first page is requested as soon as the view is created.
        requestFansList(0)
    }

    fun followFans(userId: Long) {
        AnalyticsHelper.trackFollow("互相关注", "其他")
        // Follow sends friendship code 1 and unfollow sends code 2, each after an analytics call.
        ServiceLocator.getService(ImContext::class.java)
            .getIImBasicMgr()
            .friendMgr
            .modifyFriendShip(userId, 1)
    }

    fun unFollowFans(userId: Long) {
        AnalyticsHelper.trackUnfollow()
        ServiceLocator.getService(ImContext::class.java)
            .getIImBasicMgr()
            .friendMgr
            .modifyFriendShip(userId, 2)
    }

    fun loadMoreFans() {
        // Sends the saved index; after a negative nextIndex the view has already disabled
        // load-more, so this is not triggered.
        ServiceLocator.getService(ImContext::class.java)
            .getIImBasicMgr()
            .friendMgr
            .setPageSize(index)
    }

    fun requestFansList(i: Int) {
        ServiceLocator.getService(ImContext::class.java)
            .getIImBasicMgr()
            .friendMgr
            .setPageSize(i)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(timeRangeInfo: ImPayloads.TimeRangeInfo?) {
        requestFansList(0)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFansResultEvent(fansListHolder: ImPayloads.FansListHolder) {
        getView()?.showFansList(fansListHolder.fansList.list.asList())
        // Example: on a first page (index 0) whose nextIndex is -1, the view gets
        // noMoreFans(false) and shows no footer; had index been 20, the footer would be shown.
        if (fansListHolder.fansList.nextIndex < 0) {
            getView()?.noMoreFans(index > 0)
        }
        // Saved only after the check above, so noMoreFans sees the index of the page requested
        // before this one.
        index = fansListHolder.fansList.nextIndex
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFriendsChangeEvent(idNameInfo: ImPayloads.IdNameInfo) {}

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRequestFansFailed(event: ImPayloads.RequestFansFailedEvent) {
        getView()?.requestFansFailed()
    }

    // Wraps the callback-based follow request into a suspending call.
    suspend fun followUserRoom(playerId: Long): Ret<JmRoomExt.FollowUserRoomRes> = suspendCancellableCoroutine { cont ->
        val req = JmRoomExt.FollowUserRoomReq()
        req.playerId = playerId
        object : RoomRequest.FollowRoomRequest(req) {
            override fun onError(e: DataException, isFromCache: Boolean) {
                super.onError(e, isFromCache)
                Logger.debug("JXFansPresenter", "[FollowUserRoom] onError:$e")
                // Errors become Ret.Failure carrying the error code, with an empty string when the
                // exception has no message.
                cont.resume(Ret.Failure(e.errorCode, e.message.orEmpty()))
            }

            override fun onResponse(response: JmRoomExt.FollowUserRoomRes, isFromCache: Boolean) {
                super.onResponse(response, isFromCache)
                Logger.debug("JXFansPresenter", "[FollowUserRoom] onResponse:$response")
                // Each callback resumes the continuation once, passing the response unchanged
                // inside Ret.Success.
                cont.resume(Ret.Success(response))
            }
        }.execute()
    }

    companion object {
        const val TAG = "JXFansPresenter"
    }
}
