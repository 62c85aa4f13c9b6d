/*
 * Logs the result of a change-chair request after the base class has handled it. This class posts
 * nothing and returns nothing.
 */
package com.tellalor.sing.service.room

import app.log.Logger
import request.JmRoomRequest
import com.dalvenix.core.data.exception.DataException
import pb.nano.JmRoomExt.JmChangeChairReq
import pb.nano.JmRoomExt.JmChangeChairRes

class ChangeChairCallback(req: JmChangeChairReq) : JmRoomRequest.ChangeChairRequest(req) {
    override fun onError(error: DataException, fromCache: Boolean) {
        super.onError(error, fromCache)
        // The failure log records the server error code and message for diagnosing rejected seat
        // changes.
        Logger.infoFormatted("JMRoomBasicMgr", "changeChair fail code: %d, msg: %s", error.errorCode, error.message)
    }

    override fun onResponse(response: JmChangeChairRes, fromCache: Boolean) {
        super.onResponse(response, fromCache)
        Logger.info("JMRoomBasicMgr", "changeChair success")
    }
}
