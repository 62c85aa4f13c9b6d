/*
 * Bridges the callback-style accept-call request into a suspended coroutine. Whichever of onError
 * or onResponse fires resumes the continuation with a Ret value, so the caller sees failure as
 * data rather than as a thrown exception.
 */
package com.tellalor.sing.service.user.basicmgr

import app.log.Logger
import app.net.request.CallSvcRequest
import com.renvovia.basic.Ret
import com.dalvenix.core.data.exception.DataException
import kotlinx.coroutines.CancellableContinuation
import pb.nano.JmCallsvcExt

class AcceptCallCallback(req: JmCallsvcExt.AcceptCall1V1Req,
                         private val continuation: CancellableContinuation<Ret<JmCallsvcExt.AcceptCall1V1Res>>
) : CallSvcRequest.AcceptCall1V1Request(req) {

    override fun onError(error: DataException, fromCache: Boolean) {
        super.onError(error, fromCache)
        // Failure is wrapped in Result.success, so the awaiting coroutine receives Ret.Failure. A
        // null message becomes an empty string.
        continuation.resumeWith(Result.success(Ret.Failure(error.errorCode, error.message ?: "")))
        Logger.warnMessage("WOOHOO_VIDEO_CALL---AcceptCall接受视频通话接口调用失败:${error.message ?: ""}")
    }

    override fun onResponse(response: JmCallsvcExt.AcceptCall1V1Res, fromCache: Boolean) {
        super.onResponse(response, fromCache)
        Logger.infoMessage("WOOHOO_VIDEO_CALL---AcceptCall接受视频通话接口调用成功")
        continuation.resumeWith(Result.success(Ret.Success(response)))
    }
}
