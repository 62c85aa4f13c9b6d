/*
 * Runs the screen where the user types the SMS verification code that binds, or updates, their
 * phone number. Setup reads the number, area and flags from the intent, then either asks the view
 * model to send a code or resumes a countdown that onPause saved to preferences. The view model's
 * LiveData results drive everything else: starting the resend countdown, showing toasts, sending
 * analytics, and on success finishing and posting the result on the EventBus.
 */
package com.tellalor.sing.setting.account.ui

import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import com.renvovia.base.BaseActivity
import com.tellalor.base.kt.runOnUiDelay
import com.tellalor.base.kt.singleClick
import com.tellalor.sing.analytics.AnalyticsHelper
import com.tellalor.sing.app.common.uitls.SoftKeyboardUtil
import com.tellalor.sing.login.R
import com.tellalor.sing.setting.account.AccountViewModelFactory
import com.tellalor.sing.setting.account.viewmodel.BindingPhoneInputCodeViewModel
import com.tellalor.sing.util.StatusBarUtils
import app.display2.MmkvPrefs
import app.init.AppEnv
import event.EventBus
import toast.ToastUtil

class BindingPhoneInputCodeActivity : BaseActivity() {

    private val viewModel: BindingPhoneInputCodeViewModel by viewModels() { AccountViewModelFactory() }


    /**
     * Fallback area value, replaced by the intent extra in initViewAndData.
     */
    private var area: Int = 971
    private var isUpdatePhone: Boolean = false
    /**
     * Passed unchanged to every analytics call; defaults to 100 when the intent omits it.
     */
    private var goldCount: Int = 0

    var countDown = 0 //闭环内 页面暂停 再次进入会根据这个值 计算距离结束的差值 再次触发倒计时
    /**
     * Kept so onDestroy can cancel the running timer.
     */
    private var countdownTimer: CountDownTimer? = null

    private lateinit var include_title: View
    private var btnBack: View? = null
    private lateinit var etInputCode: EditText
    private lateinit var tvPhoneNum: TextView
    private lateinit var tvPhoneArea: TextView
    private lateinit var tvCountDown: TextView
    private lateinit var llNext: LinearLayout

    /**
     * Worked example: 40 seconds were saved and 15000 ms have passed, so needCount is 40000 -
     * 15000 = 25000 and the countdown resumes at 25 seconds. If no send time is stored, lastTime
     * defaults to now, so passTime is 0.
     */
    private fun checkNeedSendSMS() {
        val lastCountDown = MmkvPrefs.getInt2("key_binding_last_sms_count_down", 0)
        val nowTs = System.currentTimeMillis()
        val lastTime = MmkvPrefs.getLong2("key_binding_last_send_sms_time", nowTs)
        val passTime = nowTs - lastTime
        val needCount = lastCountDown * 1000 - passTime
        // Resume a countdown still running from a previous visit, otherwise send a new code
        if (lastCountDown == 0 || passTime >= 60 * 1000 || needCount <= 0) {
            sendSmsCode()
        } else {
            startCountDown(needCount, false)
        }
    }

    /**
     * Only makes the request; the countdown starts later, when resendSmsCodeSuccess fires.
     */
    private fun sendSmsCode() {
        val phoneNumStr = tvPhoneNum.text.toString()
        viewModel.sendSmsCode(phoneNumStr, area)
    }

