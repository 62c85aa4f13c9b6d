/*
 * Decides where a cold start goes: with an empty stored token it opens the login guide, otherwise
 * it starts the login session and routes to either the ad page or the hall page. The choice rests
 * on splash-ad and birthday JSON that SplashViewModel writes under the companion keys; checkAds
 * reads those strings on the IO dispatcher, then parses and routes on Main. The same method asks
 * SplashViewModel to fetch fresh data, which overwrites those keys when it answers. initLogic and
 * the one-time active report run on both branches.
 */
package com.tellalor.sing.splash

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import session.AppSessionProvider
import com.dalsarel.data.SharedData
import com.renvovia.app.BaseApplication
import com.tellalor.sing.app.adver.AdsBean
import com.tellalor.sing.app.push.PushHelper
import com.tellalor.sing.login.ui.LoginGuideActivity
import com.tellalor.sing.manager.RouterManager
import com.tellalor.sing.msg.MsgPopViewModel
import com.tellalor.sing.service.user.IJMUserService
import com.tellalor.sing.util.JsonUtils
import com.tellalor.viewmodel.ViewModelHelper
import app.immersion.ActivityPresenter
import app.log.Logger
import app.display2.MmkvPrefs
import app.proto.AppConfigResponse
import app.service.ServiceCenter
import app.service.ServiceLocator
import app.splash.SplashAdsResManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import report.ReportService
import java.util.Calendar
import java.util.Date

class SplashActivity : AppCompatActivity() {
    internal val TAG: String = "SplashActivity"
    lateinit var mImmersionFeature: ActivityPresenter

    companion object {
        /**
         * Key under which SplashViewModel stores the current splash ad as JSON, or an empty string
         * when there is none.
         */
        val splashStoreKey = "splash_store_key"
        /**
         * Key for the birthday privilege JSON, also written by SplashViewModel and blanked when
         * the response has none.
         */
        val KEY_BIRTHDAY_PRIVILEGE_INFO = "BIRTHDAY_PRIVILEGE_INFO"
    }

    private val mHandler = Handler(Looper.getMainLooper())

    override fun onCreate(savedInstanceState: Bundle?) {
        mImmersionFeature = ActivityPresenter(this)
        mImmersionFeature.hideLoading()
        mImmersionFeature.start()
        super.onCreate(savedInstanceState)
        PushHelper.setPushData(intent)
        // These switches are reset to off on every launch, so nothing carries over from the
        // previous session.
        SharedData.getInstance().putBoolean("RECHARGE_ON_OFF", false)
        SharedData.getInstance().putBoolean("WALLET_ON_OFF", false)
        SharedData.getInstance().putBoolean("H5_GAME_ON_OFF", false)
        SharedData.getInstance().putBoolean("REQ_GIFT_CONFIG_STATE", false)
        SharedData.getInstance().putInt("SUD_GAME_PROP_SELECTED", 0)
        MmkvPrefs.putLong("KEY_LAST_SEND_SMS_TIME", 0L)
        val userSession =
            ServiceLocator.getService(IJMUserService::class.java)
                .userSession
        if (userSession?.token.toString().isEmpty()) {
            //没有 Token，就要去登录页
            startActivity(Intent(this, LoginGuideActivity::class.java))
            // Finishing removes the splash from the back stack, so back from the login guide does
            // not return here.
            finish()
        } else {
            //有token，走自动登录逻辑
            ServiceCenter.getInstance().onLogin()
            checkAds()
        }
        // Runs after either branch, even when finish() has already been requested for the login
        // path.
        initLogic()
    }

