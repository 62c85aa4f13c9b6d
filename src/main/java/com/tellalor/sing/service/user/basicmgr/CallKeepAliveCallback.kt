/*
 * Adapts the call ping-pong request to a coroutine. It resumes the waiting continuation with
 * Ret.Success for a response, or with Ret.Failure carrying the error code and message for an
 * error, and logs nothing on either path.
 */
package com.tellalor.sing.service.user.basicmgr

import app.net.request.CallSvcRequest
import com.renvovia.basic.Ret
import com.dalvenix.core.data.exception.DataException
import kotlinx.coroutines.CancellableContinuation
import pb.nano.JmCallsvcExt

class CallKeepAliveCallback(req: JmCallsvcExt.CallPingPongReq,
                         private val continuation: CancellableContinuation<Ret<JmCallsvcExt.CallPingPongRes>>
) : CallSvcRequest.CallPingPongRequest(req) {

    override fun onError(error: DataException, fromCache: Boolean) {
        super.onError(error, fromCache)
        // Failure is delivered as a value inside Result.success, so the caller never gets an
        // exception from this path.
        continuation.resumeWith(Result.success(Ret.Failure(error.errorCode, error.message ?: "")))
    }

    override fun onResponse(response: JmCallsvcExt.CallPingPongRes, fromCache: Boolean) {
        super.onResponse(response, fromCache)
        continuation.resumeWith(Result.success(Ret.Success(response)))
    }
}
