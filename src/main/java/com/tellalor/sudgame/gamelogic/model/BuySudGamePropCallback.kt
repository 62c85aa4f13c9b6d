/*
 * Handles the reply to a request that creates an order for a game prop, and tells the app-side
 * decorator on the view model how it went. The error path and the response path both end in
 * notifyCreateOrderResult, so the game side always hears back once, with false or true.
 */
package com.tellalor.sudgame.gamelogic.model

import app.log.Logger
import app.net.request.RoomRequest2
import com.dalvenix.core.data.exception.DataException
import com.tellalor.sing.service.room.basicmgr.BlankFrame
import com.tellalor.sing.service.room.basicmgr.SwitchHolder
import event.EventBus
import pb.nano.JmRoomExt

class BuySudGamePropCallback(req: JmRoomExt.SudGameCreateOrderReq, private val model: AppGameViewModel): RoomRequest2.SudGameCreateOrderRequest(req) {
    override fun onError(error: DataException, fromCache: Boolean) {
        Logger.errorWithException(model.TAG, "[buySudGameProp] onError:$error", error)
        // Error code 34050 also posts a BlankFrame event before the failure is reported. Every
        // other error code only logs and reports false.
        if(error.errorCode == 34050){
            EventBus.post(BlankFrame())
        }
        model.sudFSTAPPDecorator.notifyCreateOrderResult(false)
    }

    override fun onResponse(response: JmRoomExt.SudGameCreateOrderRes, fromCache: Boolean) {
        Logger.info(model.TAG, "[buySudGameProp] onResponse:$response")
        model.sudFSTAPPDecorator.notifyCreateOrderResult(true)
        // A SwitchHolder(true) event goes out after the success has been reported.
        EventBus.post(SwitchHolder(true))
    }
}
