/*
 * Handles the reply to a SudGameManagerReq logged under [startGameByService]. A response is only
 * logged. An error is logged and also posted on the EventBus as a StartGameErrorEvent that carries
 * the error's code and message, so subscribers can react to the failure.
 */
package com.tellalor.sudgame.gamelogic.model

import event.EventBus
import app.log.Logger
import app.net.request.RoomRequest2
import com.dalvenix.core.data.exception.DataException
import com.tellalor.sing.service.room.basicmgr.StartGameErrorEvent
import pb.nano.JmRoomExt

class StartGameByServiceCallback(req: JmRoomExt.SudGameManagerReq, val viewModel: AppGameViewModel) : RoomRequest2.SudGameManagerRequest(req) {

    override fun onError(error: DataException, fromCache: Boolean) {
        Logger.errorWithException(viewModel.TAG, "[startGameByService] onError:$error", error)
        EventBus.post(StartGameErrorEvent(error.errorCode, error.message))
    }

    override fun onResponse(response: JmRoomExt.SudGameManagerRes, fromCache: Boolean) {
        Logger.info(viewModel.TAG, "[startGameByService] onResponse:$response")
    }
}
