/*
 * Adapts the end-call request to a coroutine. The error path resumes with Ret.Failure carrying the
 * code and message and logs a warning. The success path resumes with Ret.Success holding the
 * response and logs nothing.
 */
package com.tellalor.sing.service.user.basicmgr

import app.log.Logger
import app.net.request.CallSvcRequest
import com.renvovia.basic.Ret
import com.dalvenix.core.data.exception.DataException
import kotlinx.coroutines.CancellableContinuation
import pb.nano.JmCallsvcExt

class CallEndCallback(req: JmCallsvcExt.OverThisCall1V1Req,
                         private val continuation: CancellableContinuation<Ret<JmCallsvcExt.OverThisCall1V1Res>>
) : CallSvcRequest.OverThisCall1V1Request(req) {

    override fun onError(error: DataException, fromCache: Boolean) {
        super.onError(error, fromCache)
        // The continuation is resumed before the warning is logged. A null message becomes an
        // empty string.
        continuation.resumeWith(Result.success(Ret.Failure(error.errorCode, error.message ?: "")))
        Logger.warnMessage("WOOHOO_VIDEO_CALL---OverThisCall结束视频通话接口调用失败:${error.message ?: ""}")
    }

    override fun onResponse(response: JmCallsvcExt.OverThisCall1V1Res, fromCache: Boolean) {
        super.onResponse(response, fromCache)
        continuation.resumeWith(Result.success(Ret.Success(response)))
    }
}
