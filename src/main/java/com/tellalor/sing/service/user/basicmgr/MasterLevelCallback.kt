/*
 * Fetches the user's master level and reports it through JMProfileManager's own event dispatch
 * instead of a coroutine. Failure dispatches a failed MasterLevelEvent and then a toast. Success
 * first writes vipLevel into the manager's session user info, then dispatches a successful
 * MasterLevelEvent carrying the whole response.
 */
package com.tellalor.sing.service.user.basicmgr

import app.account.UserServiceConstants.userTag
import task.PrioritizedTask
import app.log.Logger.infoFormatted
import app.model2.MasterLevelEvent
import app.model2.ToastEvent
import app.net.request.UserExtRequest
import com.dalvenix.core.data.exception.DataException
import pb.nano.JmUserExt

class MasterLevelCallback(req: JmUserExt.JmLevelReq, private val manager: JMProfileManager)
    : UserExtRequest.GetLevelRequest(req) {

    /**
     * This overrides the PrioritizedTask overload of onError, not the fromCache one the other callbacks
     * use.
     */
    override fun onError(error: DataException, call: PrioritizedTask<*, *>?) {
        super.onError(error, call)
        // Falls back to toString() so the log and the toast always get text, even when the
        // exception has no message.
        val message = error.message ?: error.toString()
        infoFormatted(userTag, "get master level faild , errCode = %d, errMsg = %s", error.errorCode, message)
        // The failure event carries no payload, so listeners must handle a null response.
        manager.dispatchEvent(MasterLevelEvent(false, null))
        manager.dispatchEvent(ToastEvent(message))
    }

    override fun onResponse(response: JmUserExt.JmLevelRes, fromCache: Boolean) {
        super.onResponse(response, fromCache)
        infoFormatted(userTag, "get master level success , levelRes = %s", response.toString())
        // The session copy is updated before the event goes out, so the stored level is already
        // current when the success event is dispatched.
        manager.mMasterSession.getUserInfo().vipLevel = response.vipLevel
        manager.dispatchEvent(MasterLevelEvent(true, response))
    }
}
