/*
 * Completes an over PP task request with logging only: failures are logged at error level with the
 * exception and success at debug level, and neither outcome posts an event or hands data to a
 * caller.
 */
package com.tellalor.sing.service.room

import app.log.Logger
import app.net.request.RoomRequest2
import com.dalvenix.core.data.exception.DataException
import pb.nano.JmRoomExt

class OverAuctionTaskCallback(req: JmRoomExt.OverPPTaskReq?) : RoomRequest2.OverPPTaskRequest(req) {

    override fun onError(error: DataException, fromCache: Boolean) {
        super.onError(error, fromCache)
        Logger.error("JMRoomBasicMgr", "[OverPPTaskFun] onError:$error")
    }

    override fun onResponse(response: JmRoomExt.OverPPTaskRes, fromCache: Boolean) {
        super.onResponse(response, fromCache)
        Logger.debug("JMRoomBasicMgr", "[OverPPTaskFun] 成功, onResponse")
    }
}
