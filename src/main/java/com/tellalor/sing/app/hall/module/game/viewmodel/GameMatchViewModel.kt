/*
 * Runs a game match session against the match service. enterGameMatch posts the reply, and later
 * calls read its matchId and heartbeatSeconds back from enterGameMatchResultLiveData.
 * startGameMatchHeartbeat schedules one heartbeat on the ServiceCenter handler, and each
 * successful heartbeat schedules the next, so heartbeats form a chain rather than a fixed timer. A
 * heartbeat failing with HEART_BEAT_ERROR_CODE ends the chain and is reported through
 * heartBeatResultLiveData. exitGameMatch reports its outcome through exitGameMatchResultLiveData,
 * and onCleared stops the chain. Heartbeat and exit do nothing until an enter reply with a
 * non-empty matchId has been posted.
 */
package com.tellalor.sing.app.hall.module.game.viewmodel

import android.text.TextUtils
import app.init.AppEnv
import app.log.Logger
import app.match.proto.EmptyMessage
import app.match.proto.EmptyResponse
import app.match.proto.MatchQuery
import app.match.proto.MatchRef
import app.match.proto.MatchReply
import app.match.proto.MatchRequest
import app.net.request.MatchSvcRequest
import app.service.ServiceCenter
import com.dalvenix.core.data.exception.DataException
import com.tellalor.sing.app.hall.module.game.bean.ExitGameMatchResultBean
import com.tellalor.viewmodel.BaseViewModel
import com.tellalor.viewmodel.SafeLiveData
import com.dravivo.common.R

class GameMatchViewModel : BaseViewModel() {
    //进入游戏匹配返回数据livedata
    val enterGameMatchResultLiveData: SafeLiveData<MatchReply> = SafeLiveData<MatchReply>()

    //退出游戏匹配返回数据livedata
    val exitGameMatchResultLiveData: SafeLiveData<ExitGameMatchResultBean> =
        SafeLiveData<ExitGameMatchResultBean>()

    //游戏匹配心跳请求返回livedata
    val heartBeatResultLiveData: SafeLiveData<Int> = SafeLiveData<Int>()
    /**
     * A single Runnable instance, so that removeCallbacks in stopGameMatchHeartbeat matches the
     * task that was posted; a new lambda each time would not match.
     */
    private var mHeartbeatTask: Runnable = Runnable { sendGameMatchHeartBeat() }

    /**
     * Volatile so that the write in onCleared is seen by the heartbeat response callback, which
     * stops rescheduling once this is true.
     */
    @Volatile
    private var mCleared: Boolean = false

    /**
     * 匹配心跳请求
     */
    private fun sendGameMatchHeartBeat() {
        // Takes the matchId from the last posted enter reply; an empty id means no match is
        // active, and no request is sent.
        val matchId: String = enterGameMatchResultLiveData.value?.matchId ?: ""
        if (!TextUtils.isEmpty(matchId)) {
            val matchRef: MatchRef =
                MatchRef()
            matchRef.matchId = matchId
            object : MatchSvcRequest.HeartbeatGameMatchRequest(matchRef) {
                override fun onError(error: DataException, fromCache: Boolean) {
                    super.onError(error, fromCache)
                    // Only this code stops the chain and notifies observers. Any other error is
                    // only logged, but because onResponse is not reached, no further heartbeat is
                    // scheduled either.
                    if (error.getErrorCode() == HEART_BEAT_ERROR_CODE) {
                        //主动退出游戏匹配
                        stopGameMatchHeartbeat()
                        heartBeatResultLiveData.postValue(HEART_BEAT_ERROR_CODE)
                    }
                    Logger.error(
                        TAG,
                        "HeartbeatGameMatchFun onError, errorCode=" + error.getErrorCode() + ", errorMsg=" + error.message
                    )
                }

                override fun onResponse(response: EmptyResponse, fromCache: Boolean) {
                    super.onResponse(response, fromCache)
                    Logger.debug(TAG, "HeartbeatGameMatchFun onResponse:" + response)
                    // Reschedules only while the ViewModel is alive; without this check, a
                    // response arriving after onCleared would post a task that nothing removes.
                    if (!mCleared) {
                        startGameMatchHeartbeat()
                    }
                }
            }.execute()
        }
    }

