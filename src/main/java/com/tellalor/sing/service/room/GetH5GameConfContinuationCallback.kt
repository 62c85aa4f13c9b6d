/*
 * Bridges the H5 game config request to a coroutine. After base handling and a debug log, the
 * suspended caller resumes with Ret.Success holding the response or Ret.Failure holding the error
 * code and message.
 */
package com.tellalor.sing.service.room

import app.log.Logger
import app.net.request.IndexExtRequest
import com.renvovia.basic.Ret
import com.dalvenix.core.data.exception.DataException
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import pb.nano.GameExt.GetH5GameConfReq
import pb.nano.GameExt.GetH5GameConfRes

class GetH5GameConfContinuationCallback(req: GetH5GameConfReq, private val continuation: CancellableContinuation<Ret<GetH5GameConfRes>>) : IndexExtRequest.GetH5GameConfRequest(req) {
    override fun onError(error: DataException, fromCache: Boolean) {
        super.onError(error, fromCache)
        Logger.debug("JMRoomBasicMgr", "[GetH5GameConfFunc] onError:$error")
        // orEmpty turns a null message into an empty string. Resuming a CancellableContinuation a
        // second time throws, so each request must deliver only one callback.
        continuation.resume(Ret.Failure(error.errorCode, error.message.orEmpty()))
    }

    override fun onResponse(response: GetH5GameConfRes, fromCache: Boolean) {
        super.onResponse(response, fromCache)
        Logger.debug("JMRoomBasicMgr", "[GetH5GameConfFunc] onResponse")
        continuation.resume(Ret.Success(response))
    }
}
