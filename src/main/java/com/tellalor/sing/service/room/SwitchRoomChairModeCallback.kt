/*
 * Follows the same flow as the set-mode callback, but for the chair-mode switch request and with
 * logging added. After the base handler runs, errors are logged and toasted, while success shows
 * the modify-success prompt and logs an info line.
 */
package com.tellalor.sing.service.room

import com.dalvenix.core.data.exception.DataException
import com.dalvenix.core.ui.Prompt
import com.dravivo.common.R
import app.init.AppEnv
import app.log.Logger
import app.model2.ToastEvent
import app.net.request.RoomRequest2
import event.EventBus
import pb.nano.JmRoomExt

class SwitchRoomChairModeCallback(req: JmRoomExt.SwitchRoomChairModeReq?) :
    RoomRequest2.SwitchRoomChairModeRequest(req) {
    override fun onError(error: DataException, fromCache: Boolean) {
        super.onError(error, fromCache)
        // A null message logs as an empty suffix.
        Logger.errorMessage("SwitchRoomChairMode onError:" + (error.message ?: ""))
        EventBus.post(ToastEvent(error.message))
    }

    override fun onResponse(response: JmRoomExt.SwitchRoomChairModeRes, fromCache: Boolean) {
        super.onResponse(response, fromCache)
        Prompt.showDefault(AppEnv.getString(R.string.personal_modify_success))
        Logger.infoMessage("SwitchRoomChairMode success")
    }
}
