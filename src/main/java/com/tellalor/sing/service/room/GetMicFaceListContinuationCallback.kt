/*
 * Resumes a suspended coroutine with the mic face list result. Ret.Success wraps the
 * MicFaceListRes; Ret.Failure carries the error code and a message that is empty when the error
 * has none. The base handler runs first on both paths.
 */
package com.tellalor.sing.service.room

import app.log.Logger
import request.JmRoomRequest
import com.renvovia.basic.Ret
import com.dalvenix.core.data.exception.DataException
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import pb.nano.JmRoomExt.MicFaceListReq
import pb.nano.JmRoomExt.MicFaceListRes

class GetMicFaceListContinuationCallback(req: MicFaceListReq, private val continuation: CancellableContinuation<Ret<MicFaceListRes>>) : JmRoomRequest.MicFaceListRequest(req) {
    override fun onError(error: DataException, fromCache: Boolean) {
        super.onError(error, fromCache)
        Logger.debug("JMRoomBasicMgr", "[MicFaceListFunc] onError:$error")
        // Errors are returned rather than thrown, so the caller branches on the Ret type.
        continuation.resume(Ret.Failure(error.errorCode, error.message.orEmpty()))
    }

    override fun onResponse(response: MicFaceListRes, fromCache: Boolean) {
        super.onResponse(response, fromCache)
        Logger.debug("JMRoomBasicMgr", "[MicFaceListFunc] onResponse")
        continuation.resume(Ret.Success(response))
    }
}
