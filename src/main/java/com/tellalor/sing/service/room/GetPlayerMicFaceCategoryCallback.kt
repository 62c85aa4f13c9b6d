/*
 * Posts the player's mic face category reply on the EventBus as the raw PlayerMicFaceCategoryRes
 * after base handling, and an error is only logged at debug level. The continuation variant of
 * this request returns failures to its caller instead.
 */
package com.tellalor.sing.service.room

import app.log.Logger
import request.JmRoomRequest
import com.dalvenix.core.data.exception.DataException
import event.EventBus
import pb.nano.JmRoomExt.PlayerMicFaceCategoryReq
import pb.nano.JmRoomExt.PlayerMicFaceCategoryRes

class GetPlayerMicFaceCategoryCallback(req: PlayerMicFaceCategoryReq) : JmRoomRequest.PlayerMicFaceCategoryRequest(req) {
    override fun onError(error: DataException, fromCache: Boolean) {
        super.onError(error, fromCache)
        Logger.debug("JMRoomBasicMgr", "[PlayerMicFaceCategoryFunc] onError:$error")
    }

    override fun onResponse(response: PlayerMicFaceCategoryRes, fromCache: Boolean) {
        super.onResponse(response, fromCache)
        Logger.debug("JMRoomBasicMgr", "[PlayerMicFaceCategoryFunc] onResponse")
        EventBus.post(response)
    }
}
