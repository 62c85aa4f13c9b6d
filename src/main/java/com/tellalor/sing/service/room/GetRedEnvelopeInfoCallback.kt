/*
 * Handles the red envelope info reply: on success it wraps the response together with the
 * isFirstEnter flag in a RedEnvelopeResult and posts it on EventBus, while a failure is only
 * logged and posts nothing.
 */
package com.tellalor.sing.service.room

import app.log.Logger
import app.net.request.RoomRequest2
import com.dalvenix.core.data.exception.DataException
import com.tellalor.sing.service.room.basicmgr.RedEnvelopeResult
import event.EventBus
import pb.nano.RedEnvelopeExt

/**
 * isFirstEnter is not read here; it is only carried through to the posted result for subscribers.
 */
class GetRedEnvelopeInfoCallback(req: RedEnvelopeExt.GetRedEnvelopeInfoReq?, private val isFirstEnter: Boolean) : RoomRequest2.GetRedEnvelopeInfoRequest(req) {

    override fun onResponse(response: RedEnvelopeExt.GetRedEnvelopeInfoRes, fromCache: Boolean) {
        super.onResponse(response, fromCache)
        Logger.debug("JMRoomBasicMgr", "WOOHOO_SCORE_COUNTER---[GetRedEnvelopeInfo] onResponse")
        EventBus.post(RedEnvelopeResult(response, isFirstEnter))
    }

    override fun onError(error: DataException, fromCache: Boolean) {
        super.onError(error, fromCache)
        Logger.debug("JMRoomBasicMgr", "WOOHOO_SCORE_COUNTER---[GetRedEnvelopeInfo] onError:$error")
    }
}
