/*
 * Reports a room-mode switch result only through the event bus: after the base handler runs, an
 * error posts RoomModeSwitchResultEvent(false) and a response posts
 * RoomModeSwitchResultEvent(true), so subscribers, not the caller, react to the outcome.
 */
package com.tellalor.sing.service.room

import com.dalvenix.core.data.exception.DataException
import com.tellalor.sing.service.room.basicmgr.RoomModeSwitchResultEvent
import app.net.request.RoomRequest2
import event.EventBus
import pb.nano.JmRoomExt

class SwitchRoomModeCallback(req: JmRoomExt.SwitchRoomModeReq?) :
    RoomRequest2.SwitchRoomModeRequest(req) {

    override fun onError(error: DataException, fromCache: Boolean) {
        super.onError(error, fromCache)
        EventBus.post(RoomModeSwitchResultEvent(false))
    }

    override fun onResponse(response: JmRoomExt.SwitchRoomModeRes, fromCache: Boolean) {
        super.onResponse(response, fromCache)
        EventBus.post(RoomModeSwitchResultEvent(true))
    }
}
