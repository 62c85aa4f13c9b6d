package com.tellalor.sing.service.room

import app.init.AppEnv
import app.model2.ToastEvent
import app.net.request.RoomRequest2
import com.dalvenix.core.data.exception.DataException
import com.dalvenix.core.ui.Prompt
import com.dravivo.common.R
import event.EventBus
import pb.nano.JmRoomExt

/**
 * 房间麦位显示魅力状态请求回调
 */
class SetRoomChairCharmStatusCallback(req: JmRoomExt.JmSetRoomChairCharmReq?) : RoomRequest2.SetRoomChairCharmRequest(req) {

  override fun onError(error: DataException, fromCache: Boolean) {
    super.onError(error, fromCache)
    // The server message is posted as a ToastEvent.
    EventBus.post(ToastEvent( error.message))
  }

  override fun onResponse(response: JmRoomExt.JmSetRoomChairCharmRes, fromCache: Boolean) {
    super.onResponse(response, fromCache)
    // On success a fixed localized message is passed to Prompt.showDefault; the response content is not used.
    Prompt.showDefault(AppEnv.getString(R.string.personal_modify_success))
  }

}
