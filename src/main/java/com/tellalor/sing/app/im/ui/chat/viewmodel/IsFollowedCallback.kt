/*
 * Resumes a suspended friend-relation query with a Ret: Ret.Success wraps the response,
 * Ret.Failure carries the error code and message. It differs from the other relation callback only
 * in logging under the view model tag, before resuming, and in needing a non-null request.
 */
package com.tellalor.sing.app.im.ui.chat.viewmodel

import app.log.Logger
import app.net.request.FriendExtCall
import com.renvovia.basic.Ret
import com.dalvenix.core.data.exception.DataException
import kotlin.Result
import kotlinx.coroutines.CancellableContinuation
import pb.nano.JmFriendExt

class IsFollowedCallback(
    req: JmFriendExt.JmGetFriendRelReq,
    private val continuation: CancellableContinuation<Ret<JmFriendExt.JmGetFriendRelRes>>
) : FriendExtCall.GetFriendRelCall(req) {
    override fun onError(error: DataException, isFromCache: Boolean) {
        super.onError(error, isFromCache)
        Logger.infoFormatted(
            "ChatFragmentViewModel",
            "GetFriendRelFun error，%s",
            error.toString()
        )
        // The failure travels as a value inside Result.success, so the caller reads Ret.Failure
        // rather than catching; a null message becomes empty.
        continuation.resumeWith(
            Result.success(
                Ret.Failure(
                    error.errorCode, error.message.orEmpty()
                )
            )
        )
    }

    override fun onResponse(response: JmFriendExt.JmGetFriendRelRes, isFromCache: Boolean) {
        super.onResponse(response, isFromCache)
        Logger.info("ChatFragmentViewModel", "GetFriendRelFun response")
        continuation.resumeWith(
            Result.success(
                Ret.Success(
                    response
                )
            )
        )
    }
}
