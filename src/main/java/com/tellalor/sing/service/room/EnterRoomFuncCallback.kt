/*
 * Completes an enter-room request. Each outcome logs elapsed time since startTime, records request
 * duration measured from startRequestTime, hands the result to JMRoomBasicMgr and files report
 * events. The manager is called before any reporting, and on success it is also asked to fetch the
 * newest room chat messages. The room id comes from the RoomTicket, and the ticket also selects
 * the join source sent with the room0101 report.
 */
package com.tellalor.sing.service.room

import android.os.SystemClock
import app.log.Logger
import app.net.request.RoomRequest
import app.service.ServiceLocator
import com.dalvenix.core.data.exception.DataException
import com.tellalor.sing.analytics.AnalyticsHelper
import pb.nano.JmRoomExt.JmEnterRoomReq
import pb.nano.JmRoomExt.JmEnterRoomRes
import roomsession.RoomTicket
import report.ReportEvent
import report.ReportService

/**
 * startTime is a wall-clock millisecond value used only in log text. startRequestTime is compared
 * with SystemClock.elapsedRealtime(). Mixing the two clocks in one subtraction would give
 * meaningless durations.
 */
class EnterRoomFuncCallback(
        req: JmEnterRoomReq,
        private val roomTicket: RoomTicket,
        private val basicMgr: JMRoomBasicMgr,
        private val startTime: Long,
        private val enterRoomWay: Int,
        private val joinReportEntry: ReportEvent,
        private val startRequestTime: Long
) : RoomRequest.EnterRoomRequest(req) {
    override fun onError(error: DataException, fromCache: Boolean) {
        Logger.errorFormatted(
                "JMRoomBasicMgr",
                "WOOHOO------进入房间请求失败(t=" + startTime + ")，"
                        + "耗时:" + (System.currentTimeMillis() - startTime)
                        + "; " + "进房失败原因: %s",
                error.toString())
        AnalyticsHelper.trackRequestSpendTime("EnterRoom", SystemClock.elapsedRealtime() - startRequestTime, false)
        basicMgr.onEnterRoomFail(getRoomId(), error.errorCode, error.message, enterRoomWay)
        // joinReportEntry is marked failed only for error codes at or below zero, and positive
        // codes skip it. The room0101 event below is sent for every failure.
        if (error.errorCode <= 0) {
            ServiceLocator.getService(ReportService::class.java).reportEntry(joinReportEntry.fail())
        }
        ServiceLocator.getService(ReportService::class.java)
                .reportEntry(
                        ReportEvent("room0101")
                                .putNumber("k1", error.errorCode.toLong())
                                .putNumber("k2", basicMgr.getJoinRoomSource(roomTicket).toLong())
                )
    }

    override fun onResponse(response: JmEnterRoomRes, fromCache: Boolean) {
        Logger.warn(
                "JMRoomBasicMgr",
                "WOOHOO------进入房间请求成功(t=" + startTime + ")，"
                        + "耗时:" + (System.currentTimeMillis() - startTime)
        )
        basicMgr.onEnterRoomSuccess(response, enterRoomWay)
        basicMgr.getNewestRoomChatMessage()
        ServiceLocator.getService(ReportService::class.java)
                .reportEntry(
                        ReportEvent("room0101")
                                .putString("k1", "0")
                                .putNumber("k2", basicMgr.getJoinRoomSource(roomTicket).toLong())
                )
        // The join entry is reported as success and finished only after the manager has processed
        // the response.
        ServiceLocator.getService(ReportService::class.java).reportEntry(joinReportEntry.success().finish())
        AnalyticsHelper.trackRequestSpendTime("EnterRoom", SystemClock.elapsedRealtime() - startRequestTime)
    }

    override fun getRoomId(): Long {
        return roomTicket.roomId
    }

    /**
     * Reads roomId through getRoomId, so the activity controller is asked about the ticket's room.
     */
    override fun isActivityRoom(): Boolean {
        return basicMgr.mActivityCtrl.isActivityRoom(roomId)
    }
}
