/*
 * Shows the user settings screen as an MVP activity. findView binds every row and wires each click
 * to a handler. setView then fills in the version, the title, the float switch, the bind-phone row
 * and the lab row from the user session and stored flags. onResume refreshes the red-dot badges.
 * Most rows only route to another screen by path, or open the web view with a title and URL. The
 * presenter drives the rest through the IJMSetView callbacks, and logout runs tryExitAccount, then
 * onExitAccount in the companion object, then finish.
 */
package com.tellalor.sing.app.user.ui.setting

import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Environment
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.dalsarel.data.FileData
import com.dalsarel.data.SharedData
import com.renvovia.app.BaseApplication
import com.dalvenix.core.CoreValue
import com.dalvenix.core.ui.Prompt
import com.dalvenix.core.ui.mvp.MVPBaseActivity
import com.tellalor.base.kt.singleClick
import com.tellalor.sing.analytics.AnalyticsHelper
import com.tellalor.sing.app.activitys.webview.JMXWebViewActivity
import com.tellalor.sing.app.user.ui.setting.presenter.JMSetPresenter
import com.tellalor.sing.app.user.ui.setting.view.IJMSetView
import com.tellalor.sing.app.widgets.dialog.CertificationDialog
import com.tellalor.sing.app.widgets.view.JMSwitchButton
import com.tellalor.sing.service.user.IJMUserService
import com.tellalor.sing.util.StatusBarUtils
import com.tellalor.sing.util.StringUtils
import com.dravivo.common.R
import app.web.config.WebUrlProvider
import app.core.AppLifeCycleHelper
import app.model2.BindPhoneEvents
import app.model2.LanguageChangedEvent
import app.friend.FriendNoviceCache
import app.display2.MmkvPrefs
import app.event.RedPointConfig
import app.log.Logger
import app.service.ServiceLocator.getService
import greet.IMessageGreetSvr
import app.account.IUserProfile
import session.AppSessionProvider
import org.greenrobot.eventbus.Subscribe
import router.Router
import event.EventBus
import music.MusicService
import java.io.File
import java.util.HashSet
import org.greenrobot.eventbus.ThreadMode

/**
 * Implements IJMSetView so the JMSetPresenter from createPresenter can push visibility changes
 * back. The view fields are lateinit and set only in findView, so nothing may touch them before it
 * runs.
 */
class JMSettingActivity : MVPBaseActivity<IJMSetView, JMSetPresenter>(), IJMSetView {

    /**
     * Set from the master profile in setView and overwritten by setGreetLayout. onResume reads it
     * to decide both password-related red dots, so a change shows only at the next resume.
     */
    private var hasIDPw = false
    /**
     * Bound phone taken from the profile in setView. A null or empty value turns the bind-phone
     * red dot on.
     */
    private var bindPhone: String? = null

    // 默认为0，什么都获取不到
    private var mRegisterType = 0

