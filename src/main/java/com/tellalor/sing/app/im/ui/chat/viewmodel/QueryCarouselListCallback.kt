/*
 * Adapts the carousel-list query to a coroutine: after base handling, each handler logs and
 * resumes the continuation, with Ret.Success wrapping the response or Ret.Failure holding the
 * error code and message.
 */
package com.tellalor.sing.app.im.ui.chat.viewmodel

import app.log.Logger
import app.net.request.FriendExtCall
import com.renvovia.basic.Ret
import com.dalvenix.core.data.exception.DataException
import kotlin.Result
import kotlinx.coroutines.CancellableContinuation
import pb.nano.JmFriendExt

class QueryCarouselListCallback(
    req: JmFriendExt.QueryCarouselListReq,
    private val continuation: CancellableContinuation<Ret<JmFriendExt.QueryCarouselListRes>>
) : FriendExtCall.QueryCarouselListCall(req) {
    override fun onError(error: DataException, isFromCache: Boolean) {
        super.onError(error, isFromCache)
        Logger.error(
            "ChatFragmentViewModel",
            "QueryCarouselListFun---onError:message=${error.message}, errorCode=${error.errorCode}"
        )
        // Failure is delivered as Ret.Failure inside Result.success, so the suspended caller gets
        // a value instead of an exception; a null message becomes an empty string.
        continuation.resumeWith(
            Result.success(
                Ret.Failure(
                    error.errorCode, error.message.orEmpty()
                )
            )
        )
    }

    override fun onResponse(response: JmFriendExt.QueryCarouselListRes, isFromCache: Boolean) {
        super.onResponse(response, isFromCache)
        // The full response is written into the debug log.
        Logger.debug("ChatFragmentViewModel", "QueryCarouselListFun---onResponse:$response")
        continuation.resumeWith(
            Result.success(
                Ret.Success(
                    response
                )
            )
        )
    }
}
