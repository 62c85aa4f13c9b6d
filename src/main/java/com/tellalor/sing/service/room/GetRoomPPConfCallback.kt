/*
 * Stores the room auction config reply on the JMRoomBasicMgr and, when it carries a conf, saves
 * that conf's md5 in SharedData and posts a PpConfHolder with the stored reply; errors are only
 * logged.
 */
package com.tellalor.sing.service.room

import app.log.Logger
import app.net.request.RoomRequest2
import com.dalsarel.data.SharedData
import com.dalvenix.core.data.exception.DataException
import com.tellalor.sing.service.room.basicmgr.PpConfHolder
import event.EventBus
import pb.nano.JmRoomExt

class GetRoomPPConfCallback(req: JmRoomExt.GetRoomPPConfReq, val roomMgr: JMRoomBasicMgr, val sharedData: SharedData) : RoomRequest2.GetRoomPPConfRequest(req) {

    override fun onError(error: DataException?, fromCache: Boolean) {
        super.onError(error, fromCache)
        Logger.errorMessage("WOOHOO_Auction---getRoomPPConf失败")
    }

    override fun onResponse(response: JmRoomExt.GetRoomPPConfRes?, fromCache: Boolean) {
        super.onResponse(response, fromCache)
        Logger.infoMessage("WOOHOO_Auction---getRoomPPConf成功:$response")
        // The reply is stored before the null check, so a null response also overwrites any
        // earlier value in mRoomPPConfRes.
        roomMgr.mRoomPPConfRes = response
        if (response != null && response?.conf != null) {
            sharedData.putString("RoomPPConf-md5", response.conf.md5)
            // The holder reads back roomMgr.mRoomPPConfRes, which at this point is the response
            // just stored.
            EventBus.post(PpConfHolder(roomMgr.mRoomPPConfRes))
       }
    }
}
