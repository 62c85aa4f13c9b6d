/*
 * Connects bubble events and friend-relation network calls to the receive view. Two EventBus
 * subscribers run on the main thread and pass the open-result and open-error events to the
 * attached view, if one exists. Three suspend functions wrap callback-based FriendExtCall requests
 * with suspendCancellableCoroutine. Each resumes with Ret.Success holding the response, or with
 * Ret.Failure holding the error code and message. getFriendRelation and isFollowed build the same
 * request and return the same type.
 */
package com.tellalor.sing.roomplugins.bubbles.redEnvelope

import mvp.BasePresenter

import com.renvovia.basic.Ret
import com.dalvenix.core.data.exception.DataException
import com.tellalor.sing.roomplugins.constant.JMBubbleEvents
import com.tellalor.sing.service.user.IJMUserService

import app.service.ServiceLocator
import app.log.Logger
import app.net.request.FriendExtCall

import org.greenrobot.eventbus.Subscribe

import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

import org.greenrobot.eventbus.ThreadMode

import pb.nano.JmFriendExt

class JMRedEnvelopeReceivePresenter : BasePresenter<IJMRedEnvelopeReceiveView>() {
    companion object {
        const val TAG = "JMRedEnvelopeReceivePresenter"
    }
    /**
     * Returns 0 when there is no user session, master profile or id.
     */
    fun getMineId():Long {
        return ServiceLocator.getService(IJMUserService::class.java).userSession?.masterProfile?.id?:0
    }

    /**
     * Runs on the main thread because it touches views; if getView() is null once the view has
     * detached, the event is dropped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDisplayReceiveResultEvent(event: JMBubbleEvents.OpenRedEnvelopResultDialogEvent) {
        getView()?.displayReceiveResultView(event.redEnvelopeRes)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveFailure(event: JMBubbleEvents.OpenBubbleErrorEvent) {
        getView()?.receiveError()
    }

    /**
     * Passes id and oper into the request unchanged, then suspends until one of the two callbacks
     * resumes the coroutine. A null error message becomes an empty string.
     */
    suspend fun followAndUnFollow(id: Long, oper: Int): Ret<JmFriendExt.JmFriendOperRes> = suspendCancellableCoroutine {
        val req = JmFriendExt.JmFriendOperReq()
        req.id = id
        req.oper = oper
        object : FriendExtCall.FriendOperCall(req) {
            override fun onError(error: DataException, fromCache: Boolean) {
                super.onError(error, fromCache)
                Logger.infoFormatted(TAG, "FriendOper failed  - %s", error.toString())
                // Failure keeps the server error code, so callers can tell causes apart without
                // parsing text.
                it.resume(Ret.Failure(error.errorCode, error.message ?: ""))
            }

            override fun onResponse(response: JmFriendExt.JmFriendOperRes, fromCache: Boolean) {
                super.onResponse(response, fromCache)
                Logger.info(TAG, "FriendOper success ")
                it.resume(Ret.Success(response))
            }
        }.execute()
    }

    /**
     * Asks for the relation between playerId and targetId; the caller reads the raw response to
     * decide what the relation is.
     */
    suspend fun getFriendRelation(playerId: Long, targetId: Long): Ret<JmFriendExt.JmGetFriendRelRes> = suspendCancellableCoroutine {
        val req = JmFriendExt.JmGetFriendRelReq()
        req.playerId = playerId
        req.targetId = targetId
        object : FriendExtCall.GetFriendRelCall(req) {
            override fun onError(error: DataException, fromCache: Boolean) {
                super.onError(error, fromCache)
                // This callback resumes before it logs, while the others log first; the order only
                // changes when the log line is written.
                it.resume(Ret.Failure(error.errorCode, error.message ?: ""))
                Logger.infoFormatted(TAG, "GetFriendRelFun error，%s", error.toString())
            }

            override fun onResponse(response: JmFriendExt.JmGetFriendRelRes, fromCache: Boolean) {
                super.onResponse(response, fromCache)
                Logger.info(TAG, "GetFriendRelFun response")
                it.resume(Ret.Success(response))
            }
        }.execute()
    }

    /**
     * Builds the same GetFriendRelCall as getFriendRelation and returns the unprocessed relation
     * response, so any follow check is left to the caller.
     */
    suspend fun isFollowed(playerId: Long, targetId: Long): Ret<JmFriendExt.JmGetFriendRelRes> = suspendCancellableCoroutine {
        val req = JmFriendExt.JmGetFriendRelReq()
        req.playerId = playerId
        req.targetId = targetId
        object : FriendExtCall.GetFriendRelCall(req) {
            override fun onError(error: DataException, fromCache: Boolean) {
                super.onError(error, fromCache)
                Logger.infoFormatted(TAG, "GetFriendRelFun error，%s", error.toString())
                it.resume(Ret.Failure(error.errorCode, error.message ?: ""))
            }

            override fun onResponse(response: JmFriendExt.JmGetFriendRelRes, fromCache: Boolean) {
                super.onResponse(response, fromCache)
                Logger.info(TAG, "GetFriendRelFun response")
                it.resume(Ret.Success(response))
            }
        }.execute()
    }
}