    /**
     * Lives in the companion, so it can be called as JMSettingActivity.onExitAccount() without an
     * activity instance.
     */
    companion object {

        /**
         * The user id is read first, while the session is still logged in, because it builds the
         * per-user keys preserved below. If the session or profile is null, userId is null and the
         * keys end in the text null.
         */
        fun onExitAccount() {
            Logger.warnMessage("用户在[设置]页面点击[退出登录]按钮:这里会进行的操作:1.LoginManager.logout();2.清除各种缓存;3.SettingActivity.finish()")
            val userId = getService(IJMUserService::class.java).userSession?.masterProfile?.id
            FriendNoviceCache.getInstance().updateNovices(null)
            // Logout is requested and LogoutEvent is posted before any local storage is wiped.
            getService(IJMUserService::class.java).loginManager?.logout()
            EventBus.post(BindPhoneEvents.LogoutEvent())
            // 退出登录时清除播放器配置
            getService(MusicService::class.java).musicContext.cleanPlayerConfig()
            getService(IJMUserService::class.java).userSession?.masterProfile?.clearEggSetting()
            // The domain switch is kept only in snapshot builds. Otherwise false is captured and
            // never written back.
            val isUseProdDomain = if (CoreValue.isSnapshot()) SharedData.getInstance().getBoolean("IS_DOMAIN_PROD", false) else false
            // Defaults to an empty HashSet. It is restored below only if it holds at least one
            // entry, so an empty set leaves no key after the wipe.
            val greetingSenders =
                SharedData.getInstance().getStringSet("GREETING_SENDER_SET$userId", HashSet())
            // Reads -1 when nothing was stored. It is written back unconditionally, so a missing
            // value becomes a stored -1.
            val loginMethod = SharedData.getInstance().getInt("MY_LAST_LOGIN_METHOD", -1)
            // 这些数据不能清除
            val areaCode = MmkvPrefs.getIntDefault("areaCode")
            val zoneInfo = MmkvPrefs.getString("zoneInfo", "")
            val showMagicConfirm =
                MmkvPrefs.getBoolean("KEY_SHOW_RUN_MAGIC_CUBE_CONFIRM", true)
            val showSuperMagicTip =
                MmkvPrefs.getBoolean("KEY_SHOW_SUPER_MAGIC_CUBE_TIP", false)
            val channelInfo =
                MmkvPrefs.getString("KEY_INSTALL_REFERRER_CHANNEL_INFO", "")
            // 清空上报过渠道数据的标记
            MmkvPrefs.putBoolean("INSTALL_REFERRER_CHANNEL_INFO_SUBMITTED", false)
            // The reward dialog time and count use the same userId suffix. For example, id 42
            // gives TASK_REWARD_DIALOG_SHOW_TIME_42, and the value is restored into that same key.
            val idleSplashShowTime =
                SharedData.getInstance().getLong("TASK_REWARD_DIALOG_SHOW_TIME_$userId")
            val idleSplashShowCount =
                SharedData.getInstance().getInt("TASK_REWARD_DIALOG_SHOW_COUNT_$userId", 0)
            val sOldHotWordsHistory =
                SharedData.getInstance().getString("SEARCH_HOT_HISTORY_WORD")
            val hasConfirmedToClose =
                SharedData.getInstance().getBoolean("IM_ANTI_DISTURB_TIPS_CLOSED_BY_USER", false)
            // Wipes every SharedData entry. Each value captured above must be read before this
            // line or it is lost. Any new key that has to survive logout needs the same
            // read-then-restore pair.
            SharedData.getInstance().removeAll()
            if (greetingSenders.size > 0) {
                SharedData.getInstance().putStringSet("GREETING_SENDER_SET$userId", greetingSenders)
            }
            SharedData.getInstance().putInt("MY_LAST_LOGIN_METHOD", loginMethod)
            MmkvPrefs.putInt("areaCode", areaCode)
            MmkvPrefs.putString("zoneInfo", zoneInfo)
            MmkvPrefs.putBoolean("KEY_SHOW_RUN_MAGIC_CUBE_CONFIRM", showMagicConfirm)
            MmkvPrefs.putBoolean("KEY_SHOW_SUPER_MAGIC_CUBE_TIP", showSuperMagicTip)
            MmkvPrefs.putString("KEY_INSTALL_REFERRER_CHANNEL_INFO", channelInfo)
            SharedData.getInstance()
                .putLong("TASK_REWARD_DIALOG_SHOW_TIME_$userId", idleSplashShowTime)
            SharedData.getInstance()
                .putInt("TASK_REWARD_DIALOG_SHOW_COUNT_$userId", idleSplashShowCount)
            // Mirrors the capture guard, so non-snapshot builds never get IS_DOMAIN_PROD written.
            if (CoreValue.isSnapshot()) {
                SharedData.getInstance().putBoolean("IS_DOMAIN_PROD", isUseProdDomain)
            }
            SharedData.getInstance().putString("SEARCH_HOT_HISTORY_WORD", sOldHotWordsHistory)
            SharedData.getInstance()
                .putBoolean("IM_ANTI_DISTURB_TIPS_CLOSED_BY_USER", hasConfirmedToClose)
        }
    }

