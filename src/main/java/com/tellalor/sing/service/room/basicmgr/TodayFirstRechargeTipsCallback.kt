/*
 * Handles the today-first-charge tips reply: it updates the user session's pending flag from
 * giftIcon, then posts the reply on the event bus; errors are only logged, without calling super.
 */
package com.tellalor.sing.service.room.basicmgr

import app.log.Logger
import app.net.request.RoomRequest2
import app.service.ServiceLocator
import com.dalvenix.core.data.exception.DataException
import com.tellalor.sing.service.user.IJMUserService
import event.EventBus
import pb.nano.JmRoomExt

class TodayFirstRechargeTipsCallback(req: JmRoomExt.JmFirstChargeReq?) : RoomRequest2.FirstChargeTipRequest(req) {

    override fun onResponse(res: JmRoomExt.JmFirstChargeRes?, fromCache: Boolean) {
        super.onResponse(res, fromCache)
        Logger.info("RoomService_activityRoom", "getTodayFirstRechargeTips onResponse.")
        ServiceLocator.getService(IJMUserService::class.java).getUserSession()?.let {
            // Only a giftIcon equal to 1 passes true; other values or a null reply pass false.
            it.setPendingFlag((res?.giftIcon ?: 0) == 1 )
        }
        EventBus.post(res)
    }

    override fun onError(error: DataException, fromCache: Boolean) {
        Logger.info("RoomService_activityRoom", "getTodayFirstRechargeTips onError.")
    }
}
