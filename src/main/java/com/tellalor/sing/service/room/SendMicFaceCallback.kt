/*
 * Handles the reply to sending a mic face with logging only: both error and success are written at
 * debug level, and nothing is posted, shown or returned, so callers get no signal of the outcome.
 */
package com.tellalor.sing.service.room

import app.log.Logger
import app.net.request.RoomRequest2
import com.dalvenix.core.data.exception.DataException
import pb.nano.JmRoomExt

class SendMicFaceCallback(req: JmRoomExt.SendMicFaceReq?) : RoomRequest2.SendMicFaceRequest(req) {

    override fun onError(error: DataException, fromCache: Boolean) {
        super.onError(error, fromCache)
        Logger.debug("JMRoomBasicMgr", "[SendMicFaceFunc] onError:$error")
    }

    override fun onResponse(response: JmRoomExt.SendMicFaceRes, fromCache: Boolean) {
        super.onResponse(response, fromCache)
        Logger.debug("JMRoomBasicMgr", "[SendMicFaceFunc] onResponse")
    }

}
