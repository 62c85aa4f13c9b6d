/*
 * Turns the result of a type image-list query into a ZoneImageCoverEvent posted on the EventBus.
 * The event is tagged with the player id given at construction. On failure the event has the
 * request's type, null pictures and false. On success it has the response's type and pictures and
 * true.
 */
package com.tellalor.sing.service.user.basicmgr

import app.account.UserServiceConstants
import app.model2.ZoneImageCoverEvent
import app.log.Logger
import app.net.request.UserExtRequest
import com.dalvenix.core.data.exception.DataException
import event.EventBus
import pb.nano.JmUserExt

class QueryZoneCoverCallback(val req: JmUserExt.JmTypeImageListReq, val playerId: Long) :
    UserExtRequest.TypeImageListRequest(req) {

    override fun onError(error: DataException, fromCache: Boolean) {
        super.onError(error, fromCache)
        Logger.errorFormatted(
            UserServiceConstants.userTag,
            "requestQueryZoneCover error : %d - %s",
            error.errorCode,
            error.message
        )
        // The type is read from the stored request because no response exists on this path, which
        // is why req is kept as a property.
        EventBus.post(
            ZoneImageCoverEvent(
                req.type,
                null,
                playerId,
                false
            )
        )
    }

    override fun onResponse(response: JmUserExt.JmTypeImageListRes, fromCache: Boolean) {
        super.onResponse(response, fromCache)
        Logger.debug(UserServiceConstants.userTag, "requestQueryZoneCover success->$response")
        // Here the type is read from the response rather than the request.
        EventBus.post(
            ZoneImageCoverEvent(
                response.type,
                response.pics,
                playerId,
                true
            )
        )
    }
}
