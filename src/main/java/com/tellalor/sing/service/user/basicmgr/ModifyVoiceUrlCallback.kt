/*
 * Handles the reply to a set-user-info request that sets the voice URL and its duration. On
 * success, both values are written to the master profile, but only when the reply's status is 0.
 * Either way, an UpdateVoiceUrlEvent reports the outcome together with the attempted URL.
 */
package com.tellalor.sing.service.user.basicmgr

import app.account.UserServiceConstants
import app.log.Logger
import app.model2.UpdateVoiceUrlEvent
import app.net.request.UserExtRequest
import com.dalvenix.core.data.exception.DataException
import pb.nano.JmUserExt

class ModifyVoiceUrlCallback(
    req: JmUserExt.JmUserInfoReq?,
    voiceUrl: String,
    duration: Int,
    profileManager:JMProfileManager) : UserExtRequest.SetUserInfoRequest(req) {

    private val voiceUrl: String = voiceUrl

    private val duration: Int = duration

    private val profileManager:JMProfileManager = profileManager;

    override fun onError(error: DataException, fromCache: Boolean) {
        super.onError(error, fromCache)
        Logger.infoFormatted(UserServiceConstants.userTag, "modifyVoiceUrl failed  - %s ", error.toString())
        // A failure reports status -1 and the error message, and still includes the attempted URL.
        profileManager.dispatchEvent(UpdateVoiceUrlEvent(false, error.message, -1, voiceUrl))
    }

    override fun onResponse(response: JmUserExt.JmUserInfoRes, fromCache: Boolean) {
        super.onResponse(response, fromCache)
        Logger.infoFormatted(UserServiceConstants.userTag, "modifyVoiceUrl - %s, %s", voiceUrl, response)

        // For example, status 0 stores both the URL and the duration. Any other status leaves both
        // unchanged.
        if (response.status == 0) {
            profileManager.mMasterSession.masterProfile.voiceUrl = voiceUrl
            profileManager.mMasterSession.masterProfile.voiceTime = duration
        }

        // The success flag is true for every reply, so a listener must check the status to know
        // whether the change took effect.
        profileManager.dispatchEvent(UpdateVoiceUrlEvent(true, "", response.status, voiceUrl))
    }
}
