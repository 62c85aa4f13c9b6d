/*
 * Callback for the kickPlayerByService request, which is sent as a game manager request. Both the
 * reply and any error are only logged, and no view model state is touched.
 */
package com.tellalor.sudgame.gamelogic.model

import app.log.Logger
import app.net.request.RoomRequest2
import com.dalvenix.core.data.exception.DataException
import pb.nano.JmRoomExt

class KickPlayerByServiceCallback(req: JmRoomExt.SudGameManagerReq, private val model: AppGameViewModel): RoomRequest2.SudGameManagerRequest(req) {
    override fun onResponse(response: JmRoomExt.SudGameManagerRes, fromCache: Boolean) {
        Logger.info(model.TAG, "[kickPlayerByService] onResponse:${response}")
    }

    override fun onError(error: DataException, fromCache: Boolean) {
        Logger.errorWithException(model.TAG, "[kickPlayerByService] onError:${error}", error)
    }
}