    /**
     * Builds the version label from the package versionName, or from the failure string if the
     * lookup throws NameNotFoundException. A negative CoreValue.versionCode shows the new-version
     * icon and makes the version row clickable. Any other value hides the icon and makes the row
     * not clickable. The label receives an empty string as its second format argument.
     */
    private fun setVersionCode() {
        val packageManager: PackageManager = BaseApplication.application.packageManager
        var packageInfo: PackageInfo? = null
        var versionName = ""
        try {
            // Flags 0 asks PackageManager for the basic PackageInfo only.
            packageInfo = packageManager.getPackageInfo(BaseApplication.application.packageName, 0)
        } catch (e: PackageManager.NameNotFoundException) {
            versionName = resources.getString(R.string.user_info_version_get_falied)
        }
        if (packageInfo != null) {
            versionName = packageInfo.versionName
        }
        var desp = ""
        if (CoreValue.versionCode < 0) {
            user_info_new_version_iv.visibility = View.VISIBLE
            desp = resources.getString(R.string.user_info_version_can_upgrade)
            ll_version.isClickable = true
        } else {
            user_info_new_version_iv.visibility = View.GONE
            desp = resources.getString(R.string.user_info_version_newest)
            ll_version.isClickable = false
        }
        tv_setting_version.text = resources.getString(R.string.info_version, versionName, "")
    }

    /**
     * The upgrade check runs only in the official flavor. In unofficial builds, tapping the
     * version row does nothing.
     */
    private fun onVersionClick() {
        if (!CoreValue.isUnofficialFlavor()) {
            checkUpgrade()
        }
    }

    /**
     * Finds the upgrade manager by reflection and invokes its no-argument checkUpgrade with a null
     * receiver, as a static call. Any exception, such as a missing class or method, is reported as
     * an error string instead of crashing the screen.
     */
    private fun checkUpgrade() {
        try {
            val clazz =
                Class.forName("com.dalvenix.core.buglyupgrade.BuglyUpdateManager")
            val method = clazz.getDeclaredMethod("checkUpgrade")
            method.invoke(null)
        } catch (e: Exception) {
            EventBus.reportError(e.toString())
        }
    }

    /**
     * Opens the shared web view with a title extra and the about URL. onUserProtocolClick and
     * onCommunityClick use the same two extras with other strings and URLs.
     */
    private fun onConnectUs() {
        startActivity(
            Intent(
                this@JMSettingActivity,
                JMXWebViewActivity::class.java
            ).putExtra("title", getString(R.string.player_about_select_1))
                .putExtra("url", WebUrlProvider.getAboutUrl())
        )
    }

    private fun onUserProtocolClick() {
        startActivity(
            Intent(
                this@JMSettingActivity,
                JMXWebViewActivity::class.java
            ).putExtra("title", getString(R.string.player_about_select_2))
                .putExtra("url", WebUrlProvider.getRegisterPolicyUrl())
        )
    }

    /**
     * Navigates by route path, not by class reference.
     */
    private fun gotoAboutUs() {
        Router.instance().build("/user/ui/setting/AboutUsActivity").navigation(this)
    }

    private fun onCommunityClick() {
        startActivity(
            Intent(
                this@JMSettingActivity,
                JMXWebViewActivity::class.java
            ).putExtra("title", getString(R.string.player_about_select_4))
                .putExtra("url", WebUrlProvider.getCommunityNormsUrl())
        )
    }

