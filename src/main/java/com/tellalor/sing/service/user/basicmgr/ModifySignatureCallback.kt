/*
 * Handles the reply to a set-user-info request that changes the signature. On success, the
 * session's audit detail takes the reply's status and new value. The master profile's signature is
 * set from oldValue only when the status is 0. On failure, a failure event with empty text is
 * dispatched.
 */
package com.tellalor.sing.service.user.basicmgr

import app.account.UserServiceConstants
import app.log.Logger
import app.model2.ModifySignatureRspEvent
import app.net.request.UserExtRequest
import app.service.ServiceLocator
import com.dalvenix.core.data.exception.DataException
import com.tellalor.sing.service.user.IJMUserService
import pb.nano.JmUserExt

class ModifySignatureCallback(req: JmUserExt.JmUserInfoReq?, sign: String, profileManager: JMProfileManager) : UserExtRequest.SetUserInfoRequest(req) {

    private val sign: String = sign

    private val profileManager: JMProfileManager = profileManager

    override fun onError(error: DataException, fromCache: Boolean) {
        super.onError(error, fromCache)
        Logger.infoFormatted(UserServiceConstants.userTag, "modifySignature failed - %s", error.message)
        // The failure event carries an empty signature and a status of -1. The error message
        // appears only in the log.
        profileManager.dispatchEvent(ModifySignatureRspEvent(false, "", -1))
    }

    override fun onResponse(response: JmUserExt.JmUserInfoRes, fromCache: Boolean) {
        super.onResponse(response, fromCache)
        Logger.infoFormatted(UserServiceConstants.userTag, "modifySignature success - %s", sign)
        val userSession = ServiceLocator.getService(IJMUserService::class.java).userSession
        // If the user session, profile or audit detail is null, the audit writes are skipped and
        // the method still continues.
        val userAuditDetail = userSession?.masterProfile?.userAuditDetail
        userAuditDetail?.signStatus = response.status
        userAuditDetail?.sign = response.newValue
        // Any non-zero status leaves the profile's signature untouched.
        if (response.status == 0) {
            profileManager.mMasterSession.masterProfile.signature = response.oldValue
        }
        // The requested sign and the server status are reported whatever the status value.
        profileManager.dispatchEvent(ModifySignatureRspEvent(true, sign, response.status))
    }
}
