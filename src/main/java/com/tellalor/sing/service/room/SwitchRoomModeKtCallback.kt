/*
 * Adapts the callback-based room-mode switch request to coroutines. The suspended caller resumes
 * with Ret.Success holding the response, or with Ret.Failure holding the error code and the
 * message, which is empty when absent.
 */
package com.tellalor.sing.service.room

import com.renvovia.basic.Ret
import com.dalvenix.core.data.exception.DataException
import app.log.Logger
import app.net.request.RoomRequest2
import kotlinx.coroutines.CancellableContinuation
import pb.nano.JmRoomExt
import kotlin.coroutines.resume

class SwitchRoomModeKtCallback(
    req: JmRoomExt.SwitchRoomModeReq?,
    private val continuation: CancellableContinuation<Ret<JmRoomExt.SwitchRoomModeRes>>
) : RoomRequest2.SwitchRoomModeRequest(req) {

    override fun onError(error: DataException, fromCache: Boolean) {
        super.onError(error, fromCache)
        Logger.debug("JMRoomBasicMgr", "[SwitchRoomMode] onError:" + error)
        // Only one of the two handlers may resume, because a second resume of the same
        // continuation throws.
        continuation.resume(Ret.Failure(error.errorCode, error.message ?: ""))
    }

    override fun onResponse(response: JmRoomExt.SwitchRoomModeRes, fromCache: Boolean) {
        super.onResponse(response, fromCache)
        Logger.debug("JMRoomBasicMgr", "[SwitchRoomMode] onResponse")
        continuation.resume(Ret.Success(response))
    }
}
