/*
 * Adapts the call-setting request to a coroutine. The waiting continuation gets Ret.Success with
 * the response or Ret.Failure with the error code and message, and each outcome is then logged; on
 * success, the full response is also written at debug level.
 */
package com.tellalor.sing.service.user.basicmgr

import app.log.Logger
import app.net.request.CallSvcRequest
import com.renvovia.basic.Ret
import com.dalvenix.core.data.exception.DataException
import kotlinx.coroutines.CancellableContinuation
import pb.nano.JmCallsvcExt

class CallSettingCallback(req: JmCallsvcExt.CallSetting1V1Req,
                         private val continuation: CancellableContinuation<Ret<JmCallsvcExt.CallSetting1V1Res>>
) : CallSvcRequest.CallSetting1V1Request(req) {

    override fun onError(error: DataException, fromCache: Boolean) {
        super.onError(error, fromCache)
        // The empty-string fallback applies only to the Ret value; the log line below prints the
        // raw message, which may be null.
        continuation.resumeWith(Result.success(Ret.Failure(error.errorCode, error.message ?: "")))
        Logger.errorMessage("CallSetting 获取视频通话配置失败, errorCode=${error.errorCode}, errorMessage=${error.message}")

    }

    override fun onResponse(response: JmCallsvcExt.CallSetting1V1Res, fromCache: Boolean) {
        super.onResponse(response, fromCache)
        // Resumed before logging, so the debug dump of the response runs after the caller has
        // already been handed it.
        continuation.resumeWith(Result.success(Ret.Success(response)))
        Logger.infoMessage("CallSetting 获取视频通话配置成功")
        Logger.debug("ProfileManager", "CallSetting1V1 onResponse:${response}")
    }
}
