/*
 * Handles the reply to a SudGameCreateOrderReq. Both outcomes are logged under the view model's
 * tag and end with a call to sudFSTAPPDecorator.l: false on error, true on a response.
 */
package com.tellalor.sudgame.gamelogic.model

import event.EventBus
import app.log.Logger
import app.net.request.RoomRequest2
import com.dalvenix.core.data.exception.DataException
import com.tellalor.sing.service.room.basicmgr.BlankFrame
import pb.nano.JmRoomExt

class ReRollDiceReqCallback(req: JmRoomExt.SudGameCreateOrderReq, val viewModel: AppGameViewModel) : RoomRequest2.SudGameCreateOrderRequest(req) {
    override fun onError(error: DataException, fromCache: Boolean) {
        Logger.errorWithException(viewModel.TAG, "[reRollDiceReq] onError:$error", error)
        // Only error code 34050 also posts a BlankFrame event. Every other error is logged and
        // then reported with false.
        if (error.errorCode == 34050) {
            EventBus.post(BlankFrame())
        }
        viewModel.sudFSTAPPDecorator.l(false)
    }

    override fun onResponse(response: JmRoomExt.SudGameCreateOrderRes, fromCache: Boolean) {
        Logger.info(viewModel.TAG, "[reRollDiceReq] onResponse:$response")
        viewModel.sudFSTAPPDecorator.l(true)
    }
}
