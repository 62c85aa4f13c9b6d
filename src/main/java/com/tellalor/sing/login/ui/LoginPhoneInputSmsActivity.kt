/*
 * Runs the code-entry step of phone-number login: it shows the number passed in by the previous
 * screen, starts a 60-second resend countdown, and sends area, code, number and isRegister to
 * LoginViewModel.checkLogin once the code layout reports a full entry. A failed check clears the
 * boxes and shows either a toast or, for three ban codes, a punishment or ban dialog;
 * ThirdLoginEvent failures get the same ban mapping. The Google and Facebook buttons run logins
 * through the user service's login manager, which also gets onActivityResult data. The EventBus
 * registration made in initViewAndData is undone in onDestroy, where the countdown is also
 * cancelled.
 */
package com.tellalor.sing.login.ui

import android.app.Activity
import android.content.Intent
import android.os.CountDownTimer
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ActivityUtils
import com.renvovia.base.BaseActivity
import com.renvovia.basic.Ret
import com.tellalor.base.kt.singleClick
import com.tellalor.sing.analytics.AnalyticsHelper
import app.account2.RegisterStatus
import com.tellalor.sing.app.common.uitls.SoftKeyboardUtil
import app.dialog.common.PunishmentDialog
import app.display2.MmkvPrefs
import app.init.AppEnv
import app.log.Logger
import app.model2.BindPhoneEvents
import app.model2.ThirdLoginEvent
import app.service.ServiceLocator
import com.tellalor.sing.app.widgets.dialog.NormalTipDialog
import com.tellalor.sing.login.LoginViewModel
import com.tellalor.sing.login.R
import com.tellalor.sing.login.widget.SerialnumberLayout
import com.tellalor.sing.service.user.IJMUserService
import com.tellalor.sing.service.user.login.BaseLoginManager
import com.tellalor.sing.util.BizHelper
import com.tellalor.sing.util.StatusBarUtils
import com.tellalor.sing.util.ToastUtils
import com.tellalor.sing.widget.CHKeyBoardDispatchLayout
import org.greenrobot.eventbus.Subscribe
import event.EventBus
import com.tellalor.sing.widget.WHLoadingDialog
import kotlinx.coroutines.launch
import toast.ToastUtil
import org.greenrobot.eventbus.ThreadMode

/**
 * 手机号验证码登录界面
 */

class LoginPhoneInputSmsActivity : BaseActivity() {
    private var flCommonTitleBar: View? = null
    private var btnBack: View? = null
    /**
     * Set true after a failed code check, a failed resend and every onFinish call; onFinish sends
     * it back as the LOGIN_FAILED extra.
     */
    private var mLoginFailed = false
    /**
     * Shown only when a non-empty code is submitted; in this class it is dismissed only on the
     * failure branch of doLogin.
     */
    private var loadingDlg: WHLoadingDialog? = null
    /**
     * Starts from the intent's isRegister extra, is replaced by each successful resend, and is
     * read by doLogin for checkLogin.
     */
    var isRegister = false


    private lateinit var mKeyboardDispatchLayout: CHKeyBoardDispatchLayout
    private lateinit var mVerifyCodeView: SerialnumberLayout
    private lateinit var tvCountDown: TextView
    private lateinit var llNext: LinearLayout
    private lateinit var mGoogleLoginIV: ImageView
    private lateinit var areaCodePhoneNoTV: TextView
    private lateinit var mFacebookLoginIV: ImageView

    override fun getLayout(): Int {
        return R.layout.activity_login_phone_input_sms
    }

    /**
     * Each startTimer call stores its new timer here, and onDestroy cancels whichever timer is
     * stored.
     */
    private var countdownTimer: CountDownTimer? = null

    private val viewModel by viewModels<LoginViewModel>()



