/*
 * Lets a coroutine await the start PK request: after logging, the suspended caller's
 * CancellableContinuation is resumed with Ret.Success holding the response or Ret.Failure holding
 * the error code and message.
 */
package com.tellalor.sing.service.room

import app.log.Logger
import app.net.request.RoomRequest2
import com.renvovia.basic.Ret
import com.dalvenix.core.data.exception.DataException
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume
import pb.nano.JmRoomExt

/**
 * A continuation may be resumed only once, so each instance expects exactly one of onError or
 * onResponse.
 */
class RoomStartPKCallback(req: JmRoomExt.RoomStartPKReq?, private val continuation: CancellableContinuation<in Ret<JmRoomExt.RoomStartPKRes>>)
    : RoomRequest2.RoomStartPKRequest(req) {

    override fun onError(error: DataException, fromCache: Boolean) {
        super.onError(error, fromCache)
        Logger.error("JMRoomBasicMgr", "[RoomStartPKFun] onError:$error")
        // A null message is passed on as an empty string.
        continuation.resume(Ret.Failure(error.errorCode, error.message?:""))
    }

    override fun onResponse(response: JmRoomExt.RoomStartPKRes, fromCache: Boolean) {
        super.onResponse(response, fromCache)
        Logger.debug("JMRoomBasicMgr", "[RoomStartPKFun] 成功, onResponse")
        continuation.resume(Ret.Success(response))
    }
}
