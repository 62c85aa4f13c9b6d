/*
 * Runs the login landing screen, which gates every login entry behind a persisted
 * privacy-agreement toggle and then either opens the phone or account screens for a result or runs
 * a third-party sign-in coroutine. A third-party flow passes the returned token to the login
 * manager and tracks its progress in isThirdLogined, which onResume reads to show loading, arm a
 * 6-second failure timeout and then reset to idle. EventBus subscribers react to ban and login
 * outcome events: they clear loading, show ban dialogs (deferred through mShowDialogTask while
 * paused) and finish the screen on success. Failures slide in a help bar that hides itself again.
 */
package com.tellalor.sing.login.ui

import android.animation.Animator
import android.animation.ObjectAnimator
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ActivityUtils
import event.EventBus
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dalsarel.data.SharedData
import com.renvovia.app.BaseApplication
import com.dalvenix.core.CoreValue
import com.dalvenix.core.ui.Prompt
import com.tellalor.login.IThirdLogin
import com.tellalor.sing.analytics.AnalyticsHelper
import com.tellalor.sing.app.push.PushHelper
import com.tellalor.sing.app.user.ui.setting.JMFeedActivity
import com.tellalor.sing.app.user.ui.setting.TestLabActivity
import com.tellalor.sing.app.widgets.dialog.NormalTipDialog
import com.tellalor.sing.jdnuwa.NuWaManager
import com.tellalor.sing.login.LoginViewModel
import com.tellalor.sing.login.R
import com.tellalor.sing.login.ui.adapter.LoginMethodAdapter
import com.tellalor.sing.manager.RouterManager
import com.tellalor.sing.service.user.IJMUserService
import com.tellalor.sing.service.user.login.BaseLoginManager
import com.tellalor.sing.util.FrequencyLimiter
import com.tellalor.sing.util.ToastUtils
import com.tellalor.sing.util.UserPrefs
import app.dialog.common.PunishmentDialog
import app.init.AppEnv
import kotlinx.coroutines.launch
import com.chad.library.adapter.base.listener.OnItemClickListener
import app.log.Logger
import app.model2.BroadcastBanEvent
import app.model2.BindPhoneEvents
import app.model2.LoginErrorEvent
import app.model2.ThirdLoginEvent
import org.greenrobot.eventbus.ThreadMode
import router.Router
import app.service.ServiceLocator
import org.greenrobot.eventbus.Subscribe
import toast.ToastUtil
import app.display2.DensityUtil
import app.display2.MmkvPrefs
import app.web.config.HostConfig
import app.web.config.WebUrlProvider

class LoginGuideActivity : CHLoginActivity() {

    /**
     * LOGIN_SUCCESS doubles as the success value of isThirdLogined; REQUEST_CODE_LOGIN is the
     * request code for both the phone and the account screens, and onActivityResult checks it.
     */
    companion object {
        const val LOGIN_SUCCESS: Int = 2
        const val REQUEST_CODE_LOGIN = 100

    }

    private val mLoginViewModel: LoginViewModel by viewModels()
    private lateinit var flPhoneLogin: View
    private lateinit var flFacebookLogin: View
    private lateinit var flGoogleLogin: View
    private lateinit var llPrivacy: View
    /**
     * Defaults to true when nothing is stored, so a first launch starts with the agreement ticked;
     * the llPrivacy click writes each toggle back under the same key.
     */
    private var isCheckPrivacy =
        MmkvPrefs.getBoolean("isCheckPrivacy", true)
    private var mNuWaManager: NuWaManager? = null

    /**
     * Starts true so that a ban event delivered before the first onResume is deferred rather than
     * shown over a screen that is not yet visible.
     */
    private var mPaused = true


    /**
     * 第三方登录状态：0 空闲，1 已发起登录，2 登录成功，-1 登录失败；在 onResume 中处理
     */
    private var isThirdLogined = 0

    private lateinit var tvTest: TextView

    private lateinit var ivAccountLogin: ImageView
    private lateinit var getTroubleWhenLoginContainer: LinearLayout

    private lateinit var ivPrivacy: ImageView

    private lateinit var app_icon: ImageView
    /**
     * Counts taps on app_icon; the fifth tap opens the net trace page and resets the count.
     */
    var jumpNetTraceCount = 0

