/*
 * Fetches visitor option limits. On success it caches the response on the profile manager and then
 * posts it in a VisitorOptLimitEvent. Errors are only logged at info level, so any value cached
 * earlier stays in place.
 */
package com.tellalor.sing.service.user.basicmgr

import app.account.UserServiceConstants
import app.model2.VisitorOptLimitEvent
import app.log.Logger
import app.net.request.UserExtRequest
import com.dalvenix.core.data.exception.DataException
import event.EventBus
import pb.nano.JmUserExt

class VisitorOptLimitCallback(req: JmUserExt.JmVisitorOptLimitReq, val manager: JMProfileManager) :
    UserExtRequest.VisitorOptLimitRequest(req) {

    override fun onError(error: DataException, fromCache: Boolean) {
        super.onError(error, fromCache)
        Logger.infoFormatted(
            UserServiceConstants.userTag,
            "Get visitor option limit error : %s",
            error.message
        )
    }

    override fun onResponse(response: JmUserExt.JmVisitorOptLimitRes, fromCache: Boolean) {
        super.onResponse(response, fromCache)
        Logger.infoFormatted(
            UserServiceConstants.userTag,
            "Get visitor option limit success : %s",
            response
        )
        // The cache is set before the post, so a handler that reads mVisitorOptLimit from the
        // manager finds the new response.
        manager.mVisitorOptLimit = response
        EventBus.post(VisitorOptLimitEvent(visitorOptLimit = response))
    }
}