    /**
     * Asks for confirmation first. Only the sure listener deletes, clearing two folders under the
     * external storage root: one with a fixed name and CoreValue.tag/sharePicture. The success
     * prompt follows the two delete calls directly.
     */
    private fun onClearCache() {
        CertificationDialog(this).apply {
            setContent("清除缓存包括：图片、视频")
            setSureListener {
                FileData.deleteAllFile(
                    File(
                        Environment.getExternalStorageDirectory()
                            .toString() + File.separator + "19Live"
                    ).path
                )
                FileData.deleteAllFile(
                    File(
                        Environment.getExternalStorageDirectory()
                            .toString() + File.separator + CoreValue.tag
                                + File.separator + "sharePicture"
                    ).path
                )
                Prompt.showDefault("成功清理缓存")
            }
        }.show()
    }

    private fun onFeedClick() {
        Router.instance().build("/user/Feedback").navigation(this)
    }

    /**
     * Hands off to the greet service, which opens its own fragment.
     */
    private fun onGreetSetting() {
        getService(IMessageGreetSvr::class.java).openGreetFragment()
    }

    private fun onGotoPrivacyView() {
        Router.instance().build("/user/ui/setting/PrivacyActivity").navigation(this)
    }

    private fun onGotoBlackListView() {
        Router.instance().build("/room/settings/RoomBlackListActivity").navigation(this)
    }

    /**
     * Clears the change_account_points flag before navigating and hides the red dot on this
     * screen. Navigation uses the current top activity as context, not this.
     */
    private fun onChangeAccount() {
        SharedData.getInstance().putBoolean("change_account_points", false)
        Router.instance().build("/user/ui/setting/changeaccount/ChangeAccountActivity")
            .navigation(com.blankj.utilcode.util.ActivityUtils.getTopActivity());
        id_change_account_red_points_tv.visibility = View.GONE
    }

    /**
     * Prefers id2 when it is positive, otherwise id, otherwise 0. For example, id2 0 and id 7
     * gives 7, while id2 12 gives 12. A missing session or profile counts as 0 at each step.
     */
    override fun getId(): Long {
        return if ((getService(IJMUserService::class.java).userSession?.masterProfile?.id2
            ?: 0L) > 0L
        ) getService(IJMUserService::class.java).userSession?.masterProfile?.id2
            ?: 0L else getService(IJMUserService::class.java).userSession?.masterProfile?.id ?: 0L
    }

    /**
     * Opens the generic web view route with the teenager-mode URL and the young-mode title.
     */
    private fun onYoungMode() {
        Router.instance().build("/common/webview/XWebViewActivity")
            .withString("url", WebUrlProvider.getTeenagerUrl())
            .withString("title", getString(R.string.young_mode)).navigation(this)
    }

    private fun onIDPasswordClick() {
        AnalyticsHelper.trackSettingIDPwd()
        Router.instance().build("/user/ui/setting/IdLoginInitPassword").navigation(this)
    }

    /**
     * Tracked with the same trackSettingIDPwd event as onIDPasswordClick, only the route differs.
     */
    private fun onClickAccountAndSecurity() {
        AnalyticsHelper.trackSettingIDPwd()
        Router.instance().build("/user/ui/setting/AccountAndSecurityActivity").navigation(this)
    }

    /**
     * True only when the profile's bindphone is non-empty according to StringUtils.isEmpty.
     */
    private fun isBindPhone(): Boolean {
        var sBindPhone = getService(IJMUserService::class.java).userSession?.masterProfile?.bindphone
        return !StringUtils.isEmpty(sBindPhone)
    }

    /**
     * Acts only when a phone is already bound. It opens the inspect screen with enter type 4, view
     * type 1, an empty phoneNum and the bind-phone dialog flag, built with greenChannel.
     */
    private fun onBindPhoneClick() {
        var sBindPhone = getService(IJMUserService::class.java).userSession?.masterProfile?.bindphone
        if (!StringUtils.isEmpty(sBindPhone)) {
            Router.instance().build("/loginOld/login/LoginInspectActivity")
                .withInt("login_inspect_enter_type", 4)
                .withInt("login_inspect_view_type", 1)
                .withString("phoneNum", "")
                .withBoolean("isBindPhoneDialog", true)
                .greenChannel()
                .navigation(this)
        }
    }

