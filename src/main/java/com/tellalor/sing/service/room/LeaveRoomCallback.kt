/*
 * Turns the leave-room reply into EventBus events: LeaveRoomFailEvent with -1 on error and
 * LeaveRoomSuccessEvent with 0 on success. Neither handler calls the superclass. timeStamp only
 * tags the log lines so a request's logs can be matched with its reply.
 */
package com.tellalor.sing.service.room

import app.log.Logger
import app.net.request.RoomRequest
import com.dalvenix.core.data.exception.DataException
import com.tellalor.sing.service.room.basicmgr.LeaveRoomSuccessEvent
import com.tellalor.sing.service.room.basicmgr.LeaveRoomFailEvent
import event.EventBus
import pb.nano.JmRoomExt.JmLeaveRoomReq
import pb.nano.JmRoomExt.JmLeaveRoomRes

/**
 * req may be null and is passed unchanged to the base request.
 */
class LeaveRoomCallback(req: JmLeaveRoomReq?, private val timeStamp: Long) : RoomRequest.LeaveRoomRequest(req) {
    override fun onError(error: DataException, fromCache: Boolean) {
        Logger.error("JMRoomBasicMgr", "请求接口退出房间失败(t=" + timeStamp + "), code: " + error.errorCode + ", msg: " + error.message)
        EventBus.post(LeaveRoomFailEvent(-1L))
    }

    override fun onResponse(response: JmLeaveRoomRes, fromCache: Boolean) {
        Logger.warn("JMRoomBasicMgr", "请求接口退出房间成功(t=" + timeStamp + ")。")
        EventBus.post(LeaveRoomSuccessEvent(0))
    }
}
