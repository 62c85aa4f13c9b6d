/*
 * Turns the callback-based OnlinePlayerCall into a suspend call for the activity. The request is
 * built with the given op and started with execute. The first callback resumes the coroutine with
 * Ret.Success holding the response, or with Ret.Failure holding the error code and message.
 */
package com.tellalor.sing.app.im.ui.chat

import app.log.Logger
import app.net.request.FriendExtCall
import mvp.BasePresenter
import com.renvovia.basic.Ret
import com.dalvenix.core.data.exception.DataException
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import pb.nano.JmFriendExt

class OneVOneOnlinePresenter: BasePresenter<Any>() {

    companion object {
        const val TAG = "OneVOneOnlinePresenter"
    }

    suspend fun operateOnlinePlayer(op: Int) = suspendCancellableCoroutine<Ret<JmFriendExt.GetOnlinePlayerRes>> { continuation ->
        object : FriendExtCall.OnlinePlayerCall(pb.nano.JmFriendExt.GetOnlinePlayerReq().apply { this.op = op }) {
            override fun onError(exception: DataException, fromCache: Boolean) {
                super.onError(exception, fromCache)
                Logger.debug(TAG, "[OnlinePlayerFun] onError:$exception")
                // A null exception message becomes an empty string.
                continuation.resume(Ret.Failure(exception.errorCode, exception.message ?: ""))
            }

            // Resumes after the base class has handled the response.
            override fun onResponse(response: JmFriendExt.GetOnlinePlayerRes, fromCache: Boolean) {
                super.onResponse(response, fromCache)
                Logger.info(TAG, "[OnlinePlayerFun] onResponse")
                continuation.resume(Ret.Success(response))
            }
        }.execute()
    }
}