    /**
     * Gets the login manager's handler for 3000 and awaits its login; on success the token and
     * userId go to thirdLogin(9, ...), and on failure the attempt is tracked and the error
     * toasted.
     */
    private fun doGoogleLogin() {
        AnalyticsHelper.trackClickLoginBtn("Google")
        lifecycleScope.launch {
            // Because of the safe calls, a missing service manager or handler gives null, and
            // after the log line nothing else runs.
            val loginResult = ServiceLocator.getService(IJMUserService::class.java).loginManager?.thirdLogin(3000)
                ?.login(this@LoginPhoneInputSmsActivity)
            // The token is masked: the log records only whether it is null.
            Logger.info("login", "flGoogleLogin token is :" + (if (loginResult?.token == null) "null" else "***"))
            loginResult?.let { res ->
                if (res.isSuccess) {
                    ServiceLocator.getService(IJMUserService::class.java).loginManager
                        ?.thirdLogin(9, res.token, res.userId)
                } else {
                    // A null userId becomes an empty string for the analytics call.
                    val userId = res.userId?.toString() ?: ""
                    if (!TextUtils.isEmpty(res.errorMsg)) {
                        res.errorMsg
                    }
                    // The failure reason joins resultCode and errorMsg, and uses fixed text when
                    // errorMsg is null.
                    AnalyticsHelper.trackLogin(
                        userId,
                        BaseLoginManager.sIsFirstLaunch,
                        false,
                        "Google",
                        false,
                        "code: ${res.resultCode} msg: ${res.errorMsg ?: "Google登录失败"}"
                    )
                    ToastUtil.show(res.errorMsg)
                }
            }
        }
    }

    /**
     * Follows the Google flow with handler 2000, and a successful result is passed to
     * thirdLogin(7, ...).
     */
    private fun doFacebookLogin() {
        AnalyticsHelper.trackClickLoginBtn("Facebook")
        lifecycleScope.launch {
            val loginResult = ServiceLocator.getService(IJMUserService::class.java).loginManager?.thirdLogin(2000)
                ?.login(this@LoginPhoneInputSmsActivity)

            Logger.info("login", "flFacebookLogin token is :" + (if (loginResult?.token == null) "null" else "***"))
            loginResult?.let { res ->
                if (res.isSuccess) {
                    ServiceLocator.getService(IJMUserService::class.java).loginManager
                        ?.thirdLogin(7, res.token, res.userId)
                } else {
                    // A message containing "Cancel" is tracked as a user cancel; any other
                    // message, null included, is tracked as a failure with the message appended or
                    // left blank. Both cases still toast errorMsg.
                    if (res.errorMsg != null && res.errorMsg!!.contains("Cancel")) {
                        AnalyticsHelper.trackLogin(
                            "",
                            BaseLoginManager.sIsFirstLaunch,
                            false,
                            "Facebook",
                            false,
                            "手机号登录验证码页---取消Facebook登录"
                        )
                    } else {
                        AnalyticsHelper.trackLogin(
                            "",
                            BaseLoginManager.sIsFirstLaunch,
                            false,
                            "Facebook",
                            false,
                            "手机号登录验证码页---Facebook登录失败:${if (res.errorMsg.isNullOrEmpty()) "" else res.errorMsg}"
                        )
                    }
                    ToastUtil.show(res.errorMsg)
                }
            }
        }
    }


    /**
     * Called by the code layout's input listener with the entered string; an empty string only
     * shows a toast and sends no request.
     */
    private fun doLogin(area: Int, phoneNum: String, smsCode: String) {
        AnalyticsHelper.trackInputCodeFinish(smsCode)
        if (smsCode.isNotEmpty()) {
            loadingDlg = BizHelper.showLoading(this@LoginPhoneInputSmsActivity)
            lifecycleScope.launch {
                viewModel.checkLogin(area, smsCode, phoneNum, isRegister).also { ret ->
                    when (ret) {
                        is Ret.Success -> {
                            // This branch only sets RESULT_OK; finish() is reached through
                            // onLoginComplete when a successful LoadingStateEvent arrives.
                            setResult(Activity.RESULT_OK)
                        }
                        is Ret.Failure -> {
                            // Clearing the boxes and refocusing the first one lets the user type a
                            // new code, which fires the input listener again.
                            mVerifyCodeView.clearAll()
                            mVerifyCodeView.firstEditText.requestFocus()
                            loadingDlg?.dismiss()
                            mLoginFailed = true
                            when (ret.errorCode) {
                                37002, 37003, 37006 -> {
                                    // ban error code -> punishment dialog type
                                    val type = when (ret.errorCode) {
                                        37002 -> 1
                                        37003 -> 4
                                        37006 -> 5
                                        else -> -1
                                    }
                                    if (type == 1) {
                                        // The dialog is attached to
                                        // ActivityUtils.getTopActivity(), not directly to this
                                        // activity.
                                        PunishmentDialog(ActivityUtils.getTopActivity(), type, ret.errorMessage).show()
                                    } else {
                                        showBanLoginDialog(ret.errorCode.toString())
                                    }
                                }
                                else -> {
                                    ToastUtils.showLegacy(applicationContext, ret.errorMessage)
                                }
                            }
                        }
                    }
                }
            }
        } else {
            ToastUtils.showLegacy(applicationContext, com.tellalor.base.kt.getString(R.string.verify_code_empty))
        }
    }

