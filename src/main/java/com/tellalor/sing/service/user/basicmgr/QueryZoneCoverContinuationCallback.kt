/*
 * Runs the same type image-list query but hands the result to a suspended coroutine instead of
 * posting an event. Each callback logs first and then resumes the given continuation once with a
 * Ret: a Failure with the error code and message, or a Success that wraps the raw response.
 */
package com.tellalor.sing.service.user.basicmgr

import app.account.UserServiceConstants
import app.log.Logger
import app.net.request.UserExtRequest
import com.renvovia.basic.Ret
import com.dalvenix.core.data.exception.DataException
import kotlinx.coroutines.CancellableContinuation
import pb.nano.JmUserExt
import kotlin.coroutines.resume

class QueryZoneCoverContinuationCallback(
    req: JmUserExt.JmTypeImageListReq,
    val continuation: CancellableContinuation<Ret<JmUserExt.JmTypeImageListRes>>
) : UserExtRequest.TypeImageListRequest(req) {

    override fun onError(error: DataException, fromCache: Boolean) {
        super.onError(error, fromCache)
        Logger.errorFormatted(
            UserServiceConstants.userTag,
            "requestQueryZoneCover error : %d - %s",
            error.errorCode,
            error.message
        )
        // A null message becomes an empty string, so the Failure always carries text.
        continuation.resume(Ret.Failure(error.errorCode, error.message ?: ""))
    }

    override fun onResponse(response: JmUserExt.JmTypeImageListRes, fromCache: Boolean) {
        super.onResponse(response, fromCache)
        Logger.debug(UserServiceConstants.userTag, "requestQueryZoneCover success->$response")
        // The whole response is passed on unchanged, and the caller picks out the type and
        // pictures.
        continuation.resume(Ret.Success(response))
    }
}
