/*
 * Handles the reply to an accept-send-bill room request by logging either outcome. This class
 * posts no event and returns nothing to callers.
 */
package com.tellalor.sing.service.room

import app.log.Logger
import request.JmRoomRequest
import com.dalvenix.core.data.exception.DataException
import pb.nano.JmRoomExt.JmAcceptSendBilReq
import pb.nano.JmRoomExt.JmAcceptSendBillRes

class AcceptSendBillCallback(req: JmAcceptSendBilReq) : JmRoomRequest.AcceptSendBillRequest(req) {
    /**
     * Unlike onResponse, this path does not call the superclass handler. It only logs the error
     * text under the enter-room log tag.
     */
    override fun onError(error: DataException, fromCache: Boolean) {
        Logger.infoFormatted("RoomService_enterRoomLog", "acceptSendBill --error: %s", error.toString())
    }

    override fun onResponse(response: JmAcceptSendBillRes, fromCache: Boolean) {
        super.onResponse(response, fromCache)
        Logger.info("JMRoomBasicMgr", "acceptSendBill")
    }
}
