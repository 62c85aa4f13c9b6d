package com.tellalor.sing.service.room

import app.log.Logger
import app.net.request.RoomRequest2
import com.dalvenix.core.data.exception.DataException
import com.dalvenix.core.ui.Prompt
import com.tellalor.sing.service.room.basicmgr.RoomAdminInfoHolder
import event.EventBus
import pb.nano.JmRoomExt

/**
 * <pre>
 *     desc   :请求房间管理信息
 * </pre>
 */
class RoomAdminInformationCallback(req: JmRoomExt.JmRoomAdminInformationReq?) : RoomRequest2.RoomAdminInformationRequest(req) {

  /**
   * On failure the code and message are logged and the message goes to Prompt.showDefault; no
   * RoomAdminInfoHolder is posted.
   */
  override fun onError(error: DataException, fromCache: Boolean) {
    super.onError(error, fromCache)
    Logger.infoFormatted("JMRoomBasicMgr", "getRoomAdminInformation fail code: %d, msg: %s", error.errorCode, error.message)
    Prompt.showDefault(error.message)
  }

  override fun onResponse(response: JmRoomExt.JmRoomAdminInformationRes, fromCache: Boolean) {
    super.onResponse(response, fromCache)
    Logger.info("JMRoomBasicMgr", "getRoomAdminInformation success ")
    // The response is wrapped in RoomAdminInfoHolder, so listeners subscribe to that type.
    EventBus.post(RoomAdminInfoHolder(response))
  }

}
