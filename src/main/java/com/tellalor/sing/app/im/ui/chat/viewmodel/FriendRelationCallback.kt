/*
 * Turns the callback-style friend-relation query into a result for a suspended coroutine. Each
 * handler runs the base handling, then resumes the continuation: a response as Ret.Success, an
 * error as Ret.Failure with its code and message.
 */
package com.tellalor.sing.app.im.ui.chat.viewmodel

import app.log.Logger
import app.net.request.FriendExtCall
import com.renvovia.basic.Ret
import com.dalvenix.core.data.exception.DataException
import kotlin.Result
import kotlinx.coroutines.CancellableContinuation
import pb.nano.JmFriendExt

class FriendRelationCallback(
    req: JmFriendExt.JmGetFriendRelReq?,
    private val continuation: CancellableContinuation<Ret<JmFriendExt.JmGetFriendRelRes>>
) : FriendExtCall.GetFriendRelCall(req) {
    override fun onError(error: DataException, isFromCache: Boolean) {
        super.onError(error, isFromCache)
        // Errors resume with a successful Result holding Ret.Failure, so the waiting coroutine
        // gets a value instead of an exception; a null message becomes an empty string.
        continuation.resumeWith(
            Result.success(
                Ret.Failure(
                    error.errorCode,
                    error.message.orEmpty()
                )
            )
        )
        // Logged after resuming, under the FriendshipCtrl tag.
        Logger.infoFormatted(
            "FriendshipCtrl",
            "GetFriendRelFun error，%s",
            error.toString()
        )
    }

    override fun onResponse(response: JmFriendExt.JmGetFriendRelRes, isFromCache: Boolean) {
        super.onResponse(response, isFromCache)
        Logger.info("FriendshipCtrl", "GetFriendRelFun response")
        continuation.resumeWith(
            Result.success(
                Ret.Success(
                    response
                )
            )
        )
    }
}
