/*
 * Handles the reply to a set-user-info request that changes the mind text. On success, the reply's
 * status and new value go into the audit detail of the user service's session. The master
 * profile's mind changes only when the status is 0. Both outcomes then dispatch a FlaggedText
 * event.
 */
package com.tellalor.sing.service.user.basicmgr

import app.account.UserServiceConstants
import app.log.Logger
import app.model2.FlaggedText
import app.net.request.UserExtRequest
import app.service.ServiceLocator
import com.dalvenix.core.data.exception.DataException
import com.tellalor.sing.service.user.IJMUserService
import pb.nano.JmUserExt

class ModifyMindCallback(req: JmUserExt.JmUserInfoReq?, mind: String, profileManager: JMProfileManager) : UserExtRequest.SetUserInfoRequest(req) {

    private val mind: String = mind

    private val profileManager: JMProfileManager = profileManager

    override fun onError(error: DataException, fromCache: Boolean) {
        super.onError(error, fromCache)
        Logger.errorWithException(UserServiceConstants.userTag, "modifyMind failed - %s", error)
        profileManager.dispatchEvent(FlaggedText(false, error.message))
    }

    override fun onResponse(response: JmUserExt.JmUserInfoRes, fromCache: Boolean) {
        super.onResponse(response, fromCache)
        Logger.infoFormatted(UserServiceConstants.userTag, "modifyMind success - %s", mind)

        val userSession = ServiceLocator.getService(IJMUserService::class.java).userSession
        // Safe calls mean that if there is no session, profile or audit detail, the two audit
        // writes are skipped and the rest of the method still runs.
        val userAuditDetail = userSession?.masterProfile?.userAuditDetail
        userAuditDetail?.mindStatus = response.status
        userAuditDetail?.mind = response.newValue
        // When the status is 0, the profile takes response.oldValue rather than the locally
        // requested mind. With any other status the profile's mind is left as it was.
        if (response.status == 0) {
            profileManager.mMasterSession.masterProfile.mind = response.oldValue
        }
        // The success event carries empty text, and the requested mind is only logged.
        profileManager.dispatchEvent(FlaggedText(true, ""))
    }
}