    /**
     * 开始游戏匹配请求
     *
     * @param gameKey 游戏标识
     * @param source  来源
     */
    /**
     * @param roomId  进入对应房间
     */
    fun enterGameMatch(gameKey: String, source: Int, roomId: Long = 0) {
        val roomRequest: MatchRequest =
            MatchRequest()
        roomRequest.game = gameKey
        roomRequest.source = source
        // A zero or negative roomId leaves the field unset on the request.
        if (roomId > 0) {
            roomRequest.roomId = roomId
        }
        // Failures are only logged; enterGameMatchResultLiveData is not updated, so observers get
        // no signal that entering failed.
        object : MatchSvcRequest.EnterGameMatchRequest(roomRequest) {
            override fun onError(error: DataException, fromCache: Boolean) {
                super.onError(error, fromCache)
                Logger.error(
                    TAG,
                    "onError, errorCode=" + error.getErrorCode() + ", errorMsg=" + error.message
                )
            }

            override fun onResponse(response: MatchReply, fromCache: Boolean) {
                super.onResponse(response, fromCache)
                Logger.debug(TAG, "EnterGameMatchFun onResponse:" + response)
                // This reply is the source of matchId and heartbeatSeconds for the heartbeat and
                // exit calls.
                enterGameMatchResultLiveData.postValue(response)
            }
        }.execute()
    }

    /**
     * 结束游戏匹配
     */
    fun exitGameMatch(exitedByUser: Boolean) {
        // With no matchId, no request is sent and no result is posted, so observers of
        // exitGameMatchResultLiveData get no callback.
        val matchId: String = enterGameMatchResultLiveData.value?.matchId ?: ""
        if (!TextUtils.isEmpty(matchId)) {
            val matchQuery: MatchQuery =
                MatchQuery()
            matchQuery.matchId = matchId
            object : MatchSvcRequest.ExitGameMatchRequest(matchQuery) {
                override fun onError(error: DataException, fromCache: Boolean) {
                    super.onError(error, fromCache)
                    Logger.error(
                        TAG,
                        "ExitGameMatchFun onError, errorCode=" + error.getErrorCode() + ", errorMsg=" + error.message
                    )
                    // Falls back to the localized failure prompt when the exception carries no
                    // message.
                    val errorMsg: String =
                        error.message ?: AppEnv.getString(R.string.ToastPrompt_Failed)
                    exitGameMatchResultLiveData.postValue(
                        ExitGameMatchResultBean(
                            false,
                            exitedByUser,
                            errorMsg
                        )
                    )
                }

                override fun onResponse(response: EmptyMessage, fromCache: Boolean) {
                    super.onResponse(response, fromCache)
                    Logger.debug(TAG, "ExitGameMatchFun onResponse:" + response)
                    exitGameMatchResultLiveData.postValue(
                        ExitGameMatchResultBean(
                            true,
                            exitedByUser,
                            ""
                        )
                    )
                }
            }.execute()
        }
    }

    override fun onCreate() {
    }

    /**
     * Sets the flag before removing the task, so that a heartbeat response still in flight sees it
     * and does not post a new task.
     */
    override fun onCleared() {
        mCleared = true
        stopGameMatchHeartbeat()
        super.onCleared()
    }

    /**
     * 开始游戏匹配心跳
     */
    fun startGameMatchHeartbeat() {
        val matchId: String = enterGameMatchResultLiveData.value?.matchId ?: ""
        // Converts the interval from seconds to milliseconds and uses 3 seconds when there is no
        // reply. For example, heartbeatSeconds 5 gives 5000 ms, no reply gives 3000 ms, and a
        // reply with 0 gives a 0 ms delay.
        val heartbeatSeconds: Long =
            (enterGameMatchResultLiveData.value?.heartbeatSeconds
                ?: 3).toLong() * 1000
        // Each call adds one posting, so calling twice without a stop in between runs two chains
        // side by side.
        if (!TextUtils.isEmpty(matchId)) {
            ServiceCenter.getInstance().getHandler()
                .postDelayed(mHeartbeatTask, heartbeatSeconds)
        }
    }

    fun stopGameMatchHeartbeat() {
        // Removes only pending postings of mHeartbeatTask; a request already sent still completes
        // and will reschedule unless mCleared is set.
        ServiceCenter.getInstance().getHandler().removeCallbacks(mHeartbeatTask)
    }

    companion object {
        const val TAG: String = "GameMatchViewModel"

        /**
         * 心跳停止码
         */
        const val HEART_BEAT_ERROR_CODE = 34123
    }
}
