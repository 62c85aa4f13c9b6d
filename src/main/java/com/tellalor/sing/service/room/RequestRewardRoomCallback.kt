/*
 * Handles the request for the next reward room: success posts a NextRewardRoomEvent carrying the
 * returned roomId and failure posts a ToastEvent with the server message, so both outcomes reach
 * listeners through EventBus.
 */
package com.tellalor.sing.service.room

import app.log.Logger
import app.model2.ToastEvent
import app.net.request.RoomRequest2
import com.dalvenix.core.data.exception.DataException
import com.tellalor.sing.service.room.basicmgr.NextRewardRoomEvent
import event.EventBus
import pb.nano.JmRoomExt

class RequestRewardRoomCallback(req: JmRoomExt.JmNextRewardRoomReq?) : RoomRequest2.NextRewardRoomRequest(req) {

  override fun onError(error: DataException, fromCache: Boolean) {
    super.onError(error, fromCache)
    Logger.infoFormatted("JMRoomBasicMgr", "requestRewardRoom fail code: %d, msg: %s", error.errorCode, error.message)
    EventBus.post(ToastEvent(error.message))
  }

  override fun onResponse(response: JmRoomExt.JmNextRewardRoomRes, fromCache: Boolean) {
    super.onResponse(response, fromCache)
    // The %d placeholder formats roomId as an integer.
    Logger.infoFormatted("JMRoomBasicMgr", "requestRewardRoom success and roomId = %d", response.roomId)
    EventBus.post(NextRewardRoomEvent(response.roomId))
  }
}