    private fun checkAds() {
        Logger.info(TAG, "checkAds====")
        lifecycleScope.launch(Dispatchers.IO) {
            Logger.info(TAG, "start check ad====")
            val adsUrl = SharedData.getString(
                BaseApplication.getApplication(),
                SplashActivity.splashStoreKey, ""
            )
            val birthdayPrivilegeInfoJson = SharedData.getString(
                applicationContext,
                SplashActivity.KEY_BIRTHDAY_PRIVILEGE_INFO,
                ""
            )
            withContext(Dispatchers.Main) {
                // With both strings empty there is nothing to show, so parsing is skipped and the
                // hall opens at once.
                if (adsUrl.isNullOrEmpty() && birthdayPrivilegeInfoJson.isNullOrEmpty()) {
                    gotoHomePage()
                } else {
                    var adsBean: AdsBean? = null
                    val spashAds = JsonUtils.fromJson(adsUrl, AppConfigResponse.SplashAds::class.java)
                    val birthdayInfo = JsonUtils.fromJson(
                        birthdayPrivilegeInfoJson,
                        AppConfigResponse.BirthdayInfo::class.java
                    )
                    if (spashAds != null) {
                        // The ad is only shown when its resource is already present locally. A
                        // missing file simply drops the ad for this launch.
                        if (SplashAdsResManager.getInstance()
                                .ensureAlphaRes(spashAds.splashAdsUrl ?: "")
                        ) {
                            Logger.info(TAG, "SPLASH_ADS---1.广告资源已经存在")
                            adsBean = AdsBean()
                            adsBean.mSplashAds = AdsBean.SplashAdsBean(spashAds)
                        } else {
                            Logger.info(TAG, "SPLASH_ADS---1.广告资源不存在")
                        }
                    } else {
                        Logger.info(TAG, "SPLASH_ADS---1.广告资源不存在")
                    }
                    if ((birthdayInfo != null)) {
                        val bdResExists =
                            SplashAdsResManager.getInstance().ensureSplashRes(birthdayInfo.bg)
                        // The birthday field is in seconds and isUserBirthday expects
                        // milliseconds; for example, 1000 becomes 1,000,000.
                        val usersBirthday = isUserBirthday(birthdayInfo.birthday * 1000L)
                        // The birthday screen needs both a matching day and a local background
                        // resource. Otherwise only the outcome is logged.
                        if (usersBirthday && bdResExists) {
                            Logger.info(TAG, "SPLASH_ADS---2.当前用户今天生日")
                            if (adsBean == null) {
                                adsBean = AdsBean()
                            }
                            adsBean.mBirthdayPrivilegeInfo = AdsBean.BirthdayPrivilegeBean(birthdayInfo)
                        } else {
                            Logger.info(
                                TAG,
                                "SPLASH_ADS---2.usersBirthday=$usersBirthday, bdResExists=$bdResExists"
                            )
                        }
                    }
                    // The bean may carry the ad, the birthday info or both. When neither check
                    // passed it stays null and the hall opens instead.
                    if (null != adsBean) {
                        Logger.info(TAG, "SPLASH_ADS---3.广告资源已经存在或当前用户生日,进入广告页")
                        gotoAdsPage(adsBean)
                    } else {
                        gotoHomePage()
                    }
                }
            }
        }
        //获取广告闪屏数据,生日祝福相关信息
        val splashViewModel =
            ViewModelHelper.getApplicationModel(SplashViewModel::class.java)
        splashViewModel.getAdvData()
    }

    internal fun gotoHomePage() {
        RouterManager.hallPage(this@SplashActivity)
        finish()
    }

    /**
     * Unlike gotoHomePage, this does not call finish(), so the splash stays beneath the ad page.
     */
    internal fun gotoAdsPage(adsBean: AdsBean) {
        RouterManager.adsPage(this@SplashActivity, adsBean)
    }

    private fun initLogic() {
        ServiceLocator.getService(AppSessionProvider::class.java).appBasicMgr.deviceInfo.init()
        ViewModelHelper.getApplicationModel(MsgPopViewModel::class.java)
        reportActive()
    }

    /**
     * 判断当前用户今天是否生日.
     *
     * @param userBirthday 生日时间戳(毫秒)
     */
    internal fun isUserBirthday(userBirthday: Long): Boolean {
        // Zero or negative timestamps mean no birthday is known.
        if (userBirthday <= 0) {
            return false
        }
        val sysCal = Calendar.getInstance()
        sysCal.time = Date()
        val sysYear = sysCal[Calendar.YEAR]
        val sysMonth = sysCal[Calendar.MONTH]
        val sysDay = sysCal[Calendar.DAY_OF_MONTH]
        sysCal.time = Date(userBirthday)
        val birthdayYear = sysCal[Calendar.YEAR]
        val birthdayMonth = sysCal[Calendar.MONTH]
        val birthdayDay = sysCal[Calendar.DAY_OF_MONTH]
        // Month and day are compared in the default calendar and time zone, while the year only
        // has to be no later than now. For example, a 15 March birthday from an earlier year
        // matches on 15 March, but one dated in a future year never matches.
        return (birthdayYear <= sysYear) && (sysMonth == birthdayMonth) && (sysDay == birthdayDay)
    }

    /**
     * The empty body ignores the back key while the splash is deciding where to go.
     */
    override fun onBackPressed() {
    }

    private fun reportActive() {
        if (!MmkvPrefs.getBoolean(
                "statics_active_reported",
                false
            )
        ) {
            // The flag is written before the report is sent, so the report goes out at most once
            // while the stored preference survives.
            MmkvPrefs.putBoolean("statics_active_reported", true)
            ServiceLocator.getService(ReportService::class.java).reportAdActive(0)
        }
    }
}
