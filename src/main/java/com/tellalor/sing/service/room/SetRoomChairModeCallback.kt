/*
 * Wraps the set-room-mode request so the user sees its outcome: once the base handler has run, an
 * error posts a ToastEvent with the error message and a response shows the shared modify-success
 * prompt.
 */
package com.tellalor.sing.service.room

import com.dalvenix.core.data.exception.DataException
import com.dalvenix.core.ui.Prompt
import com.dravivo.common.R
import app.init.AppEnv
import app.model2.ToastEvent
import app.net.request.RoomRequest2
import event.EventBus
import pb.nano.JmRoomExt

class SetRoomChairModeCallback(req: JmRoomExt.JmSetRoomModeReq?) :
    RoomRequest2.SetRoomModeRequest(req) {

    override fun onError(error: DataException, fromCache: Boolean) {
        super.onError(error, fromCache)
        EventBus.post(ToastEvent(error.message))
    }

    override fun onResponse(response: JmRoomExt.JmSetRoomModeRes, fromCache: Boolean) {
        super.onResponse(response, fromCache)
        Prompt.showDefault(AppEnv.getString(R.string.personal_modify_success))
    }
}
