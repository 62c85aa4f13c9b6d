/*
 * Collects a phone number and area code to start an SMS login, and also offers two third-party
 * login buttons. The Next click trims leading zeros, enforces a one-minute cooldown stored in
 * MmkvPrefs, and calls requestSms. On success, requestSms opens LoginPhoneInputSmsActivity for a
 * result. The shared Prop.areaCode comes from the server-provided default zone or from
 * Prop.customZoneInfo, and it goes both to the SMS request and to the area picker. Login
 * completion and third-party login errors arrive over EventBus, which is registered in onCreate
 * and unregistered in onDestroy.
 */
package com.tellalor.sing.login.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.GsonUtils
import com.dalsarel.image.glide.GlideLoader
import com.renvovia.basic.Ret
import com.tellalor.base.kt.runOnUiDelay
import com.tellalor.base.kt.singleClick
import com.tellalor.sing.analytics.AnalyticsHelper
import com.tellalor.sing.app.common.uitls.SoftKeyboardUtil
import com.tellalor.sing.app.widgets.dialog.NormalTipDialog
import com.tellalor.sing.login.LoginViewModel
import com.tellalor.sing.login.Prop
import com.tellalor.sing.login.R
import com.tellalor.sing.service.app.JMPathData
import com.tellalor.sing.service.user.IJMUserService
import com.tellalor.sing.service.user.login.BaseLoginManager
import com.tellalor.sing.util.StatusBarUtils
import com.tellalor.sing.util.ToastUtils
import com.tellalor.sing.widget.CHKeyBoardDispatchLayout
import app.account2.CountryInfo
import app.display2.MmkvPrefs
import app.dialog.common.PunishmentDialog
import app.init.AppEnv
import app.log.Logger
import app.model2.BindPhoneEvents
import app.model2.ThirdLoginEvent
import app.service.ServiceLocator
import org.greenrobot.eventbus.Subscribe
import event.EventBus
import toast.ToastUtil
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.ThreadMode

class LoginPhoneInputActivity : CHLoginActivity() {

    override fun getLayout() = R.layout.activity_login_phone_input

    /**
     * Every view field is bound in initViewAndData. The lateinit ones throw if they are read
     * before that runs, while the two nullable ones are used only through safe calls.
     */
    private var flCommonTitleBar: View? = null
    private var btnBack: View? = null
    private lateinit var llNext: LinearLayout
    private lateinit var tvAreaCode: TextView
    private lateinit var mKeyboardDispatchLayout: CHKeyBoardDispatchLayout
    private lateinit var etInputPhone: EditText
    private lateinit var llArea: LinearLayout

    private lateinit var viewSelectCountryView: View
    private lateinit var mGoogleLoginIV: ImageView
    private lateinit var mFacebookLoginIV: ImageView
    private lateinit var countryNameTV: TextView
    private lateinit var ivArea: ImageView

    private val viewModel: LoginViewModel by viewModels()
    /**
     * Set from the SMS request response and forwarded to the SMS input page; it stays false until
     * a request succeeds.
     */
    var isRegister: Boolean = false