    /**
     * Binds every lateinit view field and attaches click handlers through singleClick. It has to
     * run before setView, setListener or onResume touch any field.
     */
    override fun findView() {
        tvTitle = findViewById(R.id.tvTitle)
        flCommonTitleBar = findViewById(R.id.flCommonTitleBar)
        playerLayout_id_login = findViewById(R.id.playerLayout_id_login)
        account_and_security_container = findViewById(R.id.account_and_security_container)
        playerLayout_bind_phone = findViewById(R.id.playerLayout_bind_phone)
        ll_version = findViewById(R.id.ll_version)
        playerLayout_connectUs = findViewById(R.id.playerLayout_connectUs)
        playerLayout_userprotocol = findViewById(R.id.playerLayout_userprotocol)
        playerLayout_community = findViewById(R.id.playerLayout_community)
        playerLayout_feed = findViewById(R.id.playerLayout_feed)
        playerLayout_cleancache = findViewById(R.id.playerLayout_cleancache)
        user_set_exit_account_btn = findViewById(R.id.user_set_exit_account_btn)
        greet_layout = findViewById(R.id.greet_layout)
        change_account_layout = findViewById(R.id.change_account_layout)
        young_mode_layout = findViewById(R.id.young_mode_layout)
        user_set_written_off_rl = findViewById(R.id.user_set_written_off_rl)

        btnBack = findViewById(R.id.btnBack)
        user_set_privacy_rl = findViewById(R.id.user_set_privacy_rl)
        user_black_list_rl = findViewById(R.id.user_black_list_rl)
        tvBack = findViewById(R.id.tvBack)
        rl_user_setting_about_us = findViewById(R.id.rl_user_setting_about_us)
        rlChatPms = findViewById(R.id.rlChatPms)

        msg_notify_setting = findViewById(R.id.msg_notify_setting)
        rlPrivacy = findViewById(R.id.rlPrivacy)
        user_language_rl = findViewById(R.id.user_language_rl)
        pay_setting = findViewById(R.id.pay_setting)
        user_set_clean_cache_rl = findViewById(R.id.user_set_clean_cache_rl)

        id_login_red_points_tv = findViewById(R.id.id_login_red_points_tv)
        account_and_security_red_points_tv = findViewById(R.id.account_and_security_red_points_tv)
        swt_float = findViewById(R.id.swt_float)
        bind_phone_red_points_tv = findViewById(R.id.bind_phone_red_points_tv)
        tv_setting_build_time = findViewById(R.id.tv_setting_build_time)
        lab_divide = findViewById(R.id.lab_divide)
        rl_user_setting_lab = findViewById(R.id.rl_user_setting_lab)
        user_info_new_version_iv = findViewById(R.id.user_info_new_version_iv)
        tv_setting_version = findViewById(R.id.tv_setting_version)
        id_change_account_red_points_tv = findViewById(R.id.id_change_account_red_points_tv)
        playerLayout_id_login.singleClick {
            onIDPasswordClick()
        }
        account_and_security_container.singleClick {
            onClickAccountAndSecurity()
        }
        playerLayout_bind_phone.singleClick {
            onBindPhoneClick()
        }
        ll_version.singleClick {
            onVersionClick()
        }
        playerLayout_connectUs.singleClick {
            onConnectUs()
        }
        playerLayout_userprotocol.singleClick {
            onUserProtocolClick()
        }
        playerLayout_community.singleClick {
            onCommunityClick()
        }
        playerLayout_feed.singleClick {
            onFeedClick()
        }
        playerLayout_cleancache.singleClick {
            onClearCache()
        }
        user_set_exit_account_btn.singleClick {
            tryExitAccount()
        }
        greet_layout.singleClick {
            onGreetSetting()
        }
        change_account_layout.singleClick {
            onChangeAccount()
        }
        young_mode_layout.singleClick {
            onYoungMode()
        }
        user_set_written_off_rl.singleClick {
            onWrittenOffAccountClick()
        }
        btnBack.singleClick {
            onBack()
        }
        user_set_privacy_rl.singleClick {
            onGotoPrivacyView()
        }
        user_black_list_rl.singleClick {
            onGotoBlackListView()
        }
        tvBack.singleClick {
            finish()
        }
        btnBack.singleClick {
            finish()
        }
        rl_user_setting_about_us.singleClick {
            gotoAboutUs()
        }
        rlChatPms.singleClick {
            Router.instance()
                .build("/user/ui/setting/ChatPmsActivity").navigation(this)
        }
        msg_notify_setting.singleClick {
            Router.instance()
                .build("/biz/user/MsgNotifySettingActivity").navigation(this)
        }
        rlPrivacy.singleClick {
            Router.instance()
                .build("/user/ui/setting/PrivacySettingActivity").navigation(this)
        }
        user_language_rl.singleClick {
            Router.instance().build("/user/ui/setting/SettingLangActivity").navigation(this)
        }
        pay_setting.singleClick {
            Router.instance()
                .build("/biz/user/MyPriceSetting").navigation(this)
        }
        // This row opens the clean-cache screen instead of the confirm dialog used by
        // playerLayout_cleancache, and records an analytics event after navigating.
        user_set_clean_cache_rl.singleClick {
            Router.instance().build("/user/ui/setting/CleanCacheActivity").navigation(this)
            AnalyticsHelper.tackCleanCacheEvent("Click_SetCleanCache_Button")
        }
        // The chat-price and pay rows share one stored switch that defaults to false, so both stay
        // hidden unless it was stored as true.
        rlChatPms.setVisibility(if (SharedData.getInstance().getBoolean("CALL_FEE_SETTING_ON_OFF", false)) View.VISIBLE else View.GONE)
        pay_setting.setVisibility(if (SharedData.getInstance().getBoolean("CALL_FEE_SETTING_ON_OFF", false)) View.VISIBLE else View.GONE)
    }

