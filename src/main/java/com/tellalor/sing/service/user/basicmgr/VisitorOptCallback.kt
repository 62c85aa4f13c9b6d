/*
 * Performs an operation on a visitor entry and posts the outcome on the event bus. Failure shows a
 * toast with the server message. Success posts a VisitorOptEvent that carries the response
 * together with type and position, exactly as given at construction.
 */
package com.tellalor.sing.service.user.basicmgr

import app.account.UserServiceConstants.userTag
import event.EventBus.post
import app.log.Logger.infoFormatted
import app.model2.ToastEvent
import app.model2.VisitorOptEvent
import app.net.request.UserExtRequest
import pb.nano.JmUserExt
import com.dalvenix.core.data.exception.DataException

class VisitorOptCallback(req: JmUserExt.JmVisitorOptReq, val type: Int, val position: Int) : UserExtRequest.VisitorOptRequest(req) {
    override fun onError(error: DataException, fromCache: Boolean) {
        super.onError(error, fromCache)
        infoFormatted(userTag, "Visitor option error : %s", error.message)
        post(ToastEvent(error.message))
    }

    override fun onResponse(response: JmUserExt.JmVisitorOptRes, fromCache: Boolean) {
        super.onResponse(response, fromCache)
        infoFormatted(userTag, "Visitor option success : %s", response)
        // Type and position are passed through unchanged, so receivers can match the result to the
        // request that produced it.
        post(VisitorOptEvent(response, type, position))
    }
}