    override fun initViewAndData() {
        flCommonTitleBar = findViewById(R.id.flCommonTitleBar)
        btnBack = findViewById(R.id.btnBack)
        llNext = findViewById(R.id.llNext)
        tvAreaCode = findViewById(R.id.tvAreaCode)
        mKeyboardDispatchLayout = findViewById(R.id.mKeyboardDispatchLayout)
        etInputPhone = findViewById(R.id.etInputPhone)
        llArea = findViewById(R.id.llArea)
        viewSelectCountryView = findViewById(R.id.viewSelectCountryView)
        mGoogleLoginIV = findViewById(R.id.mGoogleLoginIV)
        mFacebookLoginIV = findViewById(R.id.mFacebookLoginIV)
        countryNameTV = findViewById(R.id.countryNameTV)
        ivArea = findViewById(R.id.ivArea)
        /**
         * 沉浸式
         */
        StatusBarUtils.fitTitleBar(this, flCommonTitleBar)
        mImmersionFeature.applyImmersion()

        // Next starts disabled, and the watcher below enables it once the field has any character.
        // Whitespace-only input still enables it, but the click handler trims that to empty and
        // shows the empty-number toast.
        llNext.isEnabled = false
        tvAreaCode.text = "+${Prop.areaCode}"
        mKeyboardDispatchLayout.setFocusedView(etInputPhone)
        etInputPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                llNext.isEnabled = !(s == null || s.isEmpty())
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
        etInputPhone.isFocusable = true
        etInputPhone.isFocusableInTouchMode = true
        // Focus is requested here so that the delayed keyboard call further down has a focused
        // field to open on.
        etInputPhone.requestFocus()
        // Builds the number in three steps: trim the text, pass it through convertArabicChar, then
        // drop leading zeros. The cleaned value is what gets tracked, checked for emptiness and
        // sent in the SMS request.
        llNext.singleClick(2000) {
            val tempInputPhone = etInputPhone.text.toString().trim()
            var targetText = convertArabicChar(tempInputPhone)
            // For example, "0012" becomes "12", and an empty string stays empty.
            targetText = trimZero(targetText) // 去掉前面的0
            Logger.infoMessage("WOOHOO_LOGIN---去掉前面的0后: $targetText")
            AnalyticsHelper.trackPhoneNumPageClickNext(targetText)

            if (targetText.isNotEmpty()) {
                val lastTime = MmkvPrefs.getLong2("KEY_LAST_SEND_SMS_TIME", 0L)
                // The window is 6*10*1000 = 60000 ms of elapsed realtime. With a stored time of
                // 100000 and a current time of 130000, the difference is 30000, which falls in the
                // range, so a toast is shown and no request is sent. A negative difference is
                // outside the range and does not block.
                if ((SystemClock.elapsedRealtime() - lastTime) in 0L until 6 * 10 * 1000) {
                    ToastUtils.showLong(applicationContext, com.tellalor.base.kt.getString(R.string.Login_CodeRestrict))
                    return@singleClick
                }
                requestSms(Prop.areaCode, targetText)
            } else {
                ToastUtils.showLong(applicationContext, com.tellalor.base.kt.getString(R.string.phone_num_empty))
            }
        }
        // This and the next listener do the same thing. Each passes the current area code and uses
        // reqCode, so onActivityResult can re-read the zone afterwards.
        llArea.singleClick {
            val bundle = Bundle()
            bundle.putInt("area", Prop.areaCode)
            openActivityForResult(AreaCodeSelectActivity::class.java, bundle, reqCode)
        }
        viewSelectCountryView.singleClick {
            val bundle = Bundle()
            bundle.putInt("area", Prop.areaCode)
            openActivityForResult(AreaCodeSelectActivity::class.java, bundle, reqCode)
        }

        // The keyboard is opened after 300 ms instead of immediately, once the focus set above has
        // taken effect.
        runOnUiDelay({
            SoftKeyboardUtil.setKeyboardVisible(etInputPhone, true)
        }, 300)

        // A stored custom zone takes priority. Only when it is empty is the server default fetched
        // through loadData.
        if (TextUtils.isEmpty(Prop.customZoneInfo)) {
            loadData()
        } else {
            setupZoneInfo()
        }

        // onFinish records the cancelled result and analytics before finish() closes the screen.
        btnBack?.setOnClickListener {
            onFinish()
            finish()
        }
        mGoogleLoginIV.singleClick {
            doGoogleLogin()
        }
        mFacebookLoginIV.singleClick {
            doFacebookLogin()
        }

        AnalyticsHelper.trackPhoneNumPage()
    }

    private fun doGoogleLogin() {
        AnalyticsHelper.trackClickLoginBtn("Google")
        // If loginManager or the handler is null, res is null and nothing further happens, not
        // even a toast.
        lifecycleScope.launch {
            val res = ServiceLocator.getService(IJMUserService::class.java).loginManager?.thirdLogin(3000)
                ?.login(this@LoginPhoneInputActivity)
            Logger.info("login", "flGoogleLogin token received: ${res?.token != null}")
            res?.let {
                // A successful result's token and userId are passed back into
                // loginManager.thirdLogin with the code 9 to complete the sign-in.
                if (it.isSuccess) {
                    ServiceLocator.getService(IJMUserService::class.java)
                        .loginManager?.thirdLogin(9, it.token, it.userId)
                } else {
                    AnalyticsHelper.trackLogin(
                        "${it.userId ?: ""}",
                        BaseLoginManager.sIsFirstLaunch,
                        false,
                        "Google",
                        false,
                        "code: ${it.resultCode} msg: ${it.errorMsg ?: "Google登录失败"}"
                    )
                    ToastUtil.showError(it.errorMsg)
                }
            }
        }
    }

