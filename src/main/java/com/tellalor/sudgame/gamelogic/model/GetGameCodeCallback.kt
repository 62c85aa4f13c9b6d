/*
 * Turns a get-game-code reply into one string passed to the callback: the server's code on
 * success, or an empty string on error.
 */
package com.tellalor.sudgame.gamelogic.model

import app.log.Logger
import app.net.request.RoomRequest2
import com.dalvenix.core.data.exception.DataException
import pb.nano.JmRoomExt

class GetGameCodeCallback(req: JmRoomExt.SudGameGetCodeReq, private val model: AppGameViewModel, val callback: (String) -> Unit): RoomRequest2.SudGameGetCodeRequest(req) {

    override fun onError(error: DataException, fromCache: Boolean) {
        Logger.errorWithException(model.TAG, "[getGameCode] onError:${error}", error)
        // The empty string is the failure signal. DelayGetCodeCallback treats an empty code as
        // failure and does not initialize the SDK.
        callback("")
    }

    override fun onResponse(response: JmRoomExt.SudGameGetCodeRes, fromCache: Boolean) {
        Logger.info(model.TAG, "[getGameCode] onResponse:${response}")
        callback(response.code)
    }
}