    private lateinit var tvPrivacyContent: TextView
    private lateinit var gotolab: TextView


    private fun findView() {
        flPhoneLogin = findViewById(R.id.flPhoneLogin)
        // Facebook login is not offered (thirdLogin has no type 2000), so this field shares the
        // phone button, whose branch comes first in onClick.
        flFacebookLogin = findViewById(R.id.flPhoneLogin)
        flGoogleLogin = findViewById(R.id.flGoogleLogin)
        llPrivacy = findViewById(R.id.llPrivacy)
        tvTest = findViewById(R.id.tvTest)
        ivAccountLogin = findViewById(R.id.ivAccountLogin)
        getTroubleWhenLoginContainer =
            findViewById(R.id.getTroubleWhenLoginContainer)
        ivPrivacy = findViewById(R.id.ivPrivacy)
        app_icon = findViewById(R.id.app_icon)
        tvPrivacyContent = findViewById(R.id.tvPrivacyContent)
        appNameTV = findViewById(R.id.appNameTV)
        versionInfoContainer = findViewById(R.id.versionInfoContainer)
        versionNameTV = findViewById(R.id.versionNameTV)
        gotolab = findViewById(R.id.gotolab)
        otherLoginMethodRV = findViewById(R.id.otherLoginMethodRV)
        lastGoogleLoginIndicatorContainer = findViewById(R.id.lastGoogleLoginIndicatorContainer)
        llItemLastLoginTips = findViewById(R.id.llItemLastLoginTips)
    }

    override fun getLayout(): Int {
        return R.layout.activity_login_guide
    }

    private fun registerAtyLifecallback() {

    }

    private fun unRegisterAtyLifecallback() {
        // Pairs with registerAtyLifecallback; unregistering a callback that was never registered
        // has no effect.
        BaseApplication.getApplication().unregisterActivityLifecycleCallbacks(atyLifeCallback)
    }