    /**
     * Every lateinit field below is assigned in findView only. Reading one earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit private var account_and_security_container: View
    lateinit private var msg_notify_setting: View
    lateinit private var rlChatPms: View

    lateinit private var user_black_list_rl: View

    lateinit private var rlPrivacy: View

    lateinit private var rl_user_setting_about_us: View

    lateinit private var playerLayout_id_login: View

    lateinit private var playerLayout_bind_phone: View
    lateinit private var user_set_exit_account_btn: View

    lateinit private var greet_layout: View

    lateinit private var change_account_layout: View
    lateinit private var user_set_written_off_rl: View
    lateinit private var young_mode_layout: View

    lateinit private var playerLayout_connectUs: View

    lateinit private var playerLayout_userprotocol: View

    lateinit private var playerLayout_community: View

    lateinit private var playerLayout_feed: View
    lateinit private var pay_setting: View

    lateinit private var playerLayout_cleancache: View
    lateinit private var user_set_clean_cache_rl: View

    lateinit private var tv_setting_version: TextView

    lateinit private var ll_version: View
    lateinit private var user_info_new_version_iv: ImageView

    /**
     * Shows and stores the show_float flag, read in setView and written by setListener.
     */
    lateinit private var swt_float: JMSwitchButton

    lateinit private var bind_phone_red_points_tv: View

    lateinit private var id_login_red_points_tv: View
    lateinit private var account_and_security_red_points_tv: View

    lateinit private var id_change_account_red_points_tv: TextView

    lateinit private var tv_setting_build_time: TextView

    lateinit private var lab_divide: View
    lateinit private var rl_user_setting_lab: View

    lateinit private var btnBack: View

    lateinit private var tvBack: View
    lateinit private var user_set_privacy_rl: View
    lateinit private var user_language_rl: View
    lateinit private var flCommonTitleBar: View
    lateinit private var tvTitle: TextView

