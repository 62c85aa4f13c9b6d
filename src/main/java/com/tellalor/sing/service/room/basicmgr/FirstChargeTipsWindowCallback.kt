/*
 * Sends the first-charge window request and only logs the outcome. The response first passes to
 * the base handler, while onError logs without calling super, so base error handling does not run.
 */
package com.tellalor.sing.service.room.basicmgr

import app.log.Logger
import app.net.request.RoomRequest2
import com.dalvenix.core.data.exception.DataException
import pb.nano.JmRoomExt

class FirstChargeTipsWindowCallback(req: JmRoomExt.JmFirstChargeWindowReq?) : RoomRequest2.FirstChargeWindowRequest(req) {
    override fun onResponse(res: JmRoomExt.JmFirstChargeWindowRes?, fromCache: Boolean) {
        super.onResponse(res, fromCache)
        Logger.info("RoomService_activityRoom", "updataFirstChargeTipsWindow onResponse.")
    }

    override fun onError(error: DataException, fromCache: Boolean) {
        Logger.info("RoomService_activityRoom", "updataFirstChargeTipsWindow onError.")
    }

}
