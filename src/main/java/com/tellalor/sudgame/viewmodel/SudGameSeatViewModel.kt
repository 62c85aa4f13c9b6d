/*
 * Handles how the current user takes a seat, or joins the seat queue, in a game room. takeMicSeat
 * chooses a path from the room's mic mode and whether an empty chair exists. In queue mode
 * (micMode 1), an owner or admin sits directly while other users are shown a message and put into
 * the queue. In other modes, any user sits on an empty chair, and when no chair is free the user
 * is queued. optChairQueueWithCallback sends the join or leave request and reports the outcome
 * through an optional callback.
 */
package com.tellalor.sudgame.viewmodel

import com.dalvenix.core.data.exception.DataException
import com.tellalor.sing.app.room.main.operation.rankmic.RoomMicCallback
import com.tellalor.sing.service.room.RoomComponentProvider
import com.tellalor.sing.service.user.IJMUserService
import com.tellalor.sing.viewmodel.RoomViewModel
import com.tellalor.sudgame.R

import app.init.AppEnv
import app.log.Logger
import app.net.request.RoomRequest
import app.service.ServiceLocator
import toast.ToastUtil

import pb.nano.JmRoomExt

/**
 * 麦位坐拥的ViewModel--游戏麦位
 */
class SudGameSeatViewModel : RoomViewModel() {

    /**
     * 麦位队列上麦
     */
    private fun applyMicInMicQueueMode(isJoin: Boolean) {
        // Falls back to 0 when there is no user session.
        val uid = ServiceLocator.getService(IJMUserService::class.java).userSession?.masterProfile?.id ?: 0L
        // Both callbacks are empty, so the outcome is seen only in the log written by
        // optChairQueueWithCallback.
        optChairQueueWithCallback(isJoin = true, targetId = uid, callback = object : RoomMicCallback {
            override fun onSuccess() {

            }

            override fun onFailed(errorCode: Int, errorMessage: String) {

            }
        })
    }
    /**
     * 主动上下位
     * @param isJoin    true:上位，false:下位
     * @param targetId  需要让谁上下位，为0 则为我自己。
     */
    fun optChairQueueWithCallback(isJoin: Boolean, targetId: Long, callback: RoomMicCallback?) {
        val req = JmRoomExt.JmChairQueueOptReq()
        // The request type is 0 to join and 1 to leave.
        req.type = if (isJoin) 0 else 1
        // targetId is set only when the target is someone else; for the current user it stays at
        // its default.
        if (targetId != ServiceLocator.getService(RoomComponentProvider::class.java).roomSession.masterInfo.selfUserId) {
            req.targetId = targetId
        }
        Logger.infoFormatted("RoomService_ChairCtrlTag_chairLog", "WOOHOO_RM--- optChairQueue isJoin: %b ,targetId: %d", isJoin, targetId)
        object : RoomRequest.OptChairQueueRequest(req) {
            override fun onError(error: DataException, fromCache: Boolean) {
                // A null error message becomes an empty string, because the callback takes a
                // non-null String.
                callback?.onFailed(error.errorCode, error.message ?: "")
                Logger.infoFormatted("RoomService_ChairCtrlTag_chairLog", "WOOHOO_RM--- optChairQueue -- code: %d,  errorInfo: %s", error.errorCode, error.message)
            }

            override fun onResponse(response: JmRoomExt.JmChairQueueOptRes, fromCache: Boolean) {
                // A fixed code of 0 is logged; the response body is never read.
                Logger.infoFormatted("RoomService_ChairCtrlTag_chairLog", "WOOHOO_RM--- optChairQueue  success code: %d", 0)
                callback?.onSuccess()
            }
        }.execute()
    }

    fun takeMicSeat() {
        // A position of -1 means there is no empty chair; the checks below test for > -1.
        val targetWhoPosition = findEmptyChairPosition()
        val roomSession = ServiceLocator.getService(RoomComponentProvider::class.java).roomSession
        if (roomSession.roomBaseInfo.micMode == 1) {//麦位队列模式
            val mic = targetWhoPosition > -1
            if (mic) {
                // Owners and admins skip the queue and sit on the empty chair with their own id.
                if (isMeRoomOwner() || isRoomAdmin()) {
                    //房主则直接上麦
                    val uid = ServiceLocator.getService(IJMUserService::class.java).userSession?.masterProfile?.id
                            ?: 0L
                    sitChair(targetWhoPosition, uid)
                } else {
                    // An ordinary user is queued even when a chair is free.
                    ToastUtil.show(AppEnv.getString(R.string.JoinGameNeedTakeMic))
                    //上麦队列
                    applyMicInMicQueueMode(true)
                }
            } else {
                // With no free chair, an owner or admin gets only a message, and no request is
                // sent.
                if (isMeRoomOwner() || isRoomAdmin()) {
                    ToastUtil.show(AppEnv.getString(R.string.TakeMicAndJoinGame))
                } else {
                    ToastUtil.show(AppEnv.getString(R.string.TakeMicAndJoinGame))
                    //上麦队列
                    applyMicInMicQueueMode(false)
                }
            }

        } else {//自由麦位
            // Free mode: any user sits directly when a chair is empty.
            if (targetWhoPosition > -1) {
                //有空麦位则直接上麦
                val uid = ServiceLocator.getService(IJMUserService::class.java).userSession?.masterProfile?.id
                        ?: 0L
                sitChair(targetWhoPosition, uid)
            } else {
                //提示当前无空麦位
                if (roomSession.roomBaseInfo.micMode == 1){
                    ToastUtil.show(AppEnv.getString(R.string.JoinGameNeedTakeMic))
                }else{
                    ToastUtil.show(AppEnv.getString(R.string.TakeMicAndJoinGame))
                }
                //麦位队列
                val uid = ServiceLocator.getService(IJMUserService::class.java).userSession?.masterProfile?.id
                        ?: 0L
                // With no chair free, the current user is put into the queue with their own id.
                optChairQueueWithCallback(isJoin = true, targetId = uid, callback = object : RoomMicCallback{
                    override fun onSuccess() {

                    }

                    override fun onFailed(errorCode: Int, errorMessage: String) {

                    }
                })
            }
        }
    }

}