    /**
     * Registers on the event bus here, paired with the unregister in onDestroy. It reads password,
     * bound phone and register type from the master profile, falling back to false, null and 0
     * when the session or profile is missing.
     */
    override fun setView() {
        StatusBarUtils.adaptTitleBar(this, flCommonTitleBar)
        StatusBarUtils.applyStatusBarStyle(this)
        EventBus.register(this)

        setVersionCode()
        tvTitle.text = resources.getText(R.string.player_set_title)
        // show_float defaults to true, so the switch starts on for a fresh install and after
        // logout, because onExitAccount wipes SharedData without keeping this key.
        swt_float.isChecked = SharedData.getInstance().getBoolean("show_float", true)

        hasIDPw =
            getService(IJMUserService::class.java).userSession?.masterProfile?.isHasPasswd ?: false
        bindPhone = getService(IJMUserService::class.java).userSession?.masterProfile?.bindphone
        mRegisterType =
            getService(IJMUserService::class.java).userSession?.masterProfile?.registerType ?: 0
        bind_phone_red_points_tv.visibility =
            if (StringUtils.isEmpty(bindPhone)) View.VISIBLE else View.GONE

        var currentIndex =
            getService(IJMUserService::class.java).userSession?.currentIndex
        var hasEgg =
            getService(AppSessionProvider::class.java).appSession.isFeatureEnabled(47)
        var hasThunder =
            getService(AppSessionProvider::class.java).appSession.isFeatureEnabled(87)
        if (!isBindPhone()) {
            playerLayout_bind_phone.visibility = View.GONE
        } else if (!CoreValue.isUnofficialFlavor() &&
            (hasEgg || hasThunder) &&
            mRegisterType != 3 &&
            (currentIndex == null || currentIndex != 1014)
        )
            playerLayout_bind_phone.visibility = View.GONE
        else playerLayout_bind_phone.visibility = View.GONE

        // Privacy row visibility follows an app-session feature flag through setPrivacyOnoff, the
        // same method the presenter can call.
        setPrivacyOnoff(
            getService(AppSessionProvider::class.java).appSession.isFeatureEnabled(95)
        )

        tv_setting_build_time.text = "2024-08-26 17:38:43"

        // The lab row is made visible and clickable only in snapshot builds.
        if (CoreValue.isSnapshot()) {
            lab_divide.visibility = View.VISIBLE
            rl_user_setting_lab.visibility = View.VISIBLE
            rl_user_setting_lab.singleClick {
                startActivity(Intent(this, TestLabActivity::class.java))
            }
        }
    }

    /**
     * Shown only when onOff is true and the build is not an unofficial flavor.
     */
    override fun setPrivacyOnoff(onOff: Boolean) {
        user_set_privacy_rl.visibility =
            if (onOff && !CoreValue.isUnofficialFlavor()) View.VISIBLE else View.GONE
    }

