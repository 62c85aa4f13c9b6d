/*
 * Turns three callback-style requests into suspend functions: the pages of social history,
 * following or unfollowing a user, and following a user into a room. Each function builds its
 * request, executes it and resumes the coroutine once, from onResponse or onError. A response
 * resumes with Ret.Success; an error resumes with Ret.Failure, carrying the error code and
 * message. Callers run these from a coroutine and branch on the Ret. userId goes through the
 * service locator on every read, so it follows logins and logouts.
 */
package com.tellalor.sing.app.im.ui.chat.fragment

import com.renvovia.basic.Ret
import com.dalvenix.core.data.exception.DataException
import com.tellalor.sing.service.user.IJMUserService
import kotlinx.coroutines.suspendCancellableCoroutine
import app.log.Logger
import app.net.request.FriendExtCall
import app.net.request.RoomRequest
import app.service.ServiceLocator
import mvp.BasePresenter
import pb.nano.JmFriendExt
import pb.nano.JmRoomExt
import kotlin.coroutines.resume

/**
 * 关注我的-历史记录 presenter: the history pages, following back and following a user into a room.
 */
class FollowMeHisPresenter : BasePresenter<Any>() {

    /**
     * The logged-in user's id, 0 when no one is logged in.
     */
    val userId: Long
        get() = ServiceLocator.getService(IJMUserService::class.java).userSession?.masterProfile?.id ?: 0L

    /**
     * Suspends until the history call answers. Nothing here cancels the request when the coroutine
     * is cancelled; a resume that arrives after cancellation is dropped by the continuation.
     */
    suspend fun getFollowMeHis(index: Int, dateKey: String): Ret<JmFriendExt.SocialHistoryRes> = suspendCancellableCoroutine { cont ->
        val req = JmFriendExt.SocialHistoryReq()
        req.index = index
        req.dateKey = dateKey
        object : FriendExtCall.SocialHistoryCall(req) {
            override fun onError(error: DataException, fromCache: Boolean) {
                super.onError(error, fromCache)
                Logger.info(TAG, "SocialHistory failed $error")
                // A null message becomes an empty string, so the failure always carries text.
                cont.resume(Ret.Failure(error.errorCode, error.message ?: ""))
            }

            override fun onResponse(response: JmFriendExt.SocialHistoryRes, fromCache: Boolean) {
                super.onResponse(response, fromCache)
                cont.resume(Ret.Success(response))
            }
        }.execute()
    }

    suspend fun followAndUnFollow(id: Long, oper: Int): Ret<JmFriendExt.JmFriendOperRes> = suspendCancellableCoroutine { cont ->
        val req = JmFriendExt.JmFriendOperReq()
        req.id = id
        // oper is sent as given; nothing here checks its value.
        req.oper = oper
        object : FriendExtCall.FriendOperCall(req) {
            override fun onError(error: DataException, fromCache: Boolean) {
                super.onError(error, fromCache)
                Logger.info(TAG, "FriendOper failed $error")
                cont.resume(Ret.Failure(error.errorCode, error.message ?: ""))
            }

            override fun onResponse(response: JmFriendExt.JmFriendOperRes, fromCache: Boolean) {
                super.onResponse(response, fromCache)
                cont.resume(Ret.Success(response))
            }
        }.execute()
    }

    /**
     * The same pattern as the two calls above, for the room the player is in; orEmpty gives the
     * same empty-message fallback.
     */
    suspend fun followUserRoom(playerId: Long): Ret<JmRoomExt.FollowUserRoomRes> = suspendCancellableCoroutine { cont ->
        val req = JmRoomExt.FollowUserRoomReq()
        req.playerId = playerId
        object : RoomRequest.FollowRoomRequest(req) {
            override fun onError(e: DataException, isFromCache: Boolean) {
                super.onError(e, isFromCache)
                Logger.info(TAG, "FollowUserRoom failed $e")
                cont.resume(Ret.Failure(e.errorCode, e.message.orEmpty()))
            }

            override fun onResponse(response: JmRoomExt.FollowUserRoomRes, isFromCache: Boolean) {
                super.onResponse(response, isFromCache)
                cont.resume(Ret.Success(response))
            }
        }.execute()
    }

    companion object {
        /**
         * Tag for the failure lines that all three requests log.
         */
        const val TAG = "FollowMeHisPresenter"
    }
}
