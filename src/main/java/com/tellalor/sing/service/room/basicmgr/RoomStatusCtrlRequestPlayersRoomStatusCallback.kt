/*
 * Carries a batch players-rooms request for RoomStatusCtrl and fills its cache from the reply:
 * each roomMap entry is stored as a new timestamped Entry inside a SoftReference, replacing any
 * older one. Errors are only logged, so those ids stay uncached until they are looked up again.
 */
package com.tellalor.sing.service.room.basicmgr

import app.log.Logger
import app.net.request.RoomRequest2
import com.dalvenix.core.data.exception.DataException
import event.EventBus
import java.lang.ref.SoftReference
import pb.nano.JmRoomExt

class RoomStatusCtrlRequestPlayersRoomStatusCallback(
    req: JmRoomExt.JmPlayersRoomsReq?,
    private val roomStatusCtrl: RoomStatusCtrl
) : RoomRequest2.PlayersRoomsRequest(req) {

    override fun onError(error: DataException?, fromCache: Boolean) {
        super.onError(error, fromCache)
        Logger.error(
            "RoomStatusCtrl",
            "requestPlayersRoomStatus onError: ${error?.message}"
        )
    }

    override fun onResponse(res: JmRoomExt.JmPlayersRoomsRes?, fromCache: Boolean) {
        super.onResponse(res, fromCache)
        Logger.info("RoomStatusCtrl", "requestPlayersRoomStatus onResponse")
        res?.roomMap?.let { roomMap ->
            roomMap.entries.forEach {
                roomStatusCtrl.playersRoomStatus[it.key] =
                    SoftReference(Entry(it.value))
            }

            // Posted only when roomMap is present, prompting readers to query getPlayerRoomStatus
            // again.
            EventBus.post(RefreshPlayerRoomStatusEvent())
        }
    }
}
