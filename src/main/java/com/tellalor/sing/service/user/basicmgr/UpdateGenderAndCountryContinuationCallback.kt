/*
 * Bridges the user-info update for gender and country to a suspended coroutine, so the caller gets
 * the result directly rather than through an event. Each callback runs the base handler, logs, and
 * then resumes the continuation once with a Ret.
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

class UpdateGenderAndCountryContinuationCallback(
    req: JmUserExt.UserInfoV2Req,
    val continuation: CancellableContinuation<Ret<JmUserExt.UserInfoV2Res>>
) :
    UserExtRequest.SetUserInfoV2Request(req) {
    override fun onError(error: DataException, fromCache: Boolean) {
        super.onError(error, fromCache)
        Logger.errorWithException(
            UserServiceConstants.userTag,
            "updateGenderAndCountry failed - %s",
            error
        )
        // The Failure takes the error code and the message, and a null message becomes an empty
        // string.
        continuation.resume(Ret.Failure(error.errorCode, error.message ?: ""))
    }

    override fun onResponse(response: JmUserExt.UserInfoV2Res, fromCache: Boolean) {
        super.onResponse(response, fromCache)
        Logger.info(UserServiceConstants.userTag, "updateGenderAndCountry success")
        // The Success wraps the raw UserInfoV2Res unchanged.
        continuation.resume(Ret.Success(response))
    }
}
