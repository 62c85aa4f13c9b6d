/*
 * Posts the raw RoomIconListRes on EventBus when the room icon list request succeeds, so
 * subscribers receive that response type directly; a failure is logged at error level and posts
 * nothing.
 */
package com.tellalor.sing.service.room

import app.log.Logger
import app.net.request.RoomRequest2
import com.dalvenix.core.data.exception.DataException
import event.EventBus
import pb.nano.JmRoomExt

class RoomIconListCallback(req: JmRoomExt.RoomIconListReq?) : RoomRequest2.RoomIconListRequest(req) {

  override fun onResponse(response: JmRoomExt.RoomIconListRes, fromCache: Boolean) {
    super.onResponse(response, fromCache)
    // Success is logged at warn level.
    Logger.warn("JMRoomBasicMgr", "[RoomIconList] 请求成功")
    EventBus.post(response)
  }

  override fun onError(error: DataException, fromCache: Boolean) {
    super.onError(error, fromCache)
    Logger.error("JMRoomBasicMgr", "[RoomIconList] onError:$error")
  }

}
