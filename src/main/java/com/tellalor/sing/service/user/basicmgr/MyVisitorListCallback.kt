/*
 * Loads the list of the user's visitors and publishes the outcome on the global event bus instead
 * of returning it. Errors become a toast with the server message. Success wraps the visitor array
 * in a list and posts it as a MyVisitorListEvent.
 */
package com.tellalor.sing.service.user.basicmgr

import app.account.UserServiceConstants.userTag
import event.EventBus.post
import app.log.Logger.infoFormatted
import app.model2.MyVisitorListEvent
import app.model2.ToastEvent
import app.net.request.UserExtRequest
import com.dalvenix.core.data.exception.DataException
import pb.nano.JmUserExt
import java.util.Arrays

class MyVisitorListCallback(req: JmUserExt.JmMyVisitListReq) : UserExtRequest.MyVisitListRequest(req) {
    override fun onError(error: DataException, fromCache: Boolean) {
        super.onError(error, fromCache)
        infoFormatted(userTag, "Get my visitor list error : %s", error.message)
        post(ToastEvent(error.message))
    }

    override fun onResponse(response: JmUserExt.JmMyVisitListRes, fromCache: Boolean) {
        super.onResponse(response, fromCache)
        infoFormatted(userTag, "Get my visitor list success size: %s", response.visitorInfo.size)
        // The spread operator copies the array into the vararg, and Arrays.asList wraps that copy
        // in a fixed-size list, so receivers cannot add or remove entries.
        val visitors = Arrays.asList(*response.visitorInfo)
        post(MyVisitorListEvent(visitors))
    }
}
