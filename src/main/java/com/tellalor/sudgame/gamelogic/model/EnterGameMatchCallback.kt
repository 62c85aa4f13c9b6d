/*
 * Finishes an enter-game-match request. The base class handler runs first, then errors are logged,
 * and a successful reply goes to the view model's match result LiveData.
 */
package com.tellalor.sudgame.gamelogic.model

import app.log.Logger
import app.match.proto.MatchReply
import app.match.proto.MatchRequest
import app.net.request.MatchSvcRequest
import com.dalvenix.core.data.exception.DataException

class EnterGameMatchCallback(req: MatchRequest, private val model: AppGameViewModel): MatchSvcRequest.EnterGameMatchRequest(req) {

    override fun onError(error: DataException, fromCache: Boolean) {
        super.onError(error, fromCache)
        Logger.error("HomeGameViewModel", "onError, errorCode=${error.errorCode}, errorMsg=${error.message}");
    }

    override fun onResponse(response: MatchReply, fromCache: Boolean) {
        super.onResponse(response, fromCache)
        Logger.debug("HomeGameViewModel" , "EnterGameMatchFun onResponse:$response")
        // postValue may be called from any thread. Observers get the reply on the main thread, and
        // if several replies arrive before dispatch, only the latest one is delivered.
        model.enterGameMatchResultLiveData.postValue(response)
    }

}
