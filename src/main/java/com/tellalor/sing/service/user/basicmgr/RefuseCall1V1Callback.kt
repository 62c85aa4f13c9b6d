/*
 * Turns the callback-style request that refuses a 1V1 call into a suspending result. The
 * continuation passed in is resumed once, with either a Failure or a Success. Unlike the call
 * callback, this class logs nothing and posts no event.
 */
package com.tellalor.sing.service.user.basicmgr

import app.net.request.CallSvcRequest
import com.renvovia.basic.Ret
import com.dalvenix.core.data.exception.DataException
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import pb.nano.JmCallsvcExt

class RefuseCall1V1Callback(
    req: JmCallsvcExt.RefuseCall1V1Req,
    private val continuation: CancellableContinuation<in Ret<JmCallsvcExt.RefuseCall1V1Res>>
) : CallSvcRequest.RefuseCall1V1Request(req) {
    override fun onError(error: DataException, fromCache: Boolean) {
        super.onError(error, fromCache)
        // A null message becomes an empty string, and the error code is passed through unchanged.
        continuation.resume(Ret.Failure(error.errorCode, error.message ?: ""))
    }

    override fun onResponse(response: JmCallsvcExt.RefuseCall1V1Res, fromCache: Boolean) {
        super.onResponse(response, fromCache)
        continuation.resume(Ret.Success(response))
    }

}
