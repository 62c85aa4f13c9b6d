/*
 * Lets a coroutine await the room background request: the caller suspends on the given
 * CancellableContinuation, and each outcome resumes it with a Ret, Success holding the response or
 * Failure holding the error code and message.
 */
package com.tellalor.sing.service.room

import app.log.Logger
import app.net.request.RoomRequest2
import com.renvovia.basic.Ret
import com.dalvenix.core.data.exception.DataException
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume
import pb.nano.JmRoomExt

class GetRoomBgContinuationCallback(req: JmRoomExt.GetRoomBgReq,
                                    private val continuation: CancellableContinuation<in Ret<JmRoomExt.GetRoomBgRes>>)
  : RoomRequest2.GetRoomBgRequest(req) {

  override fun onError(error: DataException, fromCache: Boolean) {
    super.onError(error, fromCache)
    Logger.debug("JMRoomBasicMgr", "[GetRoomBgFunc] onError:$error")
    // A null error message becomes an empty string, so Failure always gets text.
    continuation.resume(Ret.Failure(error.errorCode, error.message?:""))
  }

  override fun onResponse(response: JmRoomExt.GetRoomBgRes, fromCache: Boolean) {
    super.onResponse(response, fromCache)
    Logger.debug("JMRoomBasicMgr", "[GetRoomBgFunc] onResponse")
    // A continuation may be resumed only once, so each instance expects exactly one callback.
    continuation.resume(Ret.Success(response))
  }
}
