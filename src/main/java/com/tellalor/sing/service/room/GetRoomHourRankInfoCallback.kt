/*
 * Turns the hourly rank summary reply into a RoomHourRankInfoEvent for EventBus subscribers; a
 * failure is logged with its code and message and posts nothing.
 */
package com.tellalor.sing.service.room

import app.log.Logger
import app.net.request.RoomRequest2
import com.dalvenix.core.data.exception.DataException
import com.tellalor.sing.service.room.basicmgr.RoomHourRankInfoEvent
import event.EventBus
import pb.nano.JmRoomExt

class GetRoomHourRankInfoCallback(req: JmRoomExt.RoomHourRankInfoReq?) : RoomRequest2.RoomHourRankInfoRequest(req) {

    override fun onError(error: DataException?, fromCache: Boolean) {
        super.onError(error, fromCache)
        // The ?. calls let a null error be logged as the text null instead of throwing.
        Logger.error("JMRoomBasicMgr", "WOOHOO_RoomRank---RoomHourRankInfoFun失败:" + error?.errorCode + ", " + error?.message)
    }

    override fun onResponse(response: JmRoomExt.RoomHourRankInfoRes, fromCache: Boolean) {
        super.onResponse(response, fromCache)
        Logger.debug("JMRoomBasicMgr", "WOOHOO_RoomRank---RoomHourRankInfoFun成功:" + response)
        // The three scores are converted to Long, and a null rankName becomes an empty string, so
        // the event never receives a null name.
        val event = RoomHourRankInfoEvent(
            response.topOneScore.toLong(), response.topTwoScore.toLong(), response.roomScore.toLong(),
            response.roomRanking, response.rankName ?: ""
        )
        EventBus.post(event)
    }
}
