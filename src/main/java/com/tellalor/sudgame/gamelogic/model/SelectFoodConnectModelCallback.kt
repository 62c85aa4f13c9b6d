/*
 * Handles the reply to a SudGameManagerReq. After logging a response, it calls
 * viewModel.getGameInfoReq(). On error it logs the DataException with its stack and does not call
 * getGameInfoReq.
 */
package com.tellalor.sudgame.gamelogic.model

import app.log.Logger
import app.net.request.RoomRequest2
import com.dalvenix.core.data.exception.DataException
import pb.nano.JmRoomExt

class SelectFoodConnectModelCallback(req: JmRoomExt.SudGameManagerReq, val viewModel: AppGameViewModel) : RoomRequest2.SudGameManagerRequest(req) {
    override fun onResponse(response: JmRoomExt.SudGameManagerRes, fromCache: Boolean) {
        Logger.info(viewModel.TAG, "[selectGameModel] onResponse:$response")

        viewModel.getGameInfoReq()
    }

    override fun onError(error: DataException, fromCache: Boolean) {
        Logger.errorWithException(viewModel.TAG, "[selectGameModel] onError:$error", error)
    }
}
