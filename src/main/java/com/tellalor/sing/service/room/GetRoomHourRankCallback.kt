/*
 * Handles an hourly room rank reply by pairing it with the rankType given at construction in an
 * HourRankEntry posted on EventBus, so subscribers can tell which rank list it answers; errors log
 * a fixed message and post nothing.
 */
package com.tellalor.sing.service.room

import app.log.Logger
import app.net.request.RoomRequest2
import com.dalvenix.core.data.exception.DataException
import com.tellalor.sing.service.room.basicmgr.HourRankEntry
import event.EventBus
import pb.nano.JmRoomExt

class GetRoomHourRankCallback(req: JmRoomExt.RoomHourRankReq, val rankType: Int) : RoomRequest2.RoomHourRankRequest(req) {

    /**
     * The error is nullable here and is not read.
     */
    override fun onError(error: DataException?, fromCache: Boolean) {
        super.onError(error, fromCache)
        Logger.errorMessage("WOOHOO_RoomRank---RoomHourRankFun失败")
    }

    override fun onResponse(response: JmRoomExt.RoomHourRankRes, fromCache: Boolean) {
        super.onResponse(response, fromCache)
        Logger.debugMessage("WOOHOO_RoomRank---RoomHourRankFun成功:" + response)
        EventBus.post(HourRankEntry(rankType, response))
     }
}
