/*
 * Handles start intents that either log the user out or set up a login from a passed token, and
 * has no binding. `onStartCommand` is the entry point. A logout flag calls the login manager's
 * `logout`. Otherwise a non-empty token is written into the user session, then
 * `doStartSocketLogin` runs and then `ServiceCenter.onLogin`. `doStartSocketLogin` hands the token
 * to `ConnectApi`. Only if the long link is already connected does it go on to `doLongLinkLogin`,
 * which sets the uid, requests the money balance and marks the connection authed.
 */
package com.tellalor.sing.app.room.service

import android.app.Service
import android.content.Intent
import android.os.IBinder
import android.text.TextUtils
import app.account.UserServiceConstants
import app.log.Logger
import app.net.request.AssetsRequest
import app.service.ServiceCenter
import app.service.ServiceLocator
import app.session.UserSessionImpl
import com.dalvenix.core.connect.service.ConnectApi
import com.dalvenix.core.data.exception.DataException
import com.tellalor.sing.service.user.IJMUserService
import pb.nano.JmAssetsExt

class LiveRoomService : Service() {

    companion object {
        const val TAG = "LiveRoomService"
        const val EXTRA_LOGIN_TOKEN = "LOGIN_TOKEN"
        const val EXTRA_LOGOUT = "EXTRA_LOGOUT"
    }

    private fun doLongLinkLogin() {
        val userSession = ServiceLocator.getService(IJMUserService::class.java).userSession

        // A missing session or profile gives uid 0L, which is still passed to `setUid`.
        val userId = userSession?.masterProfile?.id ?: 0L

        ServiceLocator.getService(ConnectApi::class.java).setUid(userId)
        // No follow-up runnable is given, and neither money callback touches the auth flag, so
        // `setIsAuthed(true)` does not depend on the money result.
        initMoney(null)
        ServiceLocator.getService(ConnectApi::class.java).setIsAuthed(true)

    }

    /**
     * 开启socket登陆
     */
    private fun doStartSocketLogin() {
        val userSession = ServiceLocator.getService(IJMUserService::class.java).userSession
        // a missing session yields no token, so the socket login is skipped
        val token = userSession?.let { it.token }?.toString()
        Logger.info(UserServiceConstants.loginTag, "start socket")
        // A null or empty token skips both `setToken` and the long-link login.
        if (!TextUtils.isEmpty(token)) {
            val api = ServiceLocator.getService(ConnectApi::class.java)
            api.setToken(token)
            // If the long link is not connected yet, only the token is stored and
            // `doLongLinkLogin` is not called from here.
            if (api.isLongLinkConnected) {
                Logger.info(UserServiceConstants.loginTag, " LongLinkConnected = ture - doLongLinkLogin")
                doLongLinkLogin()
            }
        }
    }

    /**
     * The runnable runs only after a successful response, after the assets are written into the
     * session cast to UserSessionImpl. Errors are only logged and never run it.
     */
    private fun initMoney(runnable: Runnable?) {
        val req = JmAssetsExt.JmAssetsMoneyReq()
        object : AssetsRequest.MoneyRequest(req) {
            override fun onError(error: DataException, isFromCache: Boolean) {
                super.onError(error, isFromCache)

                Logger.errorFormatted(UserServiceConstants.loginTag, "%d--%s",
                        error.errorCode, error.message)
            }

            override fun onResponse(response: JmAssetsExt.JmAssetsMoneyRes, fromCache: Boolean) {
                super.onResponse(response, fromCache)
                Logger.infoFormatted(UserServiceConstants.loginTag, " initMoney -- %s",response.toString())
                (ServiceLocator.getService(IJMUserService::class.java).userSession as UserSessionImpl)
                        .updateAssets(response.money)
                // The assets are updated before this runs, so the runnable sees the new balance in
                // the session.
                runnable?.let { runnable.run() }
            }
        }.execute()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {

        intent?.let {
            // The logout flag takes priority: when it is true the token extra is not read at all.
            val isLogout = it.getBooleanExtra(EXTRA_LOGOUT, false)
            if (isLogout) {
                Logger.info(TAG, "WOOHOO_LIVE_ROOM---App退出登录，清空alive_room进程登录状态")
                ServiceLocator.getService(IJMUserService::class.java).loginManager?.logout()
            } else {
                val token = intent.getStringExtra(EXTRA_LOGIN_TOKEN)
                if (!TextUtils.isEmpty(token)) {
                    Logger.info(TAG, "WOOHOO_LIVE_ROOM---登录Token不为空，初始化业务服务")

                    // With no session the token is dropped, so `doStartSocketLogin` finds no token
                    // and skips the socket login, while `ServiceCenter.onLogin` still runs.
                    ServiceLocator.getService(IJMUserService::class.java).userSession?.let {
                        it.token = token
                    }
                    doStartSocketLogin()
                    ServiceCenter.getInstance().onLogin()
                }
            }
        }
        // A null intent skips both branches and just returns the default result.
        return super.onStartCommand(intent, flags, startId)
    }

    /**
     * Returning null means clients can only start this service with intents, not bind to it.
     */
    override fun onBind(intent: Intent?): IBinder? {
        return null
    }
}