    /**
     * Always reports RESULT_CANCELED with LOGIN_FAILED true but does not close the screen; the
     * back button and onKeyDown call it just before closing.
     */
    private fun onFinish() {
        mLoginFailed = true
        var intent = Intent()
        intent.putExtra("LOGIN_FAILED", mLoginFailed)
        setResult(Activity.RESULT_CANCELED, intent)
    }

    /**
     * Fired by tapping tvCountDown, which is clickable only after a countdown has finished or a
     * resend has failed.
     */
    private fun requestSms(area: Int, phoneNum: String) {
        AnalyticsHelper.trackInputCodeResend()
        lifecycleScope.launch {
            Logger.warnMessage("手机号登录请求验证码")
            viewModel.requestSms(area, phoneNum).also { ret ->
                when (ret) {
                    is Ret.Success -> {
                        // The registration flag, first the phone page's answer, is renewed by a
                        // successful resend and passed to checkLogin on the next login.
                        isRegister = (ret.value as RegisterStatus).isRegister
                        Logger.warnMessage("手机号登录发送验证码成功")
                        // elapsedRealtime counts from device boot, so the stored value compares
                        // only with readings from the same boot.
                        MmkvPrefs.putLong("KEY_LAST_SEND_SMS_TIME", SystemClock.elapsedRealtime())
                        startTimer()
                    }
                    is Ret.Failure -> {
                        Logger.errorMessage("手机号登录发送验证码失败")
                        mLoginFailed = true
                        ToastUtils.showLegacy(applicationContext, ret.errorMessage)
                        // A failed send re-enables the resend text and llNext at once, so the user
                        // can retry without waiting.
                        resentCountDownUI()

                    }
                }
            }
        }
    }

    /**
     * Only RESULT_OK results are forwarded, to both the 2000 and 3000 handlers; each handler gets
     * every such result.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            ServiceLocator.getService(IJMUserService::class.java).loginManager
                ?.thirdLogin(2000)
                ?.onActivityResult(requestCode, resultCode, data)
            ServiceLocator.getService(IJMUserService::class.java).loginManager
                ?.thirdLogin(3000)
                ?.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Puts the countdown text back into its resend state and makes it clickable again.
     */
    private fun resentCountDownUI() {
        tvCountDown.text = com.tellalor.base.kt.getString(R.string.Login_ResendButton2)
        tvCountDown.isEnabled = true
        tvCountDown.isClickable = true
        llNext.isEnabled = true
    }

    private fun startCountDownUI(millisUntilFinished: Long) {
        // Seconds are cut by integer division, for example 42,300 ms left shows as 42.
        val str = AppEnv.getFormattedString(R.string.Login_ResendButton, (millisUntilFinished / 1000).toString())
        tvCountDown.text = str
        tvCountDown.isEnabled = false
        tvCountDown.isClickable = false
    }

    private fun startTimer() {
        llNext.isEnabled = false
        // Runs 60 seconds with one tick per second; llNext stays disabled until onFinish
        // re-enables it.
        countdownTimer = object : CountDownTimer(60 * 1000L, 1000) {
            override fun onFinish() {
                resentCountDownUI()
            }

            override fun onTick(millisUntilFinished: Long) {
                startCountDownUI(millisUntilFinished)
            }
        }.apply {
            start()
        }
    }

