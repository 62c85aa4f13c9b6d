/*
 * Loads the current user's privilege list and switches single privileges on or off by sending
 * request objects, then passes results to the attached view. Each call builds its request message,
 * overrides the error and response callbacks, and runs it with execute(). onResume starts a fresh
 * list load each time. Every callback reaches the view through getView()?., so results that arrive
 * after the view is gone are dropped.
 */
package com.tellalor.sing.app.room.privilege

import com.dalvenix.core.data.exception.DataException
import com.tellalor.sing.service.user.IJMUserService
import com.dravivo.common.R
import app.init.AppEnv
import app.log.Logger
import mvp.BasePresenter
import pb.nano.JmUserExt
import app.net.request.UserExtRequest
import app.service.ServiceLocator

class MyPrivilegePresenter : BasePresenter<IMyPrivilegeView>() {
    companion object {
        const val TAG = "MyPrivilegePresenter"
    }

    /**
     * 获取特权列表
     */
    fun getUserPrivileges() {
        val m = JmUserExt.GetUserPrivilegesReq()
        // The player id falls back to 0 when there is no session or master profile, so the request
        // is still sent.
        m.playerId = ServiceLocator.getService(IJMUserService::class.java).getUserSession()?.getMasterProfile()?.getId() ?: 0
        m.ifWithUnvalid = true
        Logger.info(TAG, "获取用户特权信息==========")
        object : UserExtRequest.GetUserPrivilegesRequest(m) {
            // Failures here are only logged and the view gets no callback.
            override fun onError(error: DataException, fromCache: Boolean) {
                super.onError(error, fromCache)
                Logger.errorFormatted(
                    TAG, "获取用户特权信息失败：GetUserPrivilegesFun error : %d - %s",
                    error.errorCode, error.message
                )
            }

            override fun onResponse(response: JmUserExt.GetUserPrivilegesRes, fromCache: Boolean) {
                super.onResponse(response, fromCache)
                Logger.info(TAG, "获取用户特权信息成功:GetUserPrivilegesFun success->$response")
                try {
                    // An empty array becomes emptyList(), so the view always receives a List and
                    // never null.
                    val data = if (response.userPrivilege.isNotEmpty()) {
                        response.userPrivilege.asList()
                    } else {
                        emptyList()
                    }
                    getView()?.onGetUserPrivilegesSuccess(data)
                } catch (e: Exception) {
                    // The catch stops an exception thrown inside the view callback from escaping
                    // the response handler.
                    Logger.error(TAG, "获取用户特权信息发生异常:" + e.message)
                }
            }
        }.execute()
    }

    fun switchUserPrivilege(userPrivilegeId: Long, ifOn: Boolean) {
        val m = JmUserExt.SwitchUserPrivilegeReq()
        m.userPrivilegeId = userPrivilegeId
        m.ifOn = ifOn
        object : UserExtRequest.SwitchUserPrivilegeRequest(m) {
            override fun onError(error: DataException, fromCache: Boolean) {
                super.onError(error, fromCache)
                Logger.error(
                    TAG,
                    "SwitchUserPrivilegeFun error : errorCode=" + error.errorCode + " , errorMessage=" + error.message
                )
                // When the error has no message, the localized generic failure string is shown.
                getView()?.onSwitchPrivilegeFailed(error.message ?: AppEnv.getString(R.string.ToastPrompt_Failed))
            }

            override fun onResponse(response: JmUserExt.SwitchUserPrivilegeRes, fromCache: Boolean) {
                super.onResponse(response, fromCache)
                Logger.info(TAG, "SwitchUserPrivilegeFun success->$response")
                // Only response.offPrivilegeId is passed on, wrapped in a one-element array.
                getView()?.onSwitchPrivilegeSuccess(longArrayOf(response.offPrivilegeId))
            }

        }.execute()
    }

    override fun onResume() {
        getUserPrivileges()
    }
}
