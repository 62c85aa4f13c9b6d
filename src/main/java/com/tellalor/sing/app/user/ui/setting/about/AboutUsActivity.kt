/*
 * Shows the "About us" settings page: the app version with an upgrade badge, plus links to the
 * user, recharge and privacy agreement pages. findView binds the views and hooks the version row
 * to an upgrade check. setView sets the title and status bar and fills in the version text, all of
 * which use the views bound in findView. The agreement pages open through ARouter routes, with the
 * title and URL passed as extras.
 */
package com.tellalor.sing.app.user.ui.setting.about

import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import com.renvovia.app.BaseApplication
import com.dalvenix.core.CoreValue
import com.tellalor.base.kt.singleClick
import com.tellalor.sing.app.activitys.webview.JMXWebViewActivity
import com.tellalor.sing.app.user.ui.setting.SettingSubPageActivity
import com.tellalor.sing.util.StatusBarUtils
import com.dravivo.common.R
import com.alibaba.android.arouter.launcher.ARouter
import java.lang.reflect.Method
import app.log.Logger
import app.web.config.WebUrlProvider

/**
 * 关于我们界面
 */
class AboutUsActivity : SettingSubPageActivity<Any?, JMAboutPresenter>() {
    @BindView(R.id.ll_about_version)
    lateinit var llAboutVersion: View

    @BindView(R.id.user_info_new_version_iv)
    lateinit var ivInfoNewVersion: ImageView

    @BindView(R.id.tv_version_name)
    lateinit var tvVersionName: TextView

    @BindView(R.id.common_nav_rl)
    lateinit var common_nav_rl: View

    @BindView(R.id.btnBack)
    lateinit var btnBack: View

    @BindView(R.id.txtTitle)
    lateinit var mTitleTv: TextView

    override fun createPresenter(): JMAboutPresenter {
        return JMAboutPresenter()
    }

    override fun getContentViewId(): Int {
        return R.layout.user_activity_aboutus
    }

    override fun findView() {
        // Fills every @BindView lateinit field; reading one of them before this call throws
        // UninitializedPropertyAccessException.
        ButterKnife.bind(this)
        // Taps on the version row go through singleClick to onVersionClick.
        llAboutVersion.singleClick {
            onVersionClick()
        }
    }

    override fun setListener() {

    }

    override fun setView() {
        mTitleTv.text = getString(R.string.me_about_us)

        // The nav bar view is passed in so the status bar can be fitted against it.
        StatusBarUtils.fitStatusBar(this, common_nav_rl)
        StatusBarUtils.setStatusBarStyle(this)
        // Reads the bound badge, row and text views.
        setVersionCode()
    }

    private fun onUserProtocolClick(){
        startActivity(Intent(this@AboutUsActivity, JMXWebViewActivity::class.java).putExtra("title", getString(
            R.string.player_about_select_2)).putExtra("url", WebUrlProvider.getRegisterPolicyUrl()))
    }

    /**
     * 点击版本号时检查新版本
     */
    private fun onVersionClick() {
        // For unofficial flavors a tap on the version row does nothing.
        if (!CoreValue.isUnofficialFlavor()) {
            checkUpgrade()
        }
    }

    // 打开网页，关于协议
    private fun onGotoUserProtocol() {
        ARouter.getInstance().build("/common/webview/XWebViewActivity")
            .withString("url", WebUrlProvider.getRegisterPolicyUrl())
            .withString("title", getString(R.string.me_about_user_protocol))
            .navigation(this)
    }

    //充值协议
    private fun onGotoRechargeProtocol() {
        ARouter.getInstance().build("/common/webview/XWebViewActivity")
            .withString("title", getString(R.string.recharge_protocol))
            .withString("url", WebUrlProvider.getPayPolicyUrl())
            .navigation()
    }

    //隐私协议
    private fun onGotoPrivacyPolicy() {
        // Privacy goes through a separate route with user=1. greenChannel makes ARouter skip its
        // interceptors for this route.
        ARouter.getInstance().build("/loginOld/UserProtocolActivity")
            .withInt("user", 1)
            .greenChannel()
            .navigation(this)
    }

    // 检查更新
    private fun checkUpgrade() {
        try {
            // The update manager is looked up by name at runtime. If the class is absent,
            // ClassNotFoundException is caught below and the tap only logs.
            val buglyManagerClazz =
                Class.forName("com.dalvenix.core.buglyupgrade.BuglyUpdateManager")
            val method: Method = buglyManagerClazz
                .getDeclaredMethod("checkUpgrade")
            // A null receiver only works for a static method. Any reflection failure, including
            // the method throwing, ends in the catch below.
            method.invoke(null)
        } catch (e: Exception) {
            Logger.log(e.toString())
        }
    }

    private fun setVersionCode() {
        val pm = BaseApplication.application.packageManager
        var pi: PackageInfo? = null
        var versionName = ""
        try {
            // Flags 0 ask only for basic package data, which is enough for versionName.
            pi = pm.getPackageInfo(BaseApplication.application.packageName, 0)
        } catch (e: PackageManager.NameNotFoundException) {
            // On failure pi stays null, so this fallback text is kept as the version name.
            versionName =
                resources.getString(R.string.user_info_version_get_falied)
        }
        if (pi != null) {
            versionName = pi.versionName
        }
        var versionStatus: String
        // A negative CoreValue version code means an upgrade is available. For example, -1 shows
        // the badge, uses the "can upgrade" text and keeps the row clickable. A value of 0 or more
        // hides the badge and makes the row not clickable.
        if (CoreValue.getVersionCode() < 0L) {
            ivInfoNewVersion.setVisibility(View.VISIBLE)
            versionStatus = resources.getString(R.string.user_info_version_can_upgrade)
            llAboutVersion.setClickable(true)
        } else {
            ivInfoNewVersion.setVisibility(View.GONE)
            versionStatus = resources.getString(R.string.user_info_version_newest)
            llAboutVersion.setClickable(false)
        }
        // info_version is formatted with two arguments, the version name and then the status, for
        // example "1.2.0" and the "newest" string.
        tvVersionName.setText(
            resources.getString(
                R.string.info_version, versionName,
                versionStatus
            )
        )
    }

    @OnClick
    fun onBack(){
        onBackPressed()
    }

    @OnClick
    fun onClickPrivacyPolicy() {
        onGotoPrivacyPolicy()
    }

    @OnClick
    fun onClickUserProtocol() {
        onGotoUserProtocol()
    }

    @OnClick
    fun onClickRechargeProtocol() {
        onGotoRechargeProtocol()
    }
}
