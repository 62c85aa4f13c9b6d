/*
 * Adapts the operator-by-ability request to a coroutine. Each callback resumes the waiting
 * continuation with Ret.Success holding the response or Ret.Failure holding the error code and
 * message.
 */
package com.tellalor.sing.service.user.basicmgr

import app.net.request.UserExtRequest
import com.renvovia.basic.Ret
import com.dalvenix.core.data.exception.DataException
import kotlinx.coroutines.CancellableContinuation
import pb.nano.JmUserExt

class AdminSubmitCallback(req: JmUserExt.OperatorByAbilityReq,
                         private val continuation: CancellableContinuation<Ret<JmUserExt.OperatorByAbilityRes>>
) : UserExtRequest.OperatorByAbilityRequest(req) {

    override fun onError(error: DataException, fromCache: Boolean) {
        super.onError(error, fromCache)
        // A null error message is replaced by an empty string before wrapping.
        continuation.resumeWith(Result.success(Ret.Failure(error.errorCode, error.message ?: "")))
    }

    override fun onResponse(response: JmUserExt.OperatorByAbilityRes, fromCache: Boolean) {
        super.onResponse(response, fromCache)
        continuation.resumeWith(Result.success(Ret.Success(response)))
    }
}
