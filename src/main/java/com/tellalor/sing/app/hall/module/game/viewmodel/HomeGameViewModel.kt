/*
 * Sends two network requests, one to enter game matching and one to fetch the game list, and
 * publishes each successful reply to its own LiveData for observers. Each method builds a request
 * message, wraps it in an anonymous subclass of the matching request type that overrides the
 * result callbacks, and executes it straight away. Failures are only logged and never reach the
 * LiveData, so observers see successes only. The getters return the same instances that the public
 * fields expose.
 */
package com.tellalor.sing.app.hall.module.game.viewmodel

import app.log.Logger
import app.match.proto.MatchReply
import app.match.proto.MatchRequest
import app.net.request.MatchSvcRequest.EnterGameMatchRequest
import app.net.request.RoomRequest2.SudGameListRequest
import com.dalvenix.core.data.exception.DataException
import com.tellalor.viewmodel.BaseViewModel
import com.tellalor.viewmodel.SafeLiveData
import pb.nano.JmRoomExt

class HomeGameViewModel : BaseViewModel() {

    companion object {
        const val TAG = "HomeGameViewModel"
    }

    @JvmField
    val sudGameListLiveData = SafeLiveData<JmRoomExt.SudGameListRes>()
    @JvmField
    val enterGameMatchResultLiveData = SafeLiveData<MatchReply>()

    override fun onCreate() {

    }

    /**
     * 游戏匹配
     */
    fun enterGameMatch(gameKey: String, source: Int, roomId: Long = 0) {
        val req = MatchRequest().apply {
            game = gameKey
            this.source = source
            // A room id is set only when it is positive, so the default of 0 sends the request
            // with no room id set.
            if (roomId > 0) {
                this.roomId = roomId
            }
        }
        object : EnterGameMatchRequest(req) {
            override fun onError(error: DataException, fromCache: Boolean) {
                // The base handler runs first, before the error is logged.
                super.onError(error, fromCache)
                Logger.error(
                    TAG,
                    "onError, errorCode=" + error.errorCode + ", errorMsg=" + error.message
                )
            }

            override fun onResponse(response: MatchReply, fromCache: Boolean) {
                super.onResponse(response, fromCache)
                Logger.debug(TAG, "EnterGameMatchFun onResponse:$response")
                // Only a success updates this LiveData; a failed match leaves it holding the
                // previous reply.
                enterGameMatchResultLiveData.postValue(response)
            }
        }.execute()
    }

    /**
     * 获取游戏列表
     */
    fun getSudGameList() {
        val req = JmRoomExt.SudGameListReq()
        object : SudGameListRequest(req) {
            override fun onError(error: DataException, fromCache: Boolean) {
                super.onError(error, fromCache)
                Logger.error(
                    TAG,
                    "SudGameListFun onError, errorCode=" + error.errorCode + ", errorMsg=" + error.message
                )
            }

            override fun onResponse(response: JmRoomExt.SudGameListRes, fromCache: Boolean) {
                super.onResponse(response, fromCache)
                // Each call posts a fresh list response, replacing whatever value observers last
                // saw.
                sudGameListLiveData.postValue(response)
                Logger.debug(TAG, "SudGameListFun onResponse:$response")
            }
        }.execute()
    }

    fun getEnterGameMatchResultLiveData(): SafeLiveData<MatchReply> {
        return enterGameMatchResultLiveData
    }

    fun getSudGameListLiveData(): SafeLiveData<JmRoomExt.SudGameListRes> {
        return sudGameListLiveData
    }
}
