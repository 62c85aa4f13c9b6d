/*
 * Callback for the joinGameByService request, which is sent as a join-and-exit request. Both the
 * reply and any error are only logged, so no view model state changes either way.
 */
package com.tellalor.sudgame.gamelogic.model

import app.log.Logger
import app.net.request.RoomRequest2
import com.dalvenix.core.data.exception.DataException
import pb.nano.JmRoomExt

class JoinGameByServiceCallback(req: JmRoomExt.SudGameJoinAndExitReq, private val model: AppGameViewModel): RoomRequest2.SudGameJoinAndExitRequest(req) {
    override fun onResponse(response: JmRoomExt.SudGameJoinAndExitRes, fromCache: Boolean) {
        Logger.info(model.TAG, "[joinGameByService] onResponse:${response}")
    }

    override fun onError(error: DataException, fromCache: Boolean) {
        Logger.errorWithException(model.TAG, "[joinGameByService] onError:${error}", error)
    }
}
