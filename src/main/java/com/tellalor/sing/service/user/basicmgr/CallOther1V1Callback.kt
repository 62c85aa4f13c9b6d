/*
 * Turns the callback-style call-service request for a 1V1 call into a suspending result. The class
 * is built around a waiting coroutine's continuation, and whichever handler fires resumes it with
 * a Ret. Each handler runs the superclass handler and logs before it resumes. A
 * CancellableContinuation may be resumed only once.
 */
package com.tellalor.sing.service.user.basicmgr

import app.log.Logger
import app.model2.MarkerTen
import app.net.request.CallSvcRequest
import com.renvovia.basic.Ret
import com.dalvenix.core.data.exception.DataException
import event.EventBus
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import pb.nano.JmCallsvcExt

class CallOther1V1Callback(
    req: JmCallsvcExt.CallOther1V1Req,
    private val continuation: CancellableContinuation<in Ret<JmCallsvcExt.CallOther1V1Res>>
) : CallSvcRequest.CallOther1V1Request(req) {
    override fun onError(error: DataException, fromCache: Boolean) {
        super.onError(error, fromCache)
        Logger.error(
            "ProfileManager",
            "CallOther1V1 onError, " + "error.errorCode=" + error.errorCode + ", error.message=" + error.message
        )
        // A null error message becomes an empty string, so the Failure always carries both the
        // error code and non-null text.
        continuation.resume(Ret.Failure(error.errorCode, error.message ?: ""))
    }

    override fun onResponse(response: JmCallsvcExt.CallOther1V1Res, fromCache: Boolean) {
        super.onResponse(response, fromCache)
        // The MarkerTen event is posted only on success, and it is posted before the suspended
        // caller is resumed.
        EventBus.post(MarkerTen())
        Logger.info("ProfileManager", "CallOther1V1 onResponse")
        continuation.resume(Ret.Success(response))
    }
}