    override fun setPwdRedPoint(isShow: Boolean) {
        id_login_red_points_tv.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    /**
     * Each toggle is stored at once under show_float, the key setView reads back.
     */
    override fun setListener() {
        swt_float.setOnCheckedChangeListener { _, isChecked ->
            SharedData.getInstance().putBoolean("show_float", isChecked)
        }
    }

    /**
     * Recomputed on every resume, so coming back from the password or account screens refreshes
     * the badges. The ID-login dot shows when there is no password and the red-point tag is
     * absent, which reads as the -1 default.
     */
    override fun onResume() {
        super.onResume()
        var isRedPoint = SharedData.getInstance().getInt(RedPointConfig.redPointTag, -1)
        id_login_red_points_tv.visibility =
            if (!hasIDPw && isRedPoint == -1) View.VISIBLE else View.GONE
        var phone =
            getService(IJMUserService::class.java).userSession?.masterProfile?.phoneNum ?: ""
        var email = getService(IJMUserService::class.java).userSession?.masterProfile?.email ?: ""
        // && binds tighter than ||, so the dot shows in the no-password case or when phone or
        // email is empty. For example, with a password set but no email, the dot still shows.
        account_and_security_red_points_tv.visibility =
            if (!hasIDPw && isRedPoint == -1 || TextUtils.isEmpty(
                    phone
                ) || TextUtils.isEmpty(email)
            ) View.VISIBLE else View.GONE
    }

    override fun updateDeleteAccountView() {

    }

    /**
     * Only refreshes hasIDPw from the profile the presenter passes, with a null isHasPasswd
     * counting as false. The new value takes effect at the next onResume.
     */
    override fun setGreetLayout(buserBean: IUserProfile) {
        // 判断是否是设置过密码
        hasIDPw = buserBean.isHasPasswd ?: false
    }

    /**
     * Shows the bind-phone row only when all of these hold: a phone is bound, the build is
     * official, feature 47 or 87 is enabled, register type is not 3, and currentIndex is null or
     * not 1014. Any other case hides it.
     */
    override fun updateBindPhoneView() {
        var currentIndex =
            getService(IJMUserService::class.java).userSession?.currentIndex
        var hasEgg =
            getService(AppSessionProvider::class.java).appSession.isFeatureEnabled(47)
        var hasThunder =
            getService(AppSessionProvider::class.java).appSession.isFeatureEnabled(87)
        if (!isBindPhone()) {
            playerLayout_bind_phone.visibility = View.GONE
        } else if (!CoreValue.isUnofficialFlavor() &&
            (hasEgg || hasThunder) &&
            mRegisterType != 3 &&
            (currentIndex == null || currentIndex != 1014)
        )
            playerLayout_bind_phone.visibility = View.VISIBLE
        else playerLayout_bind_phone.visibility = View.GONE
    }

    /**
     * Takes a View visibility constant from the presenter as is. The same holds for the two
     * setters below.
     */
    override fun setBindPhoneReadPointVisible(visible: Int) {
        bind_phone_red_points_tv.visibility = visible
    }

    override fun setChangeAccountLayoutVisible(visible: Int) {
        change_account_layout.visibility = visible
    }

    override fun setChangeAccountRedPointVisible(visible: Int) {
        id_change_account_red_points_tv.visibility = visible
    }

    override fun createPresenter() = JMSetPresenter()

    override fun getContentViewId(): Int {
        return R.layout.activity_setting
    }

    /**
     * Opens the delete-account page through the generic web view route.
     */
    private fun onWrittenOffAccountClick() {
        Router.instance().build("/common/webview/XWebViewActivity")
            .withString("url", WebUrlProvider.getDeleteAccountUrl())
            .withString("title", getString(R.string.player_written_off_account_title))
            .navigation(this)
    }

    private fun onBack() {
        onBackPressed()
    }

    /**
     * Unregisters before super.onDestroy, matching the register in setView.
     */
    override fun onDestroy() {
        EventBus.unregister(this)
        super.onDestroy()
    }

    /**
     * Runs on the main thread and closes this screen on a language change, so strings in the old
     * language are not left showing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public fun onUpdateLangEvent(event: LanguageChangedEvent) {
        finish()
    }

    /**
     * Resets super properties, then reports logout with two durations in whole seconds. Each is
     * elapsedRealtime minus a stored timestamp, divided by 1000 with integer division; for
     * example, 125400 ms gives 125.
     */
    private fun trackLogout() {
        AnalyticsHelper.resetSuperPropertiesOnLogout()
        AnalyticsHelper.trackOfflineAccount(
            1,
            ((SystemClock.elapsedRealtime() - AppLifeCycleHelper.foregroundTime) / 1000L),
            ((SystemClock.elapsedRealtime() - AppLifeCycleHelper.createdTime) / 1000L)
        )
    }

    /**
     * Tracking runs before the session is logged out and SharedData is wiped. finish closes this
     * screen last.
     */
    private fun tryExitAccount() {
        trackLogout()
        onExitAccount()
        finish()
    }
}
