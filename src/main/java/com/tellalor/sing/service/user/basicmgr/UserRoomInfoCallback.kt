/*
 * Turns the self room info request into a Ret value for a waiting coroutine. Errors log the
 * exception and resume with Ret.Failure, while responses log the payload and resume with
 * Ret.Success. Each path resumes exactly once, because kotlinx rejects a second resume with an
 * exception.
 */
package com.tellalor.sing.service.user.basicmgr

import app.account.UserServiceConstants.userTag
import app.log.Logger.info
import app.net.request.UserExtRequest
import com.renvovia.basic.Ret
import com.dalvenix.core.data.exception.DataException
import kotlinx.coroutines.CancellableContinuation
import pb.nano.JmUserExt
import kotlin.coroutines.resume

class UserRoomInfoCallback(req: JmUserExt.GetSelfRoomInfoReq, val continuation: CancellableContinuation<Ret<JmUserExt.GetSelfRoomInfoRes>>): UserExtRequest.GetSelfRoomInfoRequest(req) {

    override fun onError(error: DataException, fromCache: Boolean) {
        super.onError(error, fromCache)
        info(userTag, "[GetSelfRoomInfo] onError:$error")
        // Keeps the error code from the exception and substitutes an empty string when the message
        // is null.
        continuation.resume(Ret.Failure(error.errorCode, error.message?:""))
    }

    override fun onResponse(response: JmUserExt.GetSelfRoomInfoRes, fromCache: Boolean) {
        super.onResponse(response, fromCache)
        info(userTag, "[GetSelfRoomInfo] onResponse:$response")
        // The response object is delivered unchanged to the suspended caller.
        continuation.resume(Ret.Success(response))
    }
}
