/*
 * Handles the reply to a privacy-setting change and reports the outcome on the global EventBus
 * rather than through a manager. Errors post a toast with the error message and a failed
 * PrivacySettingEvent. Success posts a successful event carrying the changed switch's type and
 * value when the response includes them.
 */
package com.tellalor.sing.service.user.basicmgr

import app.account.UserServiceConstants
import event.EventBus
import app.log.Logger
import app.model2.PrivacySettingEvent
import app.model2.ToastEvent
import app.net.request.UserExtRequest
import com.dalvenix.core.data.exception.DataException
import pb.nano.JmUserExt

class ChangePrivacySettingCallback(
        req: JmUserExt.JmChangePrivacyReq
) :  UserExtRequest.ChangePrivacyRequest(req) {

    override fun onError(error: DataException, fromCache: Boolean) {
        super.onError(error, fromCache)
        Logger.infoFormatted(UserServiceConstants.userTag, "changePrivacySetting : %s", error.message)

        EventBus.post(ToastEvent(error.message))
        EventBus.post(PrivacySettingEvent(false))

    }

    override fun onResponse(response: JmUserExt.JmChangePrivacyRes, fromCache: Boolean) {
        super.onResponse(response, fromCache)
        Logger.info(UserServiceConstants.userTag, "changePrivacySetting success")
        val pair = response.onOff
        // A response without onOff is reported as a failed PrivacySettingEvent even though the
        // request itself succeeded.
        if (pair == null) {
            EventBus.post(PrivacySettingEvent(false))
        } else {
            EventBus.post(PrivacySettingEvent(true, pair.onOffType, pair.onOffVal))

        }
    }
}
