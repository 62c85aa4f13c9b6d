/*
 * Reports the outcome of a chair indicator set request to listeners. Both paths run base handling,
 * log, and then post a ChairIndicatorSetEvent carrying a success flag and the operateType given by
 * the caller.
 */
package com.tellalor.sing.service.room

import app.log.Logger
import request.JmRoomRequest
import com.dalvenix.core.data.exception.DataException
import com.tellalor.sing.service.room.basicmgr.ChairIndicatorSetEvent
import event.EventBus
import pb.nano.JmRoomExt.ChairIndicatorSetReq
import pb.nano.JmRoomExt.ChairIndicatorSetRes

/**
 * operateType is not sent anywhere here. It is only echoed back in the event so a listener can
 * tell which operation the result belongs to.
 */
class ChairIndicatorSetCallback(req: ChairIndicatorSetReq, val operateType :Int) : JmRoomRequest.ChairIndicatorSetRequest(req) {
   override fun onError(error: DataException, fromCache: Boolean) {
        super.onError(error, fromCache)
        Logger.error("JMRoomBasicMgr", "WOOHOO_SCORE_COUNTER---[ChairIndicatorSet] onError:$error")
        // Failure still posts an event, with false, so a listener waiting on this operation hears
        // back on both paths.
        EventBus.post(ChairIndicatorSetEvent(false,operateType))
    }

    override fun onResponse(response: ChairIndicatorSetRes, fromCache: Boolean) {
        super.onResponse(response, fromCache)
        Logger.debug("JMRoomBasicMgr", "WOOHOO_SCORE_COUNTER---[ChairIndicatorSet] onResponse")
       EventBus.post(ChairIndicatorSetEvent(true,operateType))
    }
}
