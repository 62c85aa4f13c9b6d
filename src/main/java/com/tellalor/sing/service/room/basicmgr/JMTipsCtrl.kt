/*
 * Starts the first-charge tip requests: each method builds a request, wraps it in its callback
 * class and calls execute, and results reach the app only through those callbacks. Of the three,
 * only getTodayFirstRechargeTips first checks that the connection is authed; otherwise it just
 * logs and sends nothing.
 */
package com.tellalor.sing.service.room.basicmgr

import app.account2.PlayerDayStatus
import app.log.Logger
import app.service.ServiceLocator
import com.dalvenix.core.connect.service.ConnectApi
import com.tellalor.sing.service.user.IJMUserService
import pb.nano.JmRoomExt

class JMTipsCtrl : BaseRoomCtrl(), IJMTipsCtrl{
    override fun getIsFirstCharge(day: Boolean) {
        val playerDayStatus = PlayerDayStatus().apply {
            this.day = day
            // Without a session or master profile, the player id falls back to 0.
            this.playerId = ServiceLocator.getService(IJMUserService::class.java).getUserSession()?.getMasterProfile()?.id?: 0
        }
        IsFirstChargeCallback(playerDayStatus).execute()
    }

    override fun getTodayFirstRechargeTips() {
        Logger.info("RoomService_activityRoom", "getTodayFirstRechargeTips")
        if(ServiceLocator.getService(ConnectApi::class.java).isAuthed()){
            val req = JmRoomExt.JmFirstChargeReq();
            TodayFirstRechargeTipsCallback(req).execute()
        }else{
            Logger.info("auth-not", "user not auth, getTodayFirstRechargeTips return")
        }
    }

    override fun updataFirstChargeTipsWindow() {
        Logger.info("RoomService_activityRoom", "updataFirstChargeTipsWindow")
        val req = JmRoomExt.JmFirstChargeWindowReq();
        FirstChargeTipsWindowCallback(req).execute()
    }
}