    private fun doFacebookLogin() {
        AnalyticsHelper.trackClickLoginBtn("Facebook")
        lifecycleScope.launch {
            val res = ServiceLocator.getService(IJMUserService::class.java).loginManager?.thirdLogin(2000)
                ?.login(this@LoginPhoneInputActivity)
            Logger.info("login", "flFacebookLogin token received: ${res?.token != null}")
            res?.let {
                if (it.isSuccess) {
                    ServiceLocator.getService(IJMUserService::class.java)
                        .loginManager?.thirdLogin(7, it.token, it.userId)
                } else {
                    // Cancellation is recognised only by the substring "Cancel" in errorMsg. It
                    // changes the analytics reason only; the error toast below is shown either
                    // way.
                    if (it.errorMsg?.contains("Cancel") == true) {
                        AnalyticsHelper.trackLogin(
                            "",
                            BaseLoginManager.sIsFirstLaunch, false,
                            "Facebook",
                            false,
                            "手机号登录页---取消Facebook登录"
                        )
                    } else {
                        AnalyticsHelper.trackLogin(
                            "",
                            BaseLoginManager.sIsFirstLaunch,
                            false,
                            "Facebook",
                            false,
                            "手机号登录页---Facebook登录失败:${it.errorMsg ?: ""}"
                        )
                    }
                    ToastUtil.showError(it.errorMsg)
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results from the area picker refresh the zone display. A successful SMS login closes
        // this screen, and a cancelled one with data copies its LOGIN_FAILED flag.
        if (requestCode == reqCode) {
            setupZoneInfo()
        } else if (requestCode == REQUEST_CODE_LOGIN_WITH_SMS) {
            if (resultCode == Activity.RESULT_OK) {
                //登录成功
                finish()
            } else if (resultCode == Activity.RESULT_CANCELED && data != null) {
                mLoginFailed = data.getBooleanExtra("LOGIN_FAILED", false)
            }
        }
        // Every RESULT_OK, including the picker and SMS codes, is also forwarded to both
        // third-party handlers.
        if (resultCode == Activity.RESULT_OK) {
            ServiceLocator.getService(IJMUserService::class.java).loginManager?.thirdLogin(2000)
                ?.onActivityResult(requestCode,resultCode,data)
            ServiceLocator.getService(IJMUserService::class.java).loginManager?.thirdLogin(3000)
                ?.onActivityResult(requestCode,resultCode,data)
        }
    }

    private fun setupZoneInfo() {
        // Parses the stored JSON into CountryInfo and updates the code text, country name and flag
        // image. Prop.areaCode itself is not touched here.
        if (!TextUtils.isEmpty(Prop.customZoneInfo)) {
            val zoneInfo: CountryInfo = GsonUtils.fromJson(Prop.customZoneInfo, CountryInfo::class.java)
            tvAreaCode.text = "+${zoneInfo.countryCode}"
            countryNameTV.text = zoneInfo.countryEn
            GlideLoader.loadImage(ivArea, JMPathData.getAreaIcon(zoneInfo.countryEn))
        }
    }

    fun loadData() {
        lifecycleScope.launch {
            // A null result, or a failed one, leaves the current area code and views unchanged.
            viewModel.getUserZone()?.getOrNull()?.let {
                val defaultIndex = it.defaultIndex
                val country = it.country
                // The default index is applied only when it lies inside the country list. For
                // example, index 2 works with three entries, while -1 or 3 is ignored.
                if (defaultIndex in 0 until country.size) {
                    val zoneInfo = country[defaultIndex]
                    Prop.areaCode = zoneInfo.countryCode.toInt()
                    tvAreaCode.text = "+${Prop.areaCode}"
                    countryNameTV.text = zoneInfo.countryEn
                    GlideLoader.loadImage(ivArea, JMPathData.getAreaIcon(zoneInfo.countryEn))
                }
            }
        }
    }

    private fun gotoSmsInputPage(phoneNum: String) {
        val bundle = Bundle()
        bundle.putString("phoneNum", phoneNum)
        bundle.putInt("area", Prop.areaCode)
        bundle.putBoolean("isRegister", isRegister)
        openActivityForResult(LoginPhoneInputSmsActivity::class.java, bundle, REQUEST_CODE_LOGIN_WITH_SMS)
    }

    private fun convertArabicChar(text: String): String {
        return text
    }

    /**
     * Finds the first non-zero character and returns the substring from there, so "007" gives "7".
     * An empty input returns "" straight away.
     */
    private fun trimZero(str: String): String {
        var targetStr = ""
        if (TextUtils.isEmpty(str)) return targetStr
        val len = str.length
        val src = str.toCharArray()
        var index = 0
        // Stops at the first character that is not '0'. Everything before that index is cut off by
        // the substring call.
        for (i in 0 until len) {
            if ('0' != src[i]) {
                index = i
                break
            }
        }
        targetStr = str.substring(index, len)
        return targetStr
    }

    /**
     * Request code for the area picker; onActivityResult checks it before the SMS login code.
     */
    val reqCode = 100

    /**
     * The SMS request runs in lifecycleScope, so it is cancelled if the activity is destroyed.
     */
    private fun requestSms(area: Int, phoneNum: String) {
        lifecycleScope.launch {
            Logger.warnMessage("手机号登录请求验证码")
            val result = viewModel.requestSms(area, phoneNum)
            when (result) {
                is Ret.Success -> {
                    isRegister = result.value.isRegister
                    Logger.warnMessage("手机号登录发送验证码成功")
                    // The cooldown timestamp is written only after a successful send, so a failed
                    // request does not start the 60-second wait.
                    MmkvPrefs.putLong("KEY_LAST_SEND_SMS_TIME", SystemClock.elapsedRealtime())
                    gotoSmsInputPage(phoneNum)
                }

                is Ret.Failure -> {
                    // Marks the attempt as failed. The flag is otherwise written by onFinish and
                    // by results from the SMS page.
                    mLoginFailed = true
                    Logger.errorMessage("手机号登录发送验证码失败")
                    ToastUtils.showLegacy(applicationContext, result.errorMessage)
                }
            }
        }
    }

    /**
     * Set by failed SMS requests, by SMS page results and by onFinish. onFinish always sets it to
     * true before putting it in the cancel result.
     */
    private var mLoginFailed = false

    companion object {
        const val REQUEST_CODE_LOGIN_WITH_SMS = 202 // 使用短信验证码登录请求码
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration is needed for the two @Subscribe handlers below to receive events.
        EventBus.register(this)
    }

    override fun onDestroy() {
        EventBus.unregister(this)
        super.onDestroy()
    }

    /**
     * Returns RESULT_CANCELED with LOGIN_FAILED=true to the caller and logs a user-cancel event
     * along with the raw, untrimmed input text.
     */
    private fun onFinish() {
        mLoginFailed = true
        val intent = Intent()
        intent.putExtra("LOGIN_FAILED", mLoginFailed)
        setResult(Activity.RESULT_CANCELED, intent)
        val phoneInput = etInputPhone.text.toString()
        AnalyticsHelper.trackLogin(
            phoneInput,
            BaseLoginManager.sIsFirstLaunch,
            false,
            "phone",
            false,
            "用户取消登录"
        )
    }

    /**
     * The back key records the cancellation first. super then handles the key as usual, so the
     * screen still closes.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onFinish()
        }
        return super.onKeyDown(keyCode, event)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginComplete(loginCompleteEvent: BindPhoneEvents.LoginCompleteEvent) {
        if (loginCompleteEvent.isSuccess()) {
            finish()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onThirdLoginEvent(event: ThirdLoginEvent) {
        // 登录失败且为处罚类错误码时提示
        if (!event.isSuccess() && (event.getCode() == 37002
            || event.getCode() == 37003
            || event.getCode() == 37006)
        ) {
            // The else branch cannot be reached because of the guard above. For example, 37003
            // maps to 4.
            val banType = when (event.getCode()) {
                37002 -> 1
                37003 -> 4
                37006 -> 5
                else -> -1
            }
            // Type 1 uses PunishmentDialog on the current top activity with the server message.
            // The other types get the generic dialog with a suffix, for example "(BT=4)".
            if (banType == 1) {
                val dialog = PunishmentDialog(com.blankj.utilcode.util.ActivityUtils.getTopActivity(), banType, event.getMessage())
                dialog.show()
            } else {
                showBanLoginDialog(("BT=$banType"))
            }
        }
    }

    /**
     * Shows a single-button tip dialog. Both the confirm and cancel listeners only dismiss it.
     */
    private fun showBanLoginDialog(codePrint: String) {
        val dialog = NormalTipDialog(this)
        dialog.setTitle(AppEnv.getString(com.dravivo.common.R.string.PopUp_TitleTips))
        dialog.setHideCancel(true)
        dialog.setContent(AppEnv.getString(R.string.UserPenalties_Type_NoLogin) + "($codePrint)")
        dialog.setSureListener { dialog.dismiss() }
        dialog.setCancelListener { dialog.dismiss() }
        dialog.show()
    }
}
