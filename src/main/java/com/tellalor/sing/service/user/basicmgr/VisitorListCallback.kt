/*
 * Handles the visitor-list reply by posting events on the event bus. A failure posts a toast with
 * the error message. A success posts the visitors as a list, paired with the owner id given at
 * construction.
 */
package com.tellalor.sing.service.user.basicmgr

import app.account.UserServiceConstants
import app.log.Logger
import app.model2.ResourceUtils
import app.model2.ToastEvent
import app.net.request.UserExtRequest
import com.dalvenix.core.data.exception.DataException
import event.EventBus
import pb.nano.JmUserExt

class VisitorListCallback(req: JmUserExt.JmVisitorListReq, ownerId: Long) : UserExtRequest.VisitorListRequest(req) {

    /**
     * Passed through with the result so listeners can tell which owner's list it is.
     */
    private val mOwnerId: Long = ownerId

    override fun onError(error: DataException, fromCache: Boolean) {
        super.onError(error, fromCache)
        Logger.infoFormatted(UserServiceConstants.userTag, "Get visitor list error : %s", error.message)

        EventBus.post(ToastEvent(error.message))
    }

    override fun onResponse(response: JmUserExt.JmVisitorListRes, fromCache: Boolean) {
        super.onResponse(response, fromCache)
        Logger.infoFormatted(UserServiceConstants.userTag, "Get visitor list success size: %d", response.visitorInfo.size)
        // Spreading the array copies its elements into a new read-only list. An empty array gives
        // an empty list.
        val list = listOf(*response.visitorInfo)

        // The list event is posted even when the list is empty.
        EventBus.post(ResourceUtils(list, mOwnerId))
    }
}
