/*
 * Runs the shared phone-number login flow: it asks for an SMS code, checks that code to either
 * sign in or create an account, loads the list of country dial codes to choose from, and reports
 * device attribution ids after a successful login. Each suspend method wraps one callback-based
 * AuthServant task in suspendCancellableCoroutine and resumes it from onResponse or onError with a
 * Ret, so the caller gets a value instead of a callback. A successful login goes through the
 * abstract handleLoginResp before the caller resumes, so a subclass can store the session first.
 * After that, reportData starts a separate request whose result is only logged. The companion flag
 * sIsFirstLaunch is shared by all instances and is read by every login analytics call.
 */
package com.tellalor.sing.service.user.login

import android.os.SystemClock
import android.text.TextUtils
import app.account2.BindPhoneRequest
import app.account2.CountryInfo
import app.account2.CountryList
import app.account2.DeviceInfo
import app.account2.GetUserZoneReq
import app.account2.EmptyPayload
import app.account2.LoginResponse
import app.account2.RegisterRequest
import app.account2.RegisterStatus
import app.account2.SmsLogin
import app.display2.MmkvPrefs
import app.init.AppEnv
import app.login.JMLoginManager
import app.net.request.AuthServant
import app.service.ServiceLocator
import app.log.Logger
import session.AppSessionProvider
import com.dalsarel.data.SharedData
import com.renvovia.basic.Ret
import com.dalvenix.core.data.exception.DataException
import com.dalvenix.core.http.v2.CacheType
import com.tellalor.http.HttpRequestProvider
import com.tellalor.sing.analytics.AnalyticsHelper
import com.tellalor.sing.analytics.AppsFlyerHelper
import com.tellalor.sing.service.user.ILoginManager
import event.EventBus
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import task.PrioritizedTask

/**
 *
 * Desc:登录基类
 *
 */
abstract class BaseLoginManager : ILoginManager {

    /**
     * Log tag for the suspend wrappers. reportData logs under its own "LoginManager" tag instead.
     */
    private val tag = "LoginManagerKt"
    /**
     * Subclass hook called on every successful checkLogin response, in both the sign-in and the
     * create branch, before the caller's coroutine resumes. Anything it stores is therefore
     * already in place when checkLogin returns.
     */
    abstract fun handleLoginResp(resp: LoginResponse)

    abstract fun handleLoginError(error: DataException)

