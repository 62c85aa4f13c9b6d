/*
 * Handles the reply to a set-user-info request that changes the nickname. It follows the same flow
 * as the mind callback. The reply's status and new value are recorded in the session's audit
 * detail. The master profile's name is set from oldValue only when the status is 0. A
 * ModifyNicknameResponse then reports the outcome together with the server status.
 */
package com.tellalor.sing.service.user.basicmgr

import app.account.UserServiceConstants
import app.log.Logger
import app.model2.ModifyNicknameResponse
import app.net.request.UserExtRequest
import app.service.ServiceLocator
import com.dalvenix.core.data.exception.DataException
import com.tellalor.sing.service.user.IJMUserService
import pb.nano.JmUserExt

class ModifyNicknameCallback(req: JmUserExt.JmUserInfoReq?, nickName: String, profileManager: JMProfileManager) : UserExtRequest.SetUserInfoRequest(req) {

    private val nickName: String = nickName

    private val profileManager: JMProfileManager = profileManager

    override fun onError(error: DataException, fromCache: Boolean) {
        super.onError(error, fromCache)
        Logger.infoFormatted(UserServiceConstants.userTag, "modifyNickname failed  - %s ", error.toString())
        // A status of -1 marks a failure that had no server reply.
        profileManager.dispatchEvent(ModifyNicknameResponse(false, error.message, -1))
    }

    override fun onResponse(response: JmUserExt.JmUserInfoRes, fromCache: Boolean) {
        super.onResponse(response, fromCache)
        Logger.infoFormatted(UserServiceConstants.userTag, "modifyNickname - %s, %s", nickName, response)

        val userSession = ServiceLocator.getService(IJMUserService::class.java).userSession
        // If any link in the session, profile or audit chain is null, both audit writes are
        // skipped without error.
        val userAuditDetail = userSession?.masterProfile?.userAuditDetail
        userAuditDetail?.nickNameStatus = response.status
        userAuditDetail?.nickName = response.newValue
        // For example, a reply with status 0 and oldValue "A" sets the profile name to "A". A
        // reply with status 1 leaves the name unchanged.
        if (response.status == 0) {
            profileManager.mMasterSession.masterProfile.name = response.oldValue
        }
        // The event reports the requested nickName rather than the server's value, along with the
        // server's status.
        profileManager.dispatchEvent(ModifyNicknameResponse(true, nickName, response.status))
    }
}
