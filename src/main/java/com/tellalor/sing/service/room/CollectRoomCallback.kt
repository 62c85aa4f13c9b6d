/*
 * Handles the reply to a room collection request. Failures are logged and shown to the user as a
 * default prompt, while success is only logged.
 */
package com.tellalor.sing.service.room

import app.log.Logger
import request.JmRoomRequest
import com.dalvenix.core.data.exception.DataException
import com.dalvenix.core.ui.Prompt
import pb.nano.JmRoomExt.JmCollectionRoomReq
import pb.nano.JmRoomExt.JmCollectionRoomRes

class CollectRoomCallback(req: JmCollectionRoomReq) : JmRoomRequest.CollectionRoomRequest(req) {
    override fun onError(error: DataException, fromCache: Boolean) {
        super.onError(error, fromCache)
        Logger.infoFormatted("JMRoomBasicMgr", "collectRoom fail code: %d, msg: %s", error.errorCode, error.message)
        // The server message is shown as received. The success path shows no prompt at all.
        Prompt.showDefault(error.message)
    }

    override fun onResponse(response: JmCollectionRoomRes, fromCache: Boolean) {
        super.onResponse(response, fromCache)
        Logger.info("JMRoomBasicMgr", "collectRoom success  roomId")
    }
}
