/*
 * Passes the available-props reply to the app-side decorator on the view model, so the game
 * receives the prop data. Errors are only logged.
 */
package com.tellalor.sudgame.gamelogic.model

import app.log.Logger
import app.net.request.RoomRequest2
import com.dalvenix.core.data.exception.DataException
import pb.nano.JmRoomExt

class RichGameToolListCallback(req: JmRoomExt.SudGameGetAvailablePropsReq, private val model: AppGameViewModel): RoomRequest2.SudGameGetAvailablePropsRequest(req) {

    override fun onResponse(res: JmRoomExt.SudGameGetAvailablePropsRes?, fromCache: Boolean) {
        Logger.info(model.TAG, "SudGameGetAvailableProps respons=${res}")
        // A null reply is passed on as null instead of being skipped.
        model.sudFSTAPPDecorator.notifyAvailableProps(res?.sudData)
    }

    override fun onError(error: DataException?, fromCache: Boolean) {
        Logger.errorWithException(model.TAG, "SudGameGetAvailableProps error=", error);
    }
}
