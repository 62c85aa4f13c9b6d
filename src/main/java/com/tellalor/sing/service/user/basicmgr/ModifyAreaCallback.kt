/*
 * Handles the reply to a set-user-info request that changes the user's area. Success writes the
 * area into the master profile's city field and dispatches a success event through the profile
 * manager. Failure dispatches a failed event that carries the error message.
 */
package com.tellalor.sing.service.user.basicmgr

import app.account.UserServiceConstants
import app.log.Logger
import app.model2.ModifyAreaResponse
import app.net.request.UserExtRequest
import com.dalvenix.core.data.exception.DataException
import pb.nano.JmUserExt

class ModifyAreaCallback(req: JmUserExt.JmUserInfoReq?, area: String, profileManager:JMProfileManager) : UserExtRequest.SetUserInfoRequest(req) {

    /**
     * Kept only so it can be applied to the profile and reported once the reply arrives.
     */
    private val area: String = area

    private val profileManager:JMProfileManager = profileManager

    override fun onError(error: DataException, fromCache: Boolean) {
        super.onError(error, fromCache)
        Logger.errorWithException(UserServiceConstants.userTag, "modifyArea failed - %s", error)
        profileManager.dispatchEvent(ModifyAreaResponse(false, error.message))
    }

    override fun onResponse(response: JmUserExt.JmUserInfoRes, fromCache: Boolean) {
        super.onResponse(response, fromCache)
        Logger.infoFormatted(UserServiceConstants.userTag, "modifyArea success - %s", area)
        // The local profile changes only after the server accepts the request, so listeners of the
        // following event already see the new city.
        profileManager.mMasterSession.masterProfile.city = area
        profileManager.dispatchEvent(ModifyAreaResponse(true, area))
    }
}
