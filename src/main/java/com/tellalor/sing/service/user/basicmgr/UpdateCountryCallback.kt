/*
 * Handles the result of a user-info update that sets the country. On success it logs and posts
 * BoolValueHolder(true) on the EventBus. On failure it only logs, so listeners receive no event
 * then.
 */
package com.tellalor.sing.service.user.basicmgr

import app.account.UserServiceConstants
import app.model2.BoolValueHolder
import app.log.Logger
import app.net.request.UserExtRequest
import com.dalvenix.core.data.exception.DataException
import event.EventBus
import pb.nano.JmUserExt

class UpdateCountryCallback(req: JmUserExt.UserInfoV2Req) : UserExtRequest.SetUserInfoV2Request(req) {
    override fun onError(error: DataException, fromCache: Boolean) {
        super.onError(error, fromCache)
        Logger.errorWithException(UserServiceConstants.userTag, "updateCountry failed - %s", error)
    }

    override fun onResponse(response: JmUserExt.UserInfoV2Res, fromCache: Boolean) {
        super.onResponse(response, fromCache)
        Logger.info(UserServiceConstants.userTag, "updateCountry success")
        // Listeners only ever get true from this class, never false, and the event does not say
        // which update it came from.
        EventBus.post(BoolValueHolder(true))
    }
}
