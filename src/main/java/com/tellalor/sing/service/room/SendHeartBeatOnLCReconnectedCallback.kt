/*
 * Extends the room background request and handles it the way GetRoomBgCallback does: the
 * GetRoomBgRes is posted raw on EventBus and errors are only logged, so subscribers cannot tell
 * which of the two sent it.
 */
package com.tellalor.sing.service.room

import app.log.Logger
import app.net.request.RoomRequest2
import com.dalvenix.core.data.exception.DataException
import event.EventBus
import pb.nano.JmRoomExt

class SendHeartBeatOnLCReconnectedCallback(req: JmRoomExt.GetRoomBgReq) : RoomRequest2.GetRoomBgRequest(req) {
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
