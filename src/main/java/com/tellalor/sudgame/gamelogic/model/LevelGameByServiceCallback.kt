/*
 * Callback for the levelGameByService request. It uses the same join-and-exit request type as
 * JoinGameByServiceCallback and differs only in its log tag. Neither path changes view model
 * state.
 */
package com.tellalor.sudgame.gamelogic.model

import app.log.Logger
import app.net.request.RoomRequest2
import com.dalvenix.core.data.exception.DataException
import pb.nano.JmRoomExt

class LevelGameByServiceCallback(req: JmRoomExt.SudGameJoinAndExitReq, private val model: AppGameViewModel): RoomRequest2.SudGameJoinAndExitRequest(req) {
    override fun onResponse(response: JmRoomExt.SudGameJoinAndExitRes, fromCache: Boolean) {
        Logger.info(model.TAG, "[levelGameByService] onResponse:${response}")
    }

    override fun onError(error: DataException, fromCache: Boolean) {
        Logger.errorWithException(model.TAG, "[levelGameByService] onError:${error}", error)
    }
}