    /**
     * isNew is false when resuming a saved countdown, so the "code sent" toast is not shown again.
     */
    private fun startCountDown(countDownMillis: Long = 60 * 1000L, isNew:Boolean = true) {
        if (isNew) {
            ToastUtil.show(com.tellalor.base.kt.getString(R.string.MobileVerificationCodeHasBeenSent))
        }
        countdownTimer = object : CountDownTimer(countDownMillis, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Stores the remaining whole seconds so onPause can save them.
                countDown = (millisUntilFinished / 1000).toInt()
                startCountDownUI(millisUntilFinished)
            }

            override fun onFinish() {
                countDown = 0
                resentCountDownUI()
            }
        }.apply { start() }
    }

    /**
     * Re-enables the resend link; used when the timer finishes and when sending fails.
     */
    fun resentCountDownUI() {
        tvCountDown.text = com.tellalor.base.kt.getString(R.string.ResendVerificationCode)
        tvCountDown.isEnabled = true
        tvCountDown.isClickable = true
    }

    /**
     * Keeps the link disabled while it shows the seconds left, so a new code cannot be requested
     * mid-countdown.
     */
    fun startCountDownUI(millisUntilFinished: Long) {
        tvCountDown.text = AppEnv.getFormattedString(R.string.ResendTime, (millisUntilFinished / 1000).toString())
        tvCountDown.isEnabled = false
        tvCountDown.isClickable = false
    }

    override fun initListener() {
        viewModel.boundPhoneSuccess.observe(this) {
            // The binding analytics event is sent only for a first binding, not for a number
            // update.
            if (!isUpdatePhone) {
                AnalyticsHelper.trackClick_PhoneBinding(goldCount, "1")
            }
            finish()
            EventBus.post(it)
        }
        viewModel.boundPhoneFail.observe(this) {
            if (!isUpdatePhone) {
                AnalyticsHelper.trackClick_PhoneBinding(goldCount, "0")
            }
            ToastUtil.show(it)
        }
        // This observer also handles the first send made by checkNeedSendSMS, so every successful
        // send restarts a full 60-second countdown.
        viewModel.resendSmsCodeSuccess.observe(this){
            startCountDown()
        }
        viewModel.resendSmsCodeFail.observe(this){
            ToastUtil.show(it)
            // Restores the resend link so the user can retry after a failed send.
            resentCountDownUI()
        }

        tvCountDown.singleClick {
            AnalyticsHelper.trackClick_PhoneVerificationCode_Send(goldCount)
            sendSmsCode()
        }

        // Only clickable once the text watcher has enabled it, meaning the code field is not
        // empty.
        llNext.singleClick {
            val code = etInputCode.text.toString()
            val phoneNumStr = tvPhoneNum.text.toString()
            viewModel.boundPhone(code, phoneNumStr, area)
        }
        btnBack?.singleClick {
            AnalyticsHelper.trackClick_PhoneVerificationReturn(goldCount)
            finish()
        }
    }

    override fun initViewAndData() {
        AnalyticsHelper.trackEvent("PhoneVerificationPage_Exposed")
        include_title = findViewById(R.id.include_title)
        btnBack = findViewById(R.id.btnBack)
        llNext = findViewById(R.id.llNext)
        etInputCode = findViewById(R.id.etInputCode)
        tvPhoneNum = findViewById(R.id.tvPhoneNum)
        tvPhoneArea = findViewById(R.id.tvPhoneArea)
        tvCountDown = findViewById(R.id.tvCountDown)

        findViewById<TextView>(R.id.tvTitle).text = com.tellalor.base.kt.getString(R.string.PhoneNumberVerification)

        StatusBarUtils.fitTitleBar(this, include_title)

        mImmersionFeature.applyImmersion()
        // Starts disabled because the code field begins empty.
        llNext.isEnabled = false
        etInputCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                llNext.isEnabled = !s.isNullOrEmpty()
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })

        etInputCode.isFocusable = true
        etInputCode.isFocusableInTouchMode = true
        etInputCode.requestFocus()
        // The keyboard is shown 300 ms after focus is requested rather than at once.
        runOnUiDelay(this, {
            SoftKeyboardUtil.setKeyboardVisible(etInputCode, true)
        }, 300)

        val phoneNum = intent?.getStringExtra("key_phone_number")
        area = intent?.getIntExtra("key_phone_area", 971) ?: 971
        isUpdatePhone = intent?.getBooleanExtra("key_update_phone_num", false) ?: false
        goldCount =  intent?.getIntExtra("key_money_count", 100) ?: 100

        tvPhoneNum.text = phoneNum ?: ""
        // The area is shown with a "+" prefix only when it is positive; otherwise the label stays
        // empty.
        tvPhoneArea.text = if (area > 0) "+$area" else ""

        // Must run after tvPhoneNum and area are set, because sendSmsCode reads both.
        checkNeedSendSMS()
    }

    override fun onDestroy() {
        super.onDestroy()
        countdownTimer?.cancel()
        countdownTimer = null
    }

    override fun onPause() {
        super.onPause()
        // The seconds left and the pause time are saved together, so the next visit can subtract
        // the time spent away. After the timer finishes, countDown is 0, so the next visit sends a
        // new code.
        MmkvPrefs.putInt("key_binding_last_sms_count_down", countDown)
        MmkvPrefs.putLong("key_binding_last_send_sms_time", System.currentTimeMillis())
    }

    override fun getLayout(): Int {
        return R.layout.activity_binding_phone_input_code
    }
}
