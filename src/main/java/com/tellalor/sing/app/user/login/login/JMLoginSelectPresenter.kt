/*
 * Presenter for the login selection screen. It toggles between the ID and phone login views,
 * forwards SMS code requests, and opens forgot-password mode. requestLogin writes the login type,
 * account and password into the shared UserSession, then asks the login manager to log in.
 */
package com.tellalor.sing.app.user.login.login

import app.service.ServiceLocator
import app.session.UserSession
import com.tellalor.sing.app.user.login.login.event.JMLoginEvent
import com.tellalor.sing.service.user.IJMUserService
import org.greenrobot.eventbus.Subscribe
import mvp.BasePresenter
import org.greenrobot.eventbus.ThreadMode
import java.util.regex.Pattern

class JMLoginSelectPresenter : BasePresenter<IJMLoginSelectActivity>() {


    /**
     * The session is read once, when the presenter is built. If it is null, every write in
     * requestLogin is skipped, but the login call still runs with login type 0.
     */
    val userSession: UserSession? = ServiceLocator.getService(IJMUserService::class.java).userSession

    private fun isPhoneNum(num: String): Boolean {
        if (num.isEmpty()) return false
        // Matches exactly 11 digits: a leading 1, then a digit from 3 to 9. For example,
        // "13812345678" passes and "12345678901" fails.
        val c: Pattern = Pattern.compile("[1][3456789]\\d{9}")
        return c.matcher(num).matches()
    }

    fun onForgetPassWord() {
        // Opens the inspect activity with both enter type and view type set to 1, no phone number,
        // and not as a bind dialog. greenChannel skips the router's interceptors.
        com.alibaba.android.arouter.launcher.ARouter.getInstance()
            .build("/loginOld/login/LoginInspectActivity")
            .withInt("login_inspect_enter_type", 1)
            .withInt("login_inspect_view_type", 1)
            .withString("phoneNum", "")
            .withBoolean("isBindPhoneDialog", false)
            .greenChannel()
            .navigation()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoadingEvent(event: JMLoginEvent.LoginLoadingEvent) {
        view?.showLoadingViewEvent(event.show)
    }

    fun showIDLoginView() {
        view?.showIDLoginView()
    }

    fun showPhoneLoginView() {
        view?.showPhoneLoginView()
    }

    fun requestSmsCode(areaCode: String, phoneNum: String, type: Int) {
        // If the user manager or its callback is null, no code is requested.
        ServiceLocator.getService(IJMUserService::class.java).userBasicMgr?.playerCallback?.onSend(areaCode, phoneNum, type)

    }

    fun requestLogin(account: String, password: String) {
        // login type 8: phone number with the 86 area code, login type 1: account id
        if (isPhoneNum(account)) {
            userSession?.accountInfo?.loginType = 8
            userSession?.accountInfo?.account = "86#" +account
        } else {
            userSession?.accountInfo?.loginType = 1
            userSession?.accountInfo?.account = account
        }
        userSession?.accountInfo?.password = password
        // The "86" area code goes along only for phone logins (type 8). Account-id logins send an
        // empty string.
        val encreptType = if (userSession?.accountInfo?.loginType == 8) {
            "86"
        } else {
            ""
        }
        // The raw account is passed here without the "86#" prefix that was stored in the session.
        ServiceLocator.getService(IJMUserService::class.java).loginManager?.iDOrPhoneLogin(userSession?.accountInfo?.loginType?:0, encreptType,  account, password)
    }
}