    /**
     * Only onActivityResumed does anything: it logs the resumed activity's class name.
     */
    private var atyLifeCallback = object : Application.ActivityLifecycleCallbacks {
        override fun onActivityPaused(activity: Activity) {
        }

        override fun onActivityResumed(activity: Activity) {
            Logger.debugMessage("onActivityResumed:" + activity.localClassName)
        }

        override fun onActivityStarted(activity: Activity) {
        }

        override fun onActivityDestroyed(activity: Activity) {
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        }

        override fun onActivityStopped(activity: Activity) {
        }

        override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
        }
    }

    /**
     * Called by the base class to bind views, set up listeners, draw the privacy text and version
     * line, fill the login method list and start the user zone request.
     */
    override fun initViewAndData() {
        findView()
        mImmersionFeature.enable()
        // Read once here; the analytics calls in the failure paths pass this flag along.
        BaseLoginManager.sIsFirstLaunch =
            UserPrefs.getInstance(BaseApplication.getApplication()).getBoolean("FIRST_LAUNCH", true)

        registerAtyLifecallback()
        setListener(
            flPhoneLogin,
            flFacebookLogin,
            flGoogleLogin,
            llPrivacy,
            tvTest,
            ivAccountLogin,
            getTroubleWhenLoginContainer,
            app_icon
        )
        // ClickableSpan only receives taps when the TextView uses LinkMovementMethod; the
        // transparent highlight hides the selection colour a tap would otherwise paint.
        tvPrivacyContent.movementMethod = LinkMovementMethod.getInstance()
        tvPrivacyContent.highlightColor = Color.TRANSPARENT
        tvPrivacyContent.text = getPrivacySpan()
        ivPrivacy.setImageResource(if (isCheckPrivacy) R.mipmap.ic_login_guide_agreement_selected else R.mipmap.ic_login_guide_agreement_unselected)
        tvTest.visibility = View.INVISIBLE
        setupVersionInfo()
        initRecyclerView()
        // Launched in lifecycleScope, so the request is cancelled when the activity is destroyed.
        lifecycleScope.launch {
            mLoginViewModel.getUserZone()
        }
        AnalyticsHelper.trackLoginPageExpo()
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        // when compares by equality and takes the first matching branch, so the branch order
        // decides which handler a shared view reaches.
        when (v) {
            flPhoneLogin -> doPhoneLogin()
            flFacebookLogin -> doFacebookLogin()
            ivAccountLogin -> doAccountLogin()
            flGoogleLogin -> doGoogleLogin()
            llPrivacy -> {
                // Flips the flag, persists it and swaps the checkbox icon, so the choice survives
                // restarts.
                isCheckPrivacy = !isCheckPrivacy
                MmkvPrefs.putBoolean("isCheckPrivacy", isCheckPrivacy)
                ivPrivacy.setImageResource(if (isCheckPrivacy) R.mipmap.ic_login_guide_agreement_selected else R.mipmap.ic_login_guide_agreement_unselected)
            }

            tvTest -> {
                RouterManager.toLoginSelect(activity())
            }

            getTroubleWhenLoginContainer -> {
                openActivity(JMFeedActivity::class.java, Bundle())
            }
            app_icon -> {
                // Example: taps 1 to 4 only count; on tap 5 the route is opened and the counter
                // returns to 0, so the next five taps open it again.
                jumpNetTraceCount++
                if (jumpNetTraceCount == 5) {
                    Router.getInstance().build("/test/NET_TRACE_DETAIL").navigation()
                    jumpNetTraceCount = 0
                }
            }
            else -> {}
        }
    }

    private fun checkAgreenment(todo: () -> Unit) {
        if (!isCheckPrivacy) {
            ToastUtils.showShort(
                applicationContext,
                com.tellalor.base.kt.getString(R.string.login_guide_click_to_agree_privacy_protocol)
            )
        } else {
            todo.invoke()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registering here delivers any sticky ban events already posted straight to the two
        // sticky subscribers.
        EventBus.register(this)
        // initNuWa must run before checkNewVersion, which does nothing while mNuWaManager is null.
        initNuWa()
        checkNewVersion()
    }

    override fun onDestroy() {
        // Sticky events stay in EventBus after delivery; removing the stored ones keeps a later
        // login screen from being shown the same ban again.
        mCHBanEvent?.let {
            EventBus.removeStickyEvent(it)
            mCHBanEvent = null
        }
        mCHLongConnBanEvent?.let {
            EventBus.removeStickyEvent(it)
            mCHLongConnBanEvent = null
        }
        // Drops a pending runnableFaild timeout and the delayed hide of the help bar, so neither
        // runs on a destroyed activity.
        mHandler.removeCallbacksAndMessages(null)
        EventBus.unregister(this)
        unRegisterAtyLifecallback()
        super.onDestroy()
    }

    /**
     * 检查应用版本更新
     */
    fun checkNewVersion() {
        // Uses the master profile id when a session exists; with no session the id falls back to 0
        // and setUserId is skipped, so the update check runs without a user.
        mNuWaManager?.let { nuWaManager ->
            val userSession = ServiceLocator.get(IJMUserService::class.java).getUserSession()
            val uid: Long = userSession?.masterProfile?.id ?: 0L
            if (uid != 0L) {
                nuWaManager.setUserId(uid)
            }
            nuWaManager.checkForUpdate()
        }
    }

    private fun initNuWa() {
        // The product id is fixed at 1; the server host is set only when HostConfig returns a
        // non-empty base URL, otherwise the builder keeps its own default.
        val builder = NuWaManager.Builder()
            .setContext(applicationContext)
            .setProductId(1)
        if (!HostConfig.getWebBaseUrl().isNullOrEmpty()) {
            builder.setServerHost(HostConfig.getWebBaseUrl())
        }
        mNuWaManager = builder.build()
    }

    private fun doPhoneLogin() {
        // Each login entry first cancels a pending 6-second failure timeout so that an earlier
        // attempt cannot report failure over a new one.
        mHandler.removeCallbacks(runnableFaild)
        AnalyticsHelper.trackClickLoginBtn("phone")
        checkAgreenment {
            // The result returns through onActivityResult under REQUEST_CODE_LOGIN.
            openActivityForResult(
                LoginPhoneInputActivity::class.java, Bundle(), REQUEST_CODE_LOGIN
            )
        }
    }

    private fun doFacebookLogin() {
        mHandler.removeCallbacks(runnableFaild)
        AnalyticsHelper.trackClickLoginBtn("Facebook")
        checkAgreenment {
            lifecycleScope.launch {
                showLoadingWithTimeOut()
                // Marked as started before the suspending login call, because the sign-in UI
                // pauses this activity and onResume reads this value on return.
                isThirdLogined = 1
                // Suspends until the sign-in step returns; a null result, from a missing login
                // manager or handler, skips all handling below.
                val res: IThirdLogin.Res? = ServiceLocator.get(IJMUserService::class.java)
                    .getLoginManager()
                    ?.thirdLogin(2000)
                    ?.login(this@LoginGuideActivity)
                Logger.info(
                    "login",
                    "WOOHOO_LOGIN---flFacebookLogin token is :" + res?.token?.let { "***" }
                )

                res?.let {
                    dismissLoadingAndRemoveTimeOut()
                    if (it.isSuccess) {
                        isThirdLogined = LOGIN_SUCCESS
                        // The provider token and user id go to the login manager as type 7 without
                        // being awaited; onThirdLoginEvent and onLoginComplete clear this loading
                        // when the outcome arrives.
                        showLoadingWithTimeOut()
                        Logger.infoMessage("WOOHOO_LOGIN---Facebook登录成功")
                        ServiceLocator.get(IJMUserService::class.java)
                            .getLoginManager()
                            ?.thirdLogin(
                                7,
                                res.token,
                                res.userId
                            )
                    } else {
                        isThirdLogined = -1
                        Logger.infoMessage("WOOHOO_LOGIN---Facebook登录失败，原因:" + (it.errorMsg ?: ""))
                        // Any error message containing "Cancel" is tracked as a user cancel; every
                        // other failure is tracked with its message.
                        if (it.errorMsg != null && it.errorMsg!!.contains("Cancel")) {
                            AnalyticsHelper.trackLogin(
                                "",
                                BaseLoginManager.sIsFirstLaunch,
                                false,
                                "Facebook",
                                false,
                                "取消登录"
                            )
                        } else {
                            AnalyticsHelper.trackLogin(
                                "",
                                BaseLoginManager.sIsFirstLaunch,
                                false,
                                "Facebook",
                                false,
                                "Facebook登录失败:" + (it.errorMsg ?: "")
                            )
                        }
                        ToastUtil.showError(it.errorMsg)
                        onLoginFailed()
                    }
                }
            }
        }
    }

    private fun doSnapchatLogin() {
        mHandler.removeCallbacks(runnableFaild)
        AnalyticsHelper.trackClickLoginBtn("snapchat")
        checkAgreenment {
            // Only shows loading and marks the flow as started; the outcome is handled by
            // onSnapchatLoginSuccess or onSnapchatLoginFailed.
            showLoadingWithTimeOut()
            isThirdLogined = 1
        }
    }

    private fun doGoogleLogin() {
        mHandler.removeCallbacks(runnableFaild)
        AnalyticsHelper.trackClickLoginBtn("Google")
        checkAgreenment {
            lifecycleScope.launch {
                showLoadingWithTimeOut()
                isThirdLogined = 1
                // Same flow as doFacebookLogin with provider type 3000, the type that
                // onActivityResult also forwards results to.
                val res = ServiceLocator.get(IJMUserService::class.java)
                    .getLoginManager()
                    ?.thirdLogin(3000)
                    ?.login(this@LoginGuideActivity)
                Logger.info(
                    "login",
                    "flGoogleLogin token is :" + res?.token?.let { "***" }
                )
                res?.let {
                    Logger.warnMessage("WOOHOO_LOGIN---Google登录成功！")
                    dismissLoadingAndRemoveTimeOut()
                    if (it.isSuccess) {
                        isThirdLogined = LOGIN_SUCCESS
                        showLoadingWithTimeOut()
                        // A successful sign-in passes its token and user id to the login manager
                        // as type 9.
                        ServiceLocator.get(IJMUserService::class.java).getLoginManager()
                            ?.thirdLogin(
                                9,
                                res.token,
                                res.userId
                            )
                    } else {
                        isThirdLogined = -1
                        Logger.warnMessage("WOOHOO_LOGIN---Google登录失败，原因:" + (it.errorMsg ?: ""))
                        // The failure record carries the provider's result code and message, or a
                        // default text when the message is null, e.g. "code: 12 msg: ...".
                        AnalyticsHelper.trackLogin(
                            res.userId?.toString() ?: "",
                            BaseLoginManager.sIsFirstLaunch,
                            false,
                            "Google",
                            false,
                            "code: ${res.resultCode} msg: ${it.errorMsg ?: "Google登录失败"}"
                        )
                        ToastUtil.showError(it.errorMsg)
                        onLoginFailed()
                    }
                }
            }
        }
    }

    private fun onSnapchatLoginSuccess(accessToken: String?) {
        Logger.warnMessage("WOOHOO_LOGIN---Snapchat登录成功！")
        dismissLoadingAndRemoveTimeOut()
        // With an empty or null token no login request is sent, and the loading started here
        // remains until something else dismisses it.
        isThirdLogined = LOGIN_SUCCESS
        showLoadingWithTimeOut()
        if (!TextUtils.isEmpty(accessToken)) {
            ServiceLocator.get(IJMUserService::class.java)
                .getLoginManager()
                ?.thirdLogin(10, accessToken, "")
        }
    }

    private fun onSnapchatLoginFailed(msg: String?) {
        isThirdLogined = -1
        Logger.warnMessage("WOOHOO_LOGIN---Snapchat登录失败，原因:" + (msg ?: ""))
        AnalyticsHelper.trackLogin(
            "",
            BaseLoginManager.sIsFirstLaunch,
            false,
            "snapchat",
            false,
            msg ?: "Snapchat登录失败"
        )
        ToastUtil.showError(msg)
        onLoginFailed()
    }

    private fun doAccountLogin() {
        mHandler.removeCallbacks(runnableFaild)
        AnalyticsHelper.trackClickLoginBtn("ID")
        checkAgreenment {
            openActivityForResult(
                AccountLoginActivity::class.java, Bundle(), REQUEST_CODE_LOGIN
            )
        }
    }


    private fun showBanLoginDialog(reason: String?) {
        val normalTipDialog = NormalTipDialog(this)
        normalTipDialog.setTitle(AppEnv.getString(R.string.PopUp_TitleTips))
        normalTipDialog.setHideCancel(true)
        // The reason is appended in parentheses, for example "(BT=4)" from a ban event or
        // "(37003)" from an error code.
        normalTipDialog.setContent(AppEnv.getString(R.string.UserPenalties_Type_NoLogin) + "($reason)")
        // Both buttons only dismiss; the cancel button is hidden anyway by setHideCancel(true).
        normalTipDialog.setSureListener {
            normalTipDialog.dismiss()
        }
        normalTipDialog.setCancelListener {
            normalTipDialog.dismiss()
        }
        normalTipDialog.show()
    }

    /**
     * 保存收到的粘性封号事件，在 onDestroy 时移除
     */
    private var mCHBanEvent: BroadcastBanEvent? = null

    /**
     * Sticky, so a ban posted before this screen existed is still delivered when it registers.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onBanAccountEvent(event: BroadcastBanEvent) {
        Logger.infoMessage("LoginGuideActivity onBanAccountEvent")
        mCHBanEvent = event
        // Acts only on status 1: banType 1 opens PunishmentDialog right away, and banTypes 4 and 5
        // show the ban dialog, deferred while paused; other ban types are only stored.
        if (event.broadcastBan.status == 1) {
            if (event.broadcastBan.banType == 1) {
                val banType = event.broadcastBan.banType
                PunishmentDialog(this, banType, event.broadcastBan.remark).show()
            } else if (event.broadcastBan.banType == 4 || event.broadcastBan.banType == 5) {
                if (!mPaused) {
                    showBanLoginDialog("BT=${event.broadcastBan.banType}")
                } else {
                    // A later deferred event replaces an earlier one, so at most one dialog is
                    // queued for onResume.
                    mShowDialogTask = Runnable { showBanLoginDialog("BT=${event.broadcastBan.banType}") }
                }
            }
        }
    }

    /**
     * 记录被封号事件，但不处理，在onResume时处理
     */
    private var mShowDialogTask: Runnable? = null

    private var mCHLongConnBanEvent: LoginErrorEvent? = null

    /**
     * Handles codes 37006, 37003 and 37009 the same way: show the ban dialog now or queue it for
     * onResume; other codes are stored without a dialog.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onLongConnBanAccountEvent(event: LoginErrorEvent) {
        Logger.infoMessage("LoginGuideActivity onLongConnBanAccountEvent")
        mCHLongConnBanEvent = event
        if (event.code == 37006 || event.code == 37003 || event.code == 37009) {
            if (!mPaused) {
                showBanLoginDialog("${event.code}")
            } else {
                mShowDialogTask = Runnable { showBanLoginDialog("${event.code}") }
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onThirdLoginEvent(event: ThirdLoginEvent) {
        if (!event.isSuccess) {
            val errorCode = event.code
            // Maps the error code to a ban type: 37002 to 1, 37003 to 4, 37006 to 5. Type 1 opens
            // PunishmentDialog on the top activity with the event message, the other two show the
            // ban dialog; other codes show nothing.
            if (errorCode == 37002 || errorCode == 37003 || errorCode == 37006) {
                val banType = when (errorCode) {
                    37002 -> 1
                    37003 -> 4
                    37006 -> 5
                    else -> -1
                }
                if (banType == 1) {
                    PunishmentDialog(ActivityUtils.getTopActivity(), banType, event.message).show()

                } else {
                    showBanLoginDialog("${event.code}")
                }
            }
        }
        // Runs for every event, success or failure, so loading started for the token exchange
        // always ends here.
        dismissLoadingAndRemoveTimeOut()
    }


    /**
     * Builds the agreement sentence with the privacy policy and user agreement names filled in,
     * then makes each name a clickable link.
     */
    private fun getPrivacySpan(): SpannableString {
        val webName = com.tellalor.base.kt.getString(R.string.Login_Agreement_UserAgreement)
        val privacyName = com.tellalor.base.kt.getString(R.string.Login_Agreement_PrivacyPolicy)
        val string = AppEnv.getFormattedString(
            R.string.Login_Agreement,
            privacyName,
            webName
        )
        // indexOf finds the first occurrence of each name, so both names must appear in the
        // formatted sentence for the spans to land on them.
        val startIndex = string.indexOf(privacyName)
        val endIndex = string.indexOf(webName)
        val spannableString = SpannableString(string)
        spannableString.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                Router.getInstance().build("/loginOld/UserProtocolActivity")
                    .withInt("user", 1)
                    .navigation(this@LoginGuideActivity)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
                // linkColor and color are both set so the link text keeps this colour, and the
                // underline is turned off.
                ds.linkColor = Color.parseColor("#FF71FFF8")
                ds.color = Color.parseColor("#FF71FFF8")
            }
        }, startIndex, startIndex + privacyName.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                Router.getInstance().build("/common/webview/XWebViewActivity")
                    .withString("url", WebUrlProvider.getRegisterPolicyUrl())
                    .withString("title", getString(R.string.me_about_user_protocol))
                    .navigation(this@LoginGuideActivity)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
                ds.linkColor = Color.parseColor("#FF71FFF8")
                ds.color = Color.parseColor("#FF71FFF8")
            }
        }, endIndex, endIndex + webName.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spannableString
    }

    /**
     * Posted by onResume 6 seconds after returning mid-sign-in; if no login entry cancels it
     * first, it clears loading, shows the failure prompt and slides in the help bar.
     */
    private var runnableFaild = Runnable {
        dismissLoadingDialog()
        Prompt.showDefault(getString(R.string.user_login_fail))
        onLoginFailed()
    }

    private var mAnimating = false

    /**
     * The mAnimating guard makes repeated failures during the slide-in or the 5-second display do
     * nothing; mHideViewTask clears it.
     */
    fun onLoginFailed() {
        if (mAnimating) {
            return
        }
        mAnimating = true
        getTroubleWhenLoginContainer.visibility = View.VISIBLE
        // Slides the help bar up from 68 dp below its place to its resting position over 500 ms.
        val animator = ObjectAnimator.ofFloat(
            getTroubleWhenLoginContainer,
            "translationY",
            DensityUtil.dpToPx(68f).toFloat(),
            0f
        )
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                // Waits 5000 ms after the slide ends, then hides the bar and allows the next
                // animation; onDestroy removes this delayed task.
                mHandler.postDelayed({
                    mHideViewTask()
                }, 5000)
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        })
        animator.duration = 500
        animator.start()
    }

    /**
     * Resets mAnimating so the next onLoginFailed can animate again.
     */
    private var mHideViewTask: () -> Unit = {
        mAnimating = false
        getTroubleWhenLoginContainer.visibility = View.GONE
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginComplete(event: BindPhoneEvents.LoginCompleteEvent) {
        dismissLoadingAndRemoveTimeOut()
        // Only a successful login closes this screen; a failure just clears the loading.
        if (event.isSuccess) {
            finish()
        }
    }

    override fun onPause() {
        super.onPause()
        mPaused = true
    }

    override fun onResume() {
        super.onResume()
        mPaused = false
        // A queued ban dialog takes priority: it is shown once and cleared, and only when none is
        // queued does a failed third-party state (-1) show the generic failure prompt.
        mShowDialogTask?.run {
            run()
            mShowDialogTask = null
        } ?: kotlin.run {
            if (isThirdLogined == -1) {
                dismissLoadingAndRemoveTimeOut()
                Prompt.showDefault(getString(R.string.user_login_fail))
            }
        }

        // State 1 means the sign-in UI returned before its result, so a 6-second timeout is armed;
        // state 2 means the token is already being exchanged, so only loading is shown and no
        // timeout is set.
        if (isThirdLogined == 1 || isThirdLogined == LOGIN_SUCCESS) {
            dismissLoadingAndRemoveTimeOut()
            showLoadingDialog()
            mHandler.removeCallbacks(runnableFaild)
            if (isThirdLogined != LOGIN_SUCCESS) {
                mHandler.postDelayed(runnableFaild, 6000)
            }
        }
        // Reset on every resume; a result that arrives later sets the state again for the next
        // resume.
        isThirdLogined = 0
        PushHelper.clearPushData()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result is also passed to the type 3000 sign-in handler: canceled and unknown codes
        // as onFail, RESULT_OK with its request data.
        when (resultCode) {
            RESULT_CANCELED -> {
                ServiceLocator.get(IJMUserService::class.java).getLoginManager()?.thirdLogin(3000)?.onFail()
                if (requestCode == REQUEST_CODE_LOGIN) {
                    if (data != null) {
                        // The phone and account screens set LOGIN_FAILED on a canceled result to
                        // ask for the help bar; a canceled result without the extra shows nothing.
                        val loginFailed = data.getBooleanExtra("LOGIN_FAILED", false)
                        if (loginFailed) {
                            onLoginFailed()
                        }
                    }
                }
            }

            RESULT_OK -> {
                ServiceLocator.get(IJMUserService::class.java).getLoginManager()?.thirdLogin(3000)
                    ?.onActivityResult(requestCode, resultCode, data)
            }

            else -> {
                ServiceLocator.get(IJMUserService::class.java).getLoginManager()?.thirdLogin(3000)?.onFail()
            }
        }


    }

    /**
     * Backing list for the horizontal login method row; each LoginMethodItem carries an icon, a
     * login method code and an item type.
     */
    private val mLoginMethods = java.util.ArrayList<LoginMethodItem>()
    private val mLoginMethodAdapter by lazy { LoginMethodAdapter() }
    private lateinit var otherLoginMethodRV: RecyclerView
    private lateinit var lastGoogleLoginIndicatorContainer: LinearLayout
    private lateinit var llItemLastLoginTips: LinearLayout

    private fun initRecyclerView() {
        otherLoginMethodRV.layoutManager =
            LinearLayoutManager(applicationContext, LinearLayoutManager.HORIZONTAL, false)
        otherLoginMethodRV.adapter = mLoginMethodAdapter

        val lastLoginMethod = SharedData.getInstance().getInt("MY_LAST_LOGIN_METHOD", -1)
        // A stored last method of 0 shows the separate last-login indicator; the default -1 and
        // every other value hide it.
        lastGoogleLoginIndicatorContainer.isVisible = lastLoginMethod == 0
        mLoginMethodAdapter.setLastLoginMethod(lastLoginMethod)

        mLoginMethodAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                val dataItem = mLoginMethodAdapter.getItem(position)
                dataItem.let {
                    // An item of type 0 is replaced by the phone (4) and account (5) entries, and
                    // the row scrolls to its new last item.
                    if (it.itemType == 0) {
                        mLoginMethods.removeAt(position)
                        mLoginMethods.add(
                            LoginMethodItem(
                                R.drawable.ic_phone_login,
                                4, 1
                            )
                        )
                        mLoginMethods.add(
                            LoginMethodItem(
                                R.drawable.ic_account_login,
                                5, 1
                            )
                        )
                        mLoginMethodAdapter.setNewInstance(mLoginMethods)
                        otherLoginMethodRV.scrollToPosition(mLoginMethodAdapter.itemCount - 1)
                    } else {
                        // Method codes map to 4 phone, 5 account, 3 Facebook and 1 Snapchat; any
                        // other code does nothing.
                        when (it.loginMethod) {
                            4 -> {
                                doPhoneLogin()
                            }

                            5 -> {
                                doAccountLogin()
                            }

                            3 -> {
                                doFacebookLogin()
                            }

                            1 -> {
                                doSnapchatLogin()
                            }
                        }
                    }
                }
            }
        })

        // The row starts with the phone and account entries, both of item type 1.
        mLoginMethods.add(
            LoginMethodItem(
                R.drawable.ic_phone_login,
                4, 1
            )
        )
        mLoginMethods.add(
            LoginMethodItem(
                R.drawable.ic_account_login,
                5, 1
            )
        )
        mLoginMethodAdapter.setNewInstance(mLoginMethods)

        var selectedPosition = 0
        // Takes the first entry whose method matches the last one used; with no match the position
        // stays 0, e.g. a last method of 5 gives position 1.
        for (x in 0 until mLoginMethods.size) {
            if (lastLoginMethod == mLoginMethods[x].loginMethod) {
                selectedPosition = x
                break
            }
        }
        Logger.infoMessage(
            "lastLoginMethod=" + lastLoginMethod
                    + ", selectedPosition=" + selectedPosition
        )

        otherLoginMethodRV.scrollToPosition(selectedPosition)
        // The tip is placed only for a positive last method; post waits for layout so the measured
        // widths are known.
        if (lastLoginMethod > 0 && selectedPosition < mLoginMethods.size) {
            otherLoginMethodRV.post {
                // getChildAt indexes the children currently attached; when there is no such child
                // the tip stays hidden.
                val view = otherLoginMethodRV.getChildAt(selectedPosition) ?: return@post
                val viewW = view.measuredWidth
                val indicatorViewW = llItemLastLoginTips.measuredWidth
                // Centres the tip over the item, e.g. row left 20, item left 100, item width 60,
                // tip width 80 gives x = 20 + 100 - 40 + 30 = 110.
                llItemLastLoginTips.x =
                    otherLoginMethodRV.left + view.left - indicatorViewW / 2f + viewW / 2f
                llItemLastLoginTips.visibility = View.VISIBLE
            }
        }
    }

    private val mLimitClickUtils = FrequencyLimiter()
    private fun quickClickLimit(view: Any?): Boolean {
        return mLimitClickUtils.isThrottled(view)
    }

    private lateinit var versionInfoContainer: LinearLayout
    private lateinit var versionNameTV: TextView
    private lateinit var appNameTV: TextView
    private fun setupVersionInfo() {
        val isDev = CoreValue.isTestEnv()
        if (isDev) {
            appNameTV.text = AppEnv.getString(R.string.app_name)
            appNameTV.isVisible = true
        }
        versionInfoContainer.isVisible = true
        val pm = BaseApplication.getApplication().packageManager
        var packInfo: PackageInfo? = null
        try {
            // Flag 0 asks for basic package info only; if the lookup throws, the exception is
            // swallowed and the version shows as just "v".
            packInfo = pm.getPackageInfo(BaseApplication.getApplication().packageName, 0)
        } catch (e: PackageManager.NameNotFoundException) {
        }
        val version = packInfo?.versionName ?: ""
        versionNameTV.text = "v$version"

        // Snapshot builds also show the lab entry, which opens TestLabActivity.
        if (CoreValue.isSnapshot()) {
            gotolab.isVisible = true
            gotolab.setOnClickListener {
                startActivity(Intent(this, TestLabActivity::class.java))
            }
        }
    }
}
