/*
 * Handles the visitor-count reply. On success it posts a VisitNumEvent on the event bus, carrying
 * the raw response and the owner id given at construction. On failure it only logs.
 */
package com.tellalor.sing.service.user.basicmgr

import app.account.UserServiceConstants
import app.log.Logger
import app.model2.VisitNumEvent
import app.net.request.UserExtRequest
import com.dalvenix.core.data.exception.DataException
import event.EventBus
import pb.nano.JmUserExt

class VisitorNumCallback(req: JmUserExt.JmVisitNumReq, ownerId: Long) : UserExtRequest.VisitNumRequest(req) {

    private val mOwnerId: Long = ownerId

    override fun onError(error: DataException, fromCache: Boolean) {
        super.onError(error, fromCache)
        // No event is posted on failure, so listeners get nothing in that case.
        Logger.infoFormatted(UserServiceConstants.userTag, "Get visitor num error : %s", error.message)
    }

    override fun onResponse(response: JmUserExt.JmVisitNumRes, fromCache: Boolean) {
        super.onResponse(response, fromCache)
        Logger.infoFormatted(UserServiceConstants.userTag, "Get visitor num success : %s", response)

        // The whole response is passed on rather than a single count.
        EventBus.post(VisitNumEvent(response, mOwnerId))
    }
}
