/*
 * Requests a player's photo list and posts it on the event bus, tagged with the player id given at
 * construction. Errors are only logged at error level and no event is posted, so listeners hear
 * nothing on failure.
 */
package com.tellalor.sing.service.user.basicmgr

import app.account.UserServiceConstants.userHomePageTag
import event.EventBus.post
import app.log.Logger.errorFormatted
import app.log.Logger.info
import app.model2.PlayerPhotoEvent
import app.net.request.UserExtRequest
import com.dalvenix.core.data.exception.DataException
import pb.nano.JmUserExt

class PlayerPhotoCallback(req: JmUserExt.JmImageInfoListReq, val playerId: Long) :
        UserExtRequest.ImageInfoListRequest(req) {


    override fun onError(error: DataException, fromCache: Boolean) {
        super.onError(error, fromCache)
        errorFormatted(userHomePageTag, "requestImageData onError: %s", error.message)
    }

    override fun onResponse(response: JmUserExt.JmImageInfoListRes, fromCache: Boolean) {
        super.onResponse(response, fromCache)
        info(userHomePageTag, "requestImageData onResponse!$response")
        // The image list is paired with playerId from the constructor, not with anything taken
        // from the response.
        post(PlayerPhotoEvent(response.imageInfoList, playerId))
    }
}
