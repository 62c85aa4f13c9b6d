/*
 * Loads the privilege configuration and caches the result on JMProfileManager. No event is posted
 * and no continuation is resumed, so the result is only visible through
 * manager.mGetPrivilegeConfRes.
 */
package com.tellalor.sing.service.user.basicmgr

import app.account.UserServiceConstants.userTag
import app.log.Logger.debug
import app.log.Logger.errorFormatted
import app.net.request.UserExtRequest
import com.dalvenix.core.data.exception.DataException
import pb.nano.JmUserExt

class PrivilegeConfCallback(req: JmUserExt.GetPrivilegeConfReq, val manager: JMProfileManager) :
        UserExtRequest.GetPrivilegeConfRequest(req) {
    override fun onError(error: DataException, fromCache: Boolean) {
        super.onError(error, fromCache)
        // Errors are only logged, which leaves any previously stored configuration in place.
        errorFormatted(userTag, "getPrivilegeConf error : %d - %s", error.errorCode, error.message)
    }

    override fun onResponse(response: JmUserExt.GetPrivilegeConfRes, fromCache: Boolean) {
        super.onResponse(response, fromCache)
        debug(userTag, "getPrivilegeConf success->$response")
        // Each successful response overwrites the stored one.
        manager.mGetPrivilegeConfRes = response
    }
}
