/*
 * Turns the callback-based room check-in list request into a suspending call. getPunchcardList
 * sends the current page, then suspends until the error or response callback resumes it with a
 * Ret. Nothing here advances page, so callers set it before each call.
 */
package com.tellalor.sing.room.model

import com.renvovia.basic.Ret
import com.dalvenix.core.data.exception.DataException
import com.tellalor.viewmodel.BaseViewModel
import kotlinx.coroutines.suspendCancellableCoroutine
import app.log.Logger
import pb.nano.JmRoomExt
import app.net.request.RoomRequest2
import kotlin.coroutines.resume

class PunchCardViewModel : BaseViewModel() {

    val TAG = "PunchCardViewModel"

    /**
     * Page number sent with each request; it starts at 1.
     */
    var page = 1;

    override fun onCreate() {

    }

    suspend fun getPunchcardList(): Ret<JmRoomExt.QueryRoomCheckinListRes> =
        suspendCancellableCoroutine { continuation ->
            val req = JmRoomExt.QueryRoomCheckinListReq()
            req.page = page
            object : RoomRequest2.QueryRoomCheckinListRequest(req) {
                override fun onError(error: DataException, flag: Boolean) {
                    super.onError(error, flag)
                    Logger.error(TAG, "--[getPunchcardList] onError:$error")
                    // Failures come back as a Ret.Failure value rather than an exception, and a
                    // null message becomes empty.
                    continuation.resume(
                        Ret.Failure(error.errorCode, error.message ?: "")
                    )
                }

                override fun onResponse(response: JmRoomExt.QueryRoomCheckinListRes, flag: Boolean) {
                    super.onResponse(response, flag)
                    Logger.debug(TAG, "-[getPunchcardList] onResponse:$response")
                    continuation.resume(Ret.Success(response))
                }
            }.execute()
        }

}
