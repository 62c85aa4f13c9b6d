/*
 * Bridges the delete-video request into a suspended coroutine by turning the server outcome into a
 * Ret value. Each callback logs first and then resumes the continuation exactly once. This matters
 * because kotlinx throws if a continuation is resumed a second time.
 */
package com.tellalor.sing.service.user.basicmgr

import app.account.UserServiceConstants.userTag
import app.log.Logger.info
import app.log.Logger.infoFormatted
import app.net.request.UserExtRequest
import com.renvovia.basic.Ret
import com.dalvenix.core.data.exception.DataException
import kotlinx.coroutines.CancellableContinuation
import pb.nano.JmUserExt
import kotlin.coroutines.resume

/**
 * 用于删除视频的请求回调，内部不做过多处理，只是把回调抛给上层
 */
class DeleteVideoCallback(req: JmUserExt.DelMyVideoReq, val continuation: CancellableContinuation<Ret<JmUserExt.DelMyVideoRes>>)
    : UserExtRequest.DelMyVideoRequest(req) {

    override fun onError(error: DataException, fromCache: Boolean) {
        super.onError(error, fromCache)
        infoFormatted(userTag, "DeleteVideo failed - %s", error.message)
        // Failure keeps the server error code, and a null message is passed on as an empty string.
        continuation.resume(Ret.Failure(error.errorCode,error.message?:""))
    }

    override fun onResponse(response: JmUserExt.DelMyVideoRes, fromCache: Boolean) {
        super.onResponse(response, fromCache)
        info(userTag, "DeleteVideo success")

        // Success hands the raw response to the coroutine unchanged, with no checks on its
        // content.
        continuation.resume(Ret.Success(response))
    }
}
