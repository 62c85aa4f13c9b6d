/*
 * Handles the reply to a set-user-info request that changes the birthday. Both outcomes dispatch a
 * ModifyBirthdayResponse through the profile manager. Only success also writes the birthday into
 * the master profile, and it does so before the event is dispatched.
 */
package com.tellalor.sing.service.user.basicmgr

import app.account.UserServiceConstants
import app.log.Logger
import app.model2.ModifyBirthdayResponse
import app.net.request.UserExtRequest
import com.dalvenix.core.data.exception.DataException
import pb.nano.JmUserExt

class ModifyBirthdayCallback(req: JmUserExt.JmUserInfoReq?, birthday: String, profileManager: JMProfileManager) : UserExtRequest.SetUserInfoRequest(req) {

    private val birthday: String = birthday

    private val profileManager:JMProfileManager = profileManager

    override fun onError(error: DataException, fromCache: Boolean) {
        super.onError(error, fromCache)
        Logger.infoFormatted(UserServiceConstants.userTag, "modifyBirthday failed - %s", error.message)
        // Unlike the area and mind callbacks, the failure event here carries an empty string. The
        // error message goes only to the info log.
        profileManager.dispatchEvent(ModifyBirthdayResponse(false, ""))
    }

    override fun onResponse(response: JmUserExt.JmUserInfoRes, fromCache: Boolean) {
        super.onResponse(response, fromCache)
        Logger.infoFormatted(UserServiceConstants.userTag, "modifyBirthday success - %s", birthday)
        // The requested birthday string is stored as-is, since the response body is not read.
        profileManager.mMasterSession.masterProfile.birthday = birthday
        profileManager.dispatchEvent(ModifyBirthdayResponse(true, birthday))
    }
}
