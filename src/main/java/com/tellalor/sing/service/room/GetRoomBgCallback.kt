/*
 * Receives the room background reply and posts the raw GetRoomBgRes on EventBus, so subscribers
 * listen for that response type itself rather than a wrapper event; errors are only logged at
 * debug level and post nothing.
 */
package com.tellalor.sing.service.room

import app.log.Logger
import app.net.request.RoomRequest2
import com.dalvenix.core.data.exception.DataException
import event.EventBus
import pb.nano.JmRoomExt

class GetRoomBgCallback(req: JmRoomExt.GetRoomBgReq) : RoomRequest2.GetRoomBgRequest(req) {
  override fun onError(error: DataException, fromCache: Boolean) {
    super.onError(error, fromCache)
    Logger.debug("JMRoomBasicMgr", "[GetRoomBgFunc] onError:$error")
  }

  override fun onResponse(response: JmRoomExt.GetRoomBgRes, fromCache: Boolean) {
    super.onResponse(response, fromCache)
    Logger.debug("JMRoomBasicMgr", "[GetRoomBgFunc] onResponse")
    EventBus.post(response)
  }
}