    override fun initViewAndData() {
        EventBus.register(this)
        flCommonTitleBar = findViewById(R.id.flCommonTitleBar)
        btnBack = findViewById(R.id.btnBack)
        mKeyboardDispatchLayout = findViewById(R.id.mKeyboardDispatchLayout)
        mVerifyCodeView = findViewById(R.id.mVerifyCodeView)
        mGoogleLoginIV = findViewById(R.id.mGoogleLoginIV)
        areaCodePhoneNoTV = findViewById(R.id.areaCodePhoneNoTV)
        mFacebookLoginIV = findViewById(R.id.mFacebookLoginIV)
        tvCountDown = findViewById(R.id.tvCountDown)
        llNext = findViewById(R.id.llNext)

        StatusBarUtils.fitTitleBar(this, flCommonTitleBar)
        mImmersionFeature.enable()
        btnBack?.setOnClickListener {
            onFinish()
            finish()
        }
        mKeyboardDispatchLayout.setFocusedView(mVerifyCodeView.firstEditText)
        mGoogleLoginIV.singleClick {
            doGoogleLogin()
        }
        mFacebookLoginIV.singleClick {
            doFacebookLogin()
        }


        // A missing phoneNum becomes an empty string and a missing area becomes 971.
        val phoneNum = intent?.getStringExtra("phoneNum") ?: ""
        val areaCode = intent?.getIntExtra("area", 971) ?: 971
        // For example, area 44 and number "7700" show as "+44 7700".
        areaCodePhoneNoTV.text = "+$areaCode $phoneNum"
        isRegister = intent?.getBooleanExtra("isRegister", false) ?: false
        // The countdown starts on opening without a request from this screen; the first request
        // here needs a tap on tvCountDown after the countdown ends.
        startTimer()
        tvCountDown.setOnClickListener {
            requestSms(areaCode, phoneNum)
        }
        llNext.setOnClickListener {

        }
        // The listener gets the entered code string, which goes straight to doLogin.
        mVerifyCodeView.setOnInputListener {
            doLogin(areaCode, phoneNum, it)
        }
        mVerifyCodeView.firstEditText.isFocusable = true
        mVerifyCodeView.firstEditText.isFocusableInTouchMode = true
        mVerifyCodeView.firstEditText.requestFocus()
        // The keyboard opens after a 300 ms delay, once the first box has asked for focus.
        mVerifyCodeView.postDelayed(
            {
                SoftKeyboardUtil.setKeyboardVisible(mVerifyCodeView.firstEditText, true)
            }, 300
        )
        AnalyticsHelper.trackInputCodePage()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Matches the registration in initViewAndData, so events stop reaching the destroyed
        // activity.
        EventBus.unregister(this)
        countdownTimer?.cancel()
        countdownTimer = null
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The back key records the cancelled result, and default handling then goes on through
        // super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onFinish()
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Delivered on the main thread; the screen closes only when the event reports success.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginComplete(event: BindPhoneEvents.LoadingStateEvent) {
        if (event.isSuccess()) finish()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onThirdLoginEvent(thirdLoginEvent: ThirdLoginEvent) {
        // A failed third-party login with one of the three ban codes gets the same dialog mapping
        // as doLogin; other failure codes do nothing here.
        if (!thirdLoginEvent.isSuccess()) {
            when (thirdLoginEvent.getErrorCode()) {
                37002, 37003, 37006 -> {
                    // ban error code -> punishment dialog type
                    val type = when (thirdLoginEvent.getErrorCode()) {
                        37002 -> 1
                        37003 -> 4
                        37006 -> 5
                        else -> -1
                    }
                    if (type == 1) {
                        PunishmentDialog(ActivityUtils.getTopActivity(), type, thirdLoginEvent.getMessage()).show()
                    } else {
                        showBanLoginDialog(thirdLoginEvent.getErrorCode().toString())
                    }
                }
                else -> {
                }
            }
        }
    }

    /**
     * Shows the no-login penalty text with the code in parentheses, for example "(37003)"; the
     * cancel button is hidden, and both listeners only dismiss.
     */
    private fun showBanLoginDialog(num: String) {
        NormalTipDialog(this).apply {
            setTitle(AppEnv.getString(com.dravivo.common.R.string.PopUp_TitleTips))
            setHideCancel(true)
            setContent(
                "${AppEnv.getString(R.string.UserPenalties_Type_NoLogin)}($num)"
            )
            setSureListener {
                dismiss()
            }
            setCancelListener {
                dismiss()
            }
        }.show()
    }
}
