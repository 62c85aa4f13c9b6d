/*
 * Forwards the H5 game configuration reply to EventBus subscribers as the raw GetH5GameConfRes,
 * after base handling. An error is only logged at debug level and posts nothing, so no listener
 * hears of it.
 */
package com.tellalor.sing.service.room

import app.log.Logger
import app.net.request.IndexExtRequest
import com.dalvenix.core.data.exception.DataException
import event.EventBus
import pb.nano.GameExt.GetH5GameConfReq
import pb.nano.GameExt.GetH5GameConfRes

class GetH5GameConfCallback(req: GetH5GameConfReq) : IndexExtRequest.GetH5GameConfRequest(req) {
    override fun onError(error: DataException, fromCache: Boolean) {
        super.onError(error, fromCache)
        Logger.debug("JMRoomBasicMgr", "[GetH5GameConfFunc] onError:$error")
    }

    override fun onResponse(response: GetH5GameConfRes, fromCache: Boolean) {
        super.onResponse(response, fromCache)
        Logger.debug("JMRoomBasicMgr", "[GetH5GameConfFunc] onResponse")
        EventBus.post(response)
    }
}
