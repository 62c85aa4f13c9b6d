/*
 * Loads one page of rooms for a game from the home service and publishes it through
 * gameRoomListLiveData. On failure it posts null, so observers can tell an error apart from a
 * page.
 */
package com.tellalor.sing.app.hall.module.game.viewmodel

import app.log.Logger
import app.net.request.PHomeRequest
import app.proto.GameCursor
import app.proto.RoomPage
import com.dalvenix.core.data.exception.DataException
import com.tellalor.viewmodel.BaseViewModel
import com.tellalor.viewmodel.SafeLiveData

class GameRoomLisViewModel : BaseViewModel() {
    //游戏房间列表返回数据livedata
    val gameRoomListLiveData: SafeLiveData<RoomPage> = SafeLiveData<RoomPage>()

    /**
     * 获取对应游戏的房间列表
     */
    fun getGameRoomList(gameKey: String, pageIndex: String) {
        val gameCursor: GameCursor =
            GameCursor()
        gameCursor.game = gameKey
        // pageIndex is sent as the cursor string exactly as given.
        gameCursor.cursor = pageIndex

        // Each call starts a new request; overlapping calls post their pages in completion order,
        // not call order.
        object : PHomeRequest.GameRoomPageRequest(gameCursor) {
            override fun onError(error: DataException, fromCache: Boolean) {
                super.onError(error, fromCache)
                Logger.error(
                    TAG,
                    "GameRoomPageFun onError, errorCode=" + error.getErrorCode() + ", errorMsg=" + error.message
                )
                // Null marks a failed load and replaces any earlier page held in the LiveData, so
                // observers must handle null.
                gameRoomListLiveData.postValue(null)
            }

            override fun onResponse(response: RoomPage, fromCache: Boolean) {
                super.onResponse(response, fromCache)
                Logger.debug(TAG, "GameRoomPageFun onResponse:" + response)
                gameRoomListLiveData.postValue(response)
            }
        }.execute()
    }

    override fun onCreate() {
    }

    companion object {
        const val TAG: String = "GameRoomLisViewModel"
    }
}
