/*
 * Handles the reply to a set-user-info request that changes sex. On success it stores the sex
 * value in the master profile and dispatches a ModifySexResponse. It then asks the login manager
 * to refresh the user's own profile. On failure it dispatches a failure event with -1 as the value
 * and the error message.
 */
package com.tellalor.sing.service.user.basicmgr

import app.account.UserServiceConstants
import app.log.Logger
import app.model2.ModifySexResponse
import app.net.request.UserExtRequest
import app.service.ServiceLocator
import com.dalvenix.core.data.exception.DataException
import com.tellalor.sing.service.user.IJMUserService
import pb.nano.JmUserExt

class ModifySexCallback(req: JmUserExt.JmUserInfoReq?, which: Int, profileManager: JMProfileManager) : UserExtRequest.SetUserInfoRequest(req) {

    private val which: Int = which

    private val profileManager: JMProfileManager = profileManager

    override fun onError(error: DataException, fromCache: Boolean) {
        super.onError(error, fromCache)
        Logger.errorWithException(UserServiceConstants.userTag, "modifySex failed - %s", error)
        profileManager.dispatchEvent(ModifySexResponse(false, -1, error.message))
    }

    override fun onResponse(response: JmUserExt.JmUserInfoRes, fromCache: Boolean) {
        super.onResponse(response, fromCache)
        Logger.infoFormatted(UserServiceConstants.userTag, "modifySex success - %d", which)
        // This is set before the event is dispatched, so listeners read the new value.
        profileManager.mMasterSession.masterProfile.sex = which
        profileManager.dispatchEvent(ModifySexResponse(true, which, ""))
        // Prefer id2 when it is set, otherwise fall back to id
        var id: Long? = null
        // The elvis operator binds tighter than the comparison, so this reads (id2 ?: 0L) > 0. For
        // example, an id2 of null or 0 falls back to id, while an id2 of 5 uses 5.
        if (ServiceLocator.getService(IJMUserService::class.java).userSession?.masterProfile?.id2 ?: 0L > 0) {
            id = ServiceLocator.getService(IJMUserService::class.java).userSession?.masterProfile?.id2
        } else {
            id = ServiceLocator.getService(IJMUserService::class.java).userSession?.masterProfile?.id
        }

        // If both ids are missing, the refresh runs with 0L. If there is no login manager, the
        // refresh is skipped.
        ServiceLocator.getService(IJMUserService::class.java).loginManager?.refreshSelfProfile(id ?: 0L)

    }
}
