/*
 * Handles the reply to a super-manager ban request. Failures are only logged. Success logs the
 * response and dispatches a toast event through the manager, so the user sees a toast only when
 * the request succeeds.
 */
package com.tellalor.sing.service.user.basicmgr

import app.account.UserServiceConstants
import app.log.Logger
import app.model2.ToastEvent
import app.net.request.UserExtRequest
import com.dalvenix.core.data.exception.DataException
import pb.nano.JmUserExt

class BanIdCallback(req: JmUserExt.JmSuperManagerReq, private val manager: JMProfileManager) : UserExtRequest.SuperManagerRequest(req) {

    override fun onError(error: DataException, fromCache: Boolean) {
        super.onError(error, fromCache)
        Logger.infoFormatted(UserServiceConstants.userTag, "Supermanager banID error - %s", error.toString())
    }

    override fun onResponse(response: JmUserExt.JmSuperManagerRes, fromCache: Boolean) {
        super.onResponse(response, fromCache)

        Logger.infoFormatted(UserServiceConstants.userTag, "Supermanager banID success - %s", response)
        manager.dispatchEvent(ToastEvent( "成功"))
    }
}