    /**
     * Checks an SMS code for a phone number in a dial-code zone. When isLogin is true it signs in
     * through the SMS login task; when false it creates an account through the create task. Both
     * branches fill the same request fields and resume with Ret.Success(resp) or
     * Ret.Failure(errorCode, message ?: ""), so a null server message reaches the caller as an
     * empty string.
     */
    override suspend fun checkLogin(zone: Int, verifyCode: String, phone: String, isLogin: Boolean): Ret<LoginResponse> {
        return suspendCancellableCoroutine { cont ->
            if (isLogin) {
                // Start time on the monotonic clock, used for the request-duration event. For
                // example, a start of 1000 ms and a response at 1350 ms posts 350 ms, and changes
                // to the wall clock do not affect it.
                val start = SystemClock.elapsedRealtime()
                val req = SmsLogin()
                req.phone = phone
                req.channel = JMLoginManager.getChannelCode()
                req.smsCode = verifyCode
                req.country = zone
                // If any link in the service chain is null, deviceId becomes an empty string and
                // the request is still sent.
                req.deviceId = ServiceLocator.getService(AppSessionProvider::class.java)?.appBasicMgr?.deviceInfo?.deviceId
                    ?: ""
                req.deviceType = 20

                object : AuthServant.AuthGetLoginWithPhoneSmsTask(req) {
                    override fun onResponse(resp: LoginResponse, fromCache: Boolean) {
                        super.onResponse(resp, fromCache)
                        // isNew is nullable, so only an explicit true counts as a registration. A
                        // null value is tracked as an existing user both here and in the
                        // trackLogin flag below.
                        if (resp.isNew == true) {
                            resp.userId.toString().let {
                                AnalyticsHelper.trackRegister(it, 3)
                            }
                        }
                        resp.userId.toString().let {
                            AnalyticsHelper.trackLogin(
                                it,
                                sIsFirstLaunch,
                                resp.isNew == true,
                                "phone",
                                true,
                                ""
                            )
                        }
                        // The sign-in and create branches post under the same event name, so their
                        // durations land in one series and only the success flag tells them apart.
                        EventBus.post(HttpRequestProvider.MarkRequestSpendEvent("ShortLogin_id_phone", SystemClock.elapsedRealtime() - start, true))
                        SharedData.getInstance().putInt("MY_LAST_LOGIN_METHOD", 4)
                        // In this branch analytics, the duration event and the last-login-method
                        // write all happen before the subclass hook. The hook still runs before
                        // resume, so the caller sees its effects.
                        handleLoginResp(resp)
                        cont.resume(Ret.Success(resp))
                        Logger.debug(tag, "[checkLogin] LoginWithSms onResponse:$resp")
                        // reportData runs after the caller has already been resumed. Its result
                        // never changes the Ret that was delivered.
                        reportData()
                    }

                    override fun onError(error: DataException, task: PrioritizedTask<*, *>?) {
                        super.onError(error, task)
                        // A failed call has no userId, so the phone number is sent as the
                        // analytics id. The reason string joins code and message with no
                        // separator. For example, code 5 with a null message gives "code:
                        // 5message: " followed by the built-in fallback text.
                        AnalyticsHelper.trackLogin(
                            phone, sIsFirstLaunch, false, "phone", false, "code: ${error.errorCode}message: ${error.message
                                ?: "手机短信验证登录失败"}"
                        )
                        EventBus.post(HttpRequestProvider.MarkRequestSpendEvent("ShortLogin_id_phone", SystemClock.elapsedRealtime() - start, false))
                        // The failure path skips handleLoginResp and reportData and leaves
                        // MY_LAST_LOGIN_METHOD unchanged, so a failed attempt stores nothing about
                        // login state.
                        cont.resume(Ret.Failure(error.errorCode, error.message ?: ""))
                        Logger.debug(tag, "[checkLogin] LoginWithSms onError:$error")
                    }

                }.execute()

            } else {
                // The create branch builds a RegisterRequest with the same fields and values as
                // the sign-in request, including the empty-deviceId fallback.
                val start = SystemClock.elapsedRealtime()
                val req = RegisterRequest()
                req.phone = phone
                req.channel = JMLoginManager.getChannelCode()
                req.smsCode = verifyCode
                req.country = zone
                req.deviceId = ServiceLocator.getService(AppSessionProvider::class.java)?.appBasicMgr?.deviceInfo?.deviceId
                    ?: ""
                req.deviceType = 20

                object : AuthServant.AuthGetCreateWithPhoneSmsTask(req) {
                    override fun onResponse(resp: LoginResponse, fromCache: Boolean) {
                        super.onResponse(resp, fromCache)
                        // Unlike the sign-in branch, the subclass hook runs here before analytics
                        // and before the last-login-method write.
                        handleLoginResp(resp)
                        if (resp.isNew == true) {
                            resp.userId.toString().let {
                                AnalyticsHelper.trackRegister(it, 3)
                            }
                        }
                        resp.userId.toString().let {
                            AnalyticsHelper.trackLogin(
                                it,
                                sIsFirstLaunch,
                                resp.isNew == true,
                                "phone",
                                true,
                                ""
                            )
                        }
                        EventBus.post(HttpRequestProvider.MarkRequestSpendEvent("ShortLogin_id_phone", SystemClock.elapsedRealtime() - start, true))
                        // Both branches record the same last-login-method value, so a later read
                        // cannot tell sign-in from account creation.
                        SharedData.getInstance().putInt("MY_LAST_LOGIN_METHOD", 4)
                        cont.resume(Ret.Success(resp))
                        Logger.debug(tag, "[checkLogin] CreateWithPhoneSms onResponse:$resp")
                        reportData()
                    }

                    override fun onError(error: DataException, task: PrioritizedTask<*, *>?) {
                        super.onError(error, task)
                        AnalyticsHelper.trackLogin(
                            phone, sIsFirstLaunch, false, "phone", false, "code: ${error.errorCode}message: ${error.message
                                ?: "手机短信验证登录失败"}"
                        )
                        EventBus.post(HttpRequestProvider.MarkRequestSpendEvent("ShortLogin_id_phone", SystemClock.elapsedRealtime() - start, false))
                        // Same failure mapping as the sign-in branch. The caller gets the server
                        // error code and the message or an empty string.
                        cont.resume(Ret.Failure(error.errorCode, error.message ?: ""))
                        Logger.debug(tag, "[checkLogin] CreateWithPhoneSms onError:$error")
                    }

                }.execute()
            }
        }
    }

    /**
     * Loads the selectable dial codes. Because onError also resumes with Ret.Success, this method
     * never hands the caller a Failure.
     */
    override suspend fun getUserZone(): Ret<CountryList> {
        return suspendCancellableCoroutine { cont ->
            val req = GetUserZoneReq()
            val reqTask = object : AuthServant.AuthGetUserZoneTask(req) {
                override fun onResponse(resp: CountryList, fromCache: Boolean) {
                    super.onResponse(resp, fromCache)
                    // fromCache is only logged. A cached list and a fresh one reach the caller the
                    // same way.
                    cont.resume(Ret.Success(resp))
                    Logger.debug(tag, "[getUserZone] fromCache=" + fromCache + ", GetUserZoneReq onResponse")
                }

                override fun onError(error: DataException, task: PrioritizedTask<*, *>?) {
                    super.onError(error, task)
                    // Any request error is replaced by the built-in list. The caller cannot tell a
                    // server list from the fallback, and the error appears only in the log.
                    cont.resume(Ret.Success(getDefaultUserZone()))
                    Logger.debug(tag, "[getUserZone] GetUserZoneReq onError:$error")
                }
            }
            // This is the only task here that is started with a cache policy and key. The other
            // requests use the plain execute().
            reqTask.execute(CacheType.NetFirst, "JmUauthExt.JmGetUserZoneReq")
        }
    }

    /**
     * Asks the server to send an SMS code to the phone number in the given zone, using a
     * BindPhoneRequest with isBind set to false. It resumes with the RegisterStatus or with
     * Ret.Failure(errorCode, message ?: ""), so errors reach the caller unchanged.
     */
    override suspend fun requestSms(zone: Int, phone: String): Ret<RegisterStatus> {
        return suspendCancellableCoroutine { cont ->
            val req = BindPhoneRequest()
            req.country = zone
            req.phone = phone
            req.isBind = false

            object : AuthServant.AuthGetSmsCodeTask(req) {
                override fun onError(error: DataException, task: PrioritizedTask<*, *>?) {
                    super.onError(error, task)
                    cont.resume(Ret.Failure(error.errorCode, error.message ?: ""))
                    Logger.debug(tag, "[requestSms] onError:$error")
                }

                override fun onResponse(resp: RegisterStatus, fromCache: Boolean) {
                    super.onResponse(resp, fromCache)
                    cont.resume(Ret.Success(resp))
                    Logger.debug(tag, "[requestSms] onResponse:$resp")
                }

            }.execute()
        }
    }

    /**
     * Builds the fallback for a failed getUserZone call: 22 entries, kept in the order they are
     * added below. defaultIndex 0 is the position of the first entry, dial code 966. A new list is
     * built on every call, so callers may change it freely.
     */
    private fun getDefaultUserZone(): CountryList {
        return CountryList().apply {
            this.defaultIndex = 0
            this.country = mutableListOf<CountryInfo>().apply {
                this.add(CountryInfo().apply {
                    this.countryCode = 966
                    this.countryEn = "Saudi Arabia"
                    // countryName carries a "Country_" prefix on the English name, while countryEn
                    // holds the plain name. Each entry keeps this pairing.
                    this.countryName = "Country_Saudi Arabia"
                })
                this.add(CountryInfo().apply {
                    this.countryCode = 971
                    this.countryEn = "United Arab Emirates"
                    this.countryName = "Country_United Arab Emirates"
                })
                this.add(CountryInfo().apply {
                    this.countryCode = 974
                    this.countryEn = "Qatar"
                    this.countryName = "Country_Qatar"
                })
                this.add(CountryInfo().apply {
                    this.countryCode = 965
                    this.countryEn = "Kuwait"
                    this.countryName = "Country_Kuwait"
                })
                this.add(CountryInfo().apply {
                    this.countryCode = 973
                    this.countryEn = "Bahrain"
                    this.countryName = "Country_Bahrain"
                })
                this.add(CountryInfo().apply {
                    this.countryCode = 968
                    this.countryEn = "Oman"
                    this.countryName = "Country_Oman"
                })
                this.add(CountryInfo().apply {
                    this.countryCode = 90
                    this.countryEn = "Turkey"
                    this.countryName = "Country_Turkey"
                })
                this.add(CountryInfo().apply {
                    this.countryCode = 20
                    this.countryEn = "Egypt"
                    this.countryName = "Country_Egypt"
                })
                this.add(CountryInfo().apply {
                    this.countryCode = 212
                    this.countryEn = "Morocco"
                    this.countryName = "Country_Morocco"
                })
                this.add(CountryInfo().apply {
                    this.countryCode = 213
                    this.countryEn = "Algeria"
                    this.countryName = "Country_Algeria"
                })
                this.add(CountryInfo().apply {
                    this.countryCode = 962
                    this.countryEn = "Jordan"
                    this.countryName = "Country_Jordan"
                })
                this.add(CountryInfo().apply {
                    this.countryCode = 970
                    this.countryEn = "Palestine"
                    this.countryName = "Country_Palestine"
                })
                this.add(CountryInfo().apply {
                    this.countryCode = 216
                    this.countryEn = "Tunisia"
                    this.countryName = "Country_Tunisia"
                })
                this.add(CountryInfo().apply {
                    this.countryCode = 222
                    this.countryEn = "Mauritania"
                    this.countryName = "Country_Mauritania"
                })
                this.add(CountryInfo().apply {
                    this.countryCode = 253
                    this.countryEn = "Djibouti"
                    this.countryName = "Country_Djibouti"
                })
                this.add(CountryInfo().apply {
                    this.countryCode = 269
                    this.countryEn = "Comoros"
                    this.countryName = "Country_Comoros"
                })
                this.add(CountryInfo().apply {
                    this.countryCode = 218
                    this.countryEn = "Libya"
                    this.countryName = "Country_Libya"
                })
                this.add(CountryInfo().apply {
                    this.countryCode = 249
                    this.countryEn = "Sudan"
                    this.countryName = "Country_Sudan"
                })
                this.add(CountryInfo().apply {
                    this.countryCode = 961
                    this.countryEn = "Lebanon"
                    this.countryName = "Country_Lebanon"
                })
                this.add(CountryInfo().apply {
                    this.countryCode = 252
                    this.countryEn = "Somalia"
                    this.countryName = "Country_Somalia"
                })
                this.add(CountryInfo().apply {
                    this.countryCode = 964
                    this.countryEn = "Iraq"
                    this.countryName = "Country_Iraq"
                })
                this.add(CountryInfo().apply {
                    this.countryCode = 1
                    this.countryEn = "United States of America"
                    this.countryName = "Country_United States of America"
                })
            }.toTypedArray()
        }
    }

    /**
     * Sends the analytics device id and the AppsFlyer UID with a fixed device type. Both
     * checkLogin success paths call it once, after resuming. It returns at once and does not wait
     * for the request to finish.
     */
    fun reportData() {
        val deviceInfo = DeviceInfo()
        deviceInfo.deviceType = 20
        deviceInfo.afDeviceID = AnalyticsHelper.getDeviceId()
        deviceInfo.appsFlyerUID = AppsFlyerHelper.getAppsFlyUID(AppEnv.getContext())

        // The install-referrer channel takes precedence for afStatus. Only when it is null or
        // empty, both of which TextUtils.isEmpty catches, does the stored af_status value get
        // used. Both reads default to "", so afStatus can end up empty.
        val channel = MmkvPrefs.getString("KEY_INSTALL_REFERRER_CHANNEL_INFO", "")

        if (TextUtils.isEmpty(channel)) {
            deviceInfo.afStatus = MmkvPrefs.getString("af_status", "")
        } else {
            deviceInfo.afStatus = channel
        }

        // The request's outcome is only logged: nothing is retried, returned or stored, and a
        // failure leaves the login result untouched.
        object : AuthServant.AuthReportDataTask(deviceInfo) {
            override fun onResponse(resp: EmptyPayload, fromCache: Boolean) {
                super.onResponse(resp, fromCache)
                Logger.info("LoginManager", "上报af的deviceID和appsFlyerUID成功")
            }

            override fun onError(error: DataException, fromCache: Boolean) {
                super.onError(error, fromCache)
                Logger.error("LoginManager", "上报af的deviceID和appsFlyerUID失败")
            }
        }.execute()
    }

    /**
     * Holds state shared by every subclass instance of this class.
     */
    companion object {
        @JvmField
        var sIsFirstLaunch = false
    }
}
