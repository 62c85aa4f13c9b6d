/*
 * Handles the reply to a set-user-info request that changes the zone country. On success it
 * replaces the master profile's ZoneCountry with the object captured at construction. Neither
 * outcome dispatches an event.
 */
package com.tellalor.sing.service.user.basicmgr

import app.account.UserServiceConstants
import app.log.Logger
import app.net.request.UserExtRequest
import com.dalvenix.core.data.exception.DataException
import pb.nano.JmCommonExt
import pb.nano.JmUserExt

class ModifyCountryCallback(req: JmUserExt.JmUserInfoReq?, zoneCountry: JmCommonExt.ZoneCountry, profileManager: JMProfileManager) : UserExtRequest.SetUserInfoRequest(req) {

    private val zoneCountry: JmCommonExt.ZoneCountry = zoneCountry

    private val profileManager: JMProfileManager = profileManager

    /**
     * Failure is only logged, so no caller learns of it through the profile manager.
     */
    override fun onError(error: DataException, fromCache: Boolean) {
        super.onError(error, fromCache)
        Logger.errorWithException(UserServiceConstants.userTag, "modifyCountry failed - %s", error)
    }

    override fun onResponse(response: JmUserExt.JmUserInfoRes, fromCache: Boolean) {
        super.onResponse(response, fromCache)
        Logger.infoFormatted(UserServiceConstants.userTag, "modifyCountry success - %s", zoneCountry.countryName)
        // The whole captured ZoneCountry object is assigned to the profile, and nothing in the
        // response is read.
        profileManager.mMasterSession.masterProfile.zoneCountry = zoneCountry
    }
}
