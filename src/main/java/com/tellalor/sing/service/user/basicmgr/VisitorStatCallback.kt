/*
 * Handles the visitor-statistics reply. On success it posts the raw response on the event bus
 * inside a VisitorStatEvent. On failure it only logs the error message.
 */
package com.tellalor.sing.service.user.basicmgr

import app.account.UserServiceConstants
import app.log.Logger
import app.model2.VisitorStatEvent
import app.net.request.UserExtRequest
import com.dalvenix.core.data.exception.DataException
import event.EventBus
import pb.nano.JmUserExt

class VisitorStatCallback(req: JmUserExt.JmVisitorStatReq) : UserExtRequest.VisitorStatRequest(req) {

    override fun onError(error: DataException, fromCache: Boolean) {
        super.onError(error, fromCache)
        // Failure posts no event, so no listener is told.
        Logger.infoFormatted(UserServiceConstants.userTag, "Get visitor stat error : %s", error.message)
    }

    override fun onResponse(response: JmUserExt.JmVisitorStatRes, fromCache: Boolean) {
        super.onResponse(response, fromCache)
        Logger.infoFormatted(UserServiceConstants.userTag, "Get visitor stat success : %s", response)

        // Unlike the other visitor callbacks, this event carries no owner id.
        EventBus.post(VisitorStatEvent(response))
    }
}
