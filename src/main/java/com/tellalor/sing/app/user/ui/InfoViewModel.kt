/*
 * View model that fetches a verdict status for the signed-in user and exposes it through
 * verdictStatusLiveData. getVerdictStatus checks the session's master profile and sends the
 * request only when the user is a hawk-eye guardian. The response is posted to the live data when
 * it arrives.
 */
package com.tellalor.sing.app.user.ui

import app.log.Logger
import app.net.request.UserExtRequest
import app.service.ServiceLocator
import app.session.UserSession

import com.dalvenix.core.data.exception.DataException
import com.tellalor.sing.service.user.IJMUserService
import com.tellalor.viewmodel.BaseViewModel
import com.tellalor.viewmodel.SafeLiveData

import pb.nano.JmUserExt

/**
 * 我的信息页面相关vm
 */
class InfoViewModel : BaseViewModel() {

    companion object {
        const val TAG = "InfoViewModel"
    }

    /**
     * 请求VerdictStatus
     */
    private fun doGetVerdictStatus() {
        // Sends an empty request. Errors are only logged, so observers receive nothing on failure,
        // and a null response is dropped.
        val request = JmUserExt.VerdictStatusReq()
        object : UserExtRequest.VerdictStatusRequest(request) {
            override fun onError(error: DataException, flag: Boolean) {
                super.onError(error, flag)
                Logger.error(TAG, "[VerdictStatusFun]---onError, errorCode=${error.errorCode}, errorMsg=${error.message}")
            }

            override fun onResponse(res: JmUserExt.VerdictStatusRes?, flag: Boolean) {
                super.onResponse(res, flag)
                Logger.debug(TAG, "[VerdictStatusFun]---onResponse:$res")
                if (null != res) {
                    verdictStatusLiveData.postValue(res)
                }
            }
        }.execute()
    }

    /**
     * VerdictStatus结果liveData
     */
    val verdictStatusLiveData: SafeLiveData<JmUserExt.VerdictStatusRes> = SafeLiveData()

    /**
     * 仅鹰眼守护者(isHawkEyeGuardian)请求VerdictStatus
     */
    fun getVerdictStatus() {
        // A missing session or master profile ends the call without sending any request.
        val userService = ServiceLocator.getService(IJMUserService::class.java)
        val userSession: UserSession? = userService.userSession
        userSession?.let {
            val masterProfile = userSession.masterProfile
            masterProfile?.let {
                Logger.debug(TAG, "checkVerdictStatus---isHawkEyeGuardian=${masterProfile.isHawkEyeGuardian()}")
                if (masterProfile.isHawkEyeGuardian()) {
                    doGetVerdictStatus()
                }
            }
        }
    }

    /**
     * Nothing to initialise here; all work starts from getVerdictStatus.
     */
    override fun onCreate() {

    }
}
