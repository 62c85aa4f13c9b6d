/*
 * Requests indicator configuration and, on success, posts an IntArrayPair built from the
 * response's validTimes and pkTimes on the EventBus. Failures are only logged, so subscribers get
 * no event for them.
 */
package com.tellalor.sing.service.room

import app.log.Logger
import request.JmRoomRequest
import com.dalvenix.core.data.exception.DataException
import com.tellalor.sing.service.room.basicmgr.IntArrayPair
import event.EventBus
import pb.nano.JmRoomExt.GetIndicatorCfgReq
import pb.nano.JmRoomExt.GetIndicatorCfgRes

class GetIndicatorCfgCallback(req: GetIndicatorCfgReq) : JmRoomRequest.GetIndicatorCfgRequest(req) {
   override fun onError(error: DataException, fromCache: Boolean) {
        super.onError(error, fromCache)
        Logger.error("JMRoomBasicMgr", "WOOHOO_SCORE_COUNTER---[GetIndicatorCfg] onError:$error")
    }

    override fun onResponse(response: GetIndicatorCfgRes, fromCache: Boolean) {
        super.onResponse(response, fromCache)
        Logger.debug("JMRoomBasicMgr", "WOOHOO_SCORE_COUNTER---[GetIndicatorCfg] onResponse")
      // Readers of IntArrayPair depend on this order: validTimes comes first, pkTimes second.
      EventBus.post(IntArrayPair( response.validTimes,response.pkTimes))
    }
}
