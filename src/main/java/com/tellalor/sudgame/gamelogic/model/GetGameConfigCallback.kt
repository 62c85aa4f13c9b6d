/*
 * Decodes the game configuration reply based on which game the view model is showing. It stores
 * the game id carried in the decoded info as playingGameId, then posts the info to the LiveData
 * for that game. The conf bytes are parsed with a different message type for each gameNumber, so
 * each branch must match the message the server sends for that number. Errors are only logged and
 * leave playingGameId and every LiveData unchanged.
 */
package com.tellalor.sudgame.gamelogic.model

import android.text.TextUtils
import app.log.Logger
import app.net.request.RoomRequest2
import com.dalvenix.core.data.exception.DataException
import pb.nano.JmRoomExt

class GetGameConfigCallback(req: JmRoomExt.GetSudGameConfReq, private val model: AppGameViewModel): RoomRequest2.SudGameConfRequest(req) {
    override fun onError(e: DataException?, fromCache: Boolean) {
        Logger.errorWithException(model.TAG, "[getGameConfig] onError:${e}", e)
    }

    override fun onResponse(res: JmRoomExt.GetSudGameConfRes?, fromCache: Boolean) {
        Logger.info(model.TAG, "[getGameConfig] onResponse:${res}")
        // gameNumber picks the parser. 25 uses SudLudoModelInfo, 26 and 27 share
        // SudBilliardsModelInfo, and 28 to 31 each have their own type. Any other number parses
        // nothing and posts nothing.
        when(model.gameNumber) {
            25 -> {
                val info = JmRoomExt.SudLudoModelInfo.parseFrom(res?.conf)
                // In the 25, 26 and 27 branches, mgId is converted without the digit check used
                // below.
                model.playingGameId = info.mgId.toLong()
                model.ludoGameModeInfoLiveData.postValue(info)
            }
            26, 27 -> {
                val info = JmRoomExt.SudBilliardsModelInfo.parseFrom(res?.conf)
                model.playingGameId = info.mgId.toLong()
                model.billiardsModeInfoLiveData.postValue(info)
            }
            28 -> {
                val info = JmRoomExt.SudFoodConnectModelInfo.parseFrom(res?.conf)
                // Here mgId is a string, and it is copied into playingGameId only when it is
                // non-empty and all digits. For example, "1024" becomes 1024, while "" or "10a"
                // keep the previous playingGameId. The info is posted either way.
                if (!TextUtils.isEmpty(info.mgId) && TextUtils.isDigitsOnly(info.mgId)) {
                    model.playingGameId = info.mgId.toLong()
                }
                model.llkGameModeInfoLiveData.postValue(info)
            }
            29 -> {
                val info = JmRoomExt.SudMonopolyModelInfo.parseFrom(res?.conf)
                // Same guard as in branch 28.
                if (!TextUtils.isEmpty(info.mgId) && TextUtils.isDigitsOnly(info.mgId)) {
                    model.playingGameId = info.mgId.toLong()
                }
                model.richGameModeInfoLiveData.postValue(info)
            }
            30 -> {
                val info = JmRoomExt.SudBltModelInfo.parseFrom(res?.conf)
                // Same guard as in branch 28.
                if (!TextUtils.isEmpty(info.mgId) && TextUtils.isDigitsOnly(info.mgId)) {
                    model.playingGameId = info.mgId.toLong()
                }
                model.bltModelInfoLiveData.postValue(info)
            }
            31 -> {
                val info = JmRoomExt.SudCarromModelInfo.parseFrom(res?.conf)
                // Same guard as in branch 28.
                if (!TextUtils.isEmpty(info.mgId) && TextUtils.isDigitsOnly(info.mgId)) {
                    model.playingGameId = info.mgId.toLong()
                }
                model.carromModelInfoLiveData.postValue(info)
            }
        }
    }
}
