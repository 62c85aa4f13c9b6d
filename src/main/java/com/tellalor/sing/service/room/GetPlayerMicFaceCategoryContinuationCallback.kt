/*
 * Suspending form of the mic face category request. The awaiting coroutine resumes with
 * Ret.Success holding the response or Ret.Failure holding the error code and message, where a null
 * message becomes empty text.
 */
package com.tellalor.sing.service.room

import app.log.Logger
import request.JmRoomRequest
import com.renvovia.basic.Ret
import com.dalvenix.core.data.exception.DataException
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import pb.nano.JmRoomExt.PlayerMicFaceCategoryReq
import pb.nano.JmRoomExt.PlayerMicFaceCategoryRes

/**
 * Each handler resumes the continuation once, so the request must produce a single callback; a
 * second resume would throw.
 */
class GetPlayerMicFaceCategoryContinuationCallback(req: PlayerMicFaceCategoryReq, private val continuation: CancellableContinuation<Ret<PlayerMicFaceCategoryRes>>) : JmRoomRequest.PlayerMicFaceCategoryRequest(req) {
    override fun onError(error: DataException, fromCache: Boolean) {
        super.onError(error, fromCache)
        Logger.debug("JMRoomBasicMgr", "[PlayerMicFaceCategoryFunc] onError:$error")
        continuation.resume(Ret.Failure(error.errorCode, error.message.orEmpty()))
    }

    override fun onResponse(response: PlayerMicFaceCategoryRes, fromCache: Boolean) {
        super.onResponse(response, fromCache)
        Logger.debug("JMRoomBasicMgr", "[PlayerMicFaceCategoryFunc] onResponse")
        continuation.resume(Ret.Success(response))
    }
}
