/*
 * Fetches the user's privacy settings, posting the response as a GetPrivacyEvent on the event bus
 * and showing a toast on failure. When isNeedReport is true, each outcome also sends a
 * "secretSet01" report entry. Its k1 field holds the server error code on failure and 0 on
 * success.
 */
package com.tellalor.sing.service.user.basicmgr

import app.account.UserServiceConstants.userTag
import event.EventBus.post
import app.log.Logger.infoFormatted
import model.GetPrivacyEvent
import app.model2.ToastEvent
import app.net.request.UserExtRequest
import report.ReportEvent
import report.ReportService
import app.service.ServiceLocator.getService
import com.dalvenix.core.data.exception.DataException
import pb.nano.JmUserExt

class PrivacySettingCallback(val isNeedReport:Boolean, req: JmUserExt.JmPrivacySettingReq) : UserExtRequest.PrivacySettingRequest(req) {

    override fun onError(error: DataException, fromCache: Boolean) {
        super.onError(error, fromCache)
        infoFormatted(userTag, "getPrivacySetting : %s", error.message)
        post(ToastEvent(error.message))
        // Reporting is opt-in per request; with isNeedReport false, only the log and the toast
        // happen.
        if(isNeedReport){
            getService(ReportService::class.java).reportEntry(ReportEvent("secretSet01").put("k1", error.errorCode))
        }
    }

    override fun onResponse(response: JmUserExt.JmPrivacySettingRes, fromCache: Boolean) {
        super.onResponse(response, fromCache)
        infoFormatted(userTag, "getPrivacySetting success : %s", response)


        val onOffList = response.onOffList
        if (onOffList != null) {
            for (onOff in onOffList) {
                if (onOff.onOffType == 1) {
                    //TODO 默认是否打开，为什么这里没地方接受
                }
            }
        }

        // The full response is posted, so receivers read the individual switches from it
        // themselves.
        post(GetPrivacyEvent(response));
        // A k1 of 0 marks success, setting it apart from the error codes sent by onError.
        if(isNeedReport){
            getService(ReportService::class.java).reportEntry(ReportEvent("secretSet01").put("k1", 0))
        }
    }

}
