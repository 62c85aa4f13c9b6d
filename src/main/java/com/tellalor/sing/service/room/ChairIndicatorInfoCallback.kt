/*
 * Turns the chair indicator info reply into an event. On success the raw response object is posted
 * on the EventBus for subscribers of that type; on failure the error is only logged.
 */
package com.tellalor.sing.service.room

import app.log.Logger
import request.JmRoomRequest
import com.dalvenix.core.data.exception.DataException
import event.EventBus
import pb.nano.JmRoomExt.ChairIndicatorInfoReq
import pb.nano.JmRoomExt.ChairIndicatorInfoRes

class ChairIndicatorInfoCallback(req: ChairIndicatorInfoReq) : JmRoomRequest.ChairIndicatorInfoRequest(req) {
    override fun onError(error: DataException, fromCache: Boolean) {
        super.onError(error, fromCache)
        Logger.error("JMRoomBasicMgr", "WOOHOO_SCORE_COUNTER---[ChairIndicatorInfo] onError:$error")
    }

    override fun onResponse(response: ChairIndicatorInfoRes, fromCache: Boolean) {
        super.onResponse(response, fromCache)
        Logger.debug("JMRoomBasicMgr", "WOOHOO_SCORE_COUNTER---[ChairIndicatorInfo] onResponse")
        // Subscribers receive ChairIndicatorInfoRes itself. An error posts nothing, so listeners
        // cannot learn from an event that the request ended.
        EventBus.post(response)
    }
}
