/*
 * Runs a login screen where the user signs in with an account ID and a password. Text watchers on
 * the two fields enable the Next button, and the button starts the login through the user
 * service's login manager while a loading indicator shows. Results come back as EventBus events: a
 * loading event dismisses the indicator, and an ErrorResponse either shows a ban dialog or records
 * the failure. The activity registers with the bus in onCreate and unregisters in onDestroy.
 * Leaving by the back button or back key returns RESULT_CANCELED with a LOGIN_FAILED extra.
 */
package com.tellalor.sing.login.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.activity.viewModels
import com.blankj.utilcode.util.Utils
import com.tellalor.base.kt.getString
import com.tellalor.base.kt.singleClick
import com.tellalor.sing.analytics.AnalyticsHelper
import com.tellalor.sing.app.user.login.login.event.JMLoginEvent
import com.tellalor.sing.app.widgets.dialog.NormalTipDialog
import com.tellalor.sing.login.LoginViewModel
import com.tellalor.sing.login.R
import com.tellalor.sing.service.user.IJMUserService
import com.tellalor.sing.service.user.login.BaseLoginManager
import com.tellalor.sing.util.LocaleHelper
import com.tellalor.sing.util.StatusBarUtils
import com.tellalor.sing.util.ToastUtils
import com.tellalor.sing.widget.CHKeyBoardDispatchLayout
import event.EventBus
import app.model2.BindPhoneEvents.ErrorResponse
import org.greenrobot.eventbus.ThreadMode
import app.dialog.common.PunishmentDialog
import com.tellalor.sing.util.ResourceUtils
import app.service.ServiceLocator
import org.greenrobot.eventbus.Subscribe

@SuppressLint("ClickableViewAccessibility")
class AccountLoginActivity : CHLoginActivity() {
    private var flCommonTitleBar: View? = null
    private var btnBack: View? = null
    private lateinit var etAccountId:EditText
    private lateinit var llNext:LinearLayout
    private lateinit var etInputPwd:EditText
    private lateinit var mKeyboardDispatchLayout: CHKeyBoardDispatchLayout
    private val viewModel: LoginViewModel by viewModels()
    private lateinit var ivEye:ImageView
    /**
     * Set by onFinish and by non-ban errors in onIDLoginFailed, but only onFinish writes it into
     * the result Intent.
     */
    private var mLoginFailed = false

    override fun getLayout(): Int {
        return R.layout.activity_account_login
    }

    /**
     * Called from both the title-bar back button and the hardware back key, so either way out
     * yields RESULT_CANCELED with LOGIN_FAILED set to true, plus one analytics record.
     */
    private fun onFinish() {
        mLoginFailed = true
        val data = Intent()
        data.putExtra("LOGIN_FAILED", mLoginFailed)
        setResult(Activity.RESULT_CANCELED, data)

        // 埋点统计
        val strAccountID = etAccountId.text.toString()
        AnalyticsHelper.trackLogin(
            strAccountID,
            BaseLoginManager.sIsFirstLaunch,
            false,
            "ID",
            false,
            "用户取消登录"
        )
    }

    /**
     * Puts errMsg in parentheses after the localized ban text, and both buttons only dismiss the
     * dialog.
     */
    private fun showBanLoginDialog(errMsg: String) {
        val dialog = NormalTipDialog(this)
        dialog.setTitle(ResourceUtils.getString(com.dravivo.common.R.string.PopUp_TitleTips))
        dialog.setHideCancel(true)
        dialog.setContent(ResourceUtils.getString(R.string.UserPenalties_Type_NoLogin) + "(" + errMsg + ")")
        dialog.setSureListener { dialog.dismiss() }
        dialog.setCancelListener { dialog.dismiss() }
        dialog.show()
    }
    override fun initViewAndData() {
        flCommonTitleBar = findViewById(R.id.flCommonTitleBar)
        mKeyboardDispatchLayout = findViewById(R.id.mKeyboardDispatchLayout)
        etAccountId = findViewById(R.id.etAccountId)
        btnBack = findViewById(R.id.btnBack)
        llNext = findViewById(R.id.llNext)
        etInputPwd = findViewById(R.id.etInputPwd)
        ivEye = findViewById(R.id.ivEye)
        StatusBarUtils.setTitleBar(this, flCommonTitleBar)
        mImmersionFeature.init()
        mKeyboardDispatchLayout.setFocusedView(etAccountId)
        // Starts disabled because both fields are empty, and the watchers below toggle it from
        // here on.
        llNext.isEnabled = false

        // 阿语
        if (LocaleHelper.isLocalAr()) {
            etInputPwd.layoutDirection = View.LAYOUT_DIRECTION_RTL
        } else {
            etInputPwd.layoutDirection = View.LAYOUT_DIRECTION_LTR
        }
        etAccountId.addTextChangedListener(object:TextWatcher{
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(s: CharSequence?, p1: Int, p2: Int, p3: Int) {
                // The new text s is this field's, but the password is read from its view, so Next
                // is enabled only while both are non-empty.
                llNext.isEnabled = (s != null && s.isNotEmpty() && etInputPwd.text.isNotEmpty())
            }

            override fun afterTextChanged(p0: Editable?) {

            }

        })
        etInputPwd.addTextChangedListener(object:TextWatcher{
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(s: CharSequence?, p1: Int, p2: Int, p3: Int) {
                // Mirrors the account watcher, so editing either field re-evaluates the same
                // condition.
                llNext.isEnabled = (s != null && s.isNotEmpty() && etAccountId.text.isNotEmpty())
            }

            override fun afterTextChanged(p0: Editable?) {
            }

        })

        llNext.singleClick(2000) {
            // Trimming means whitespace-only input can enable Next yet still fail the emptiness
            // checks below with a toast.
            val strAccountID = etAccountId.text.trim().toString()
            val strAccountPwd = etInputPwd.text.trim().toString()
            if (strAccountID.isEmpty()) {
                ToastUtils.showLegacy(applicationContext, R.string.please_input_account_id.getString())
                return@singleClick;
            }
            if (strAccountPwd.isEmpty()) {
                ToastUtils.showLegacy(applicationContext, R.string.id_login_password.getString())
                return@singleClick;
            }

            // The indicator is dismissed by onLoginLoadingEvent. If loginManager is null, the call
            // below is skipped after the indicator is already shown.
            showLoadingWithTimeOut()
            // The login runs asynchronously, and its outcome reaches this screen only through the
            // @Subscribe methods.
            ServiceLocator.getService(IJMUserService::class.java).loginManager?.iDOrPhoneLogin(1, "", strAccountID, strAccountPwd)
        }

        // Show the password while the eye icon is pressed, hide it again on release
        ivEye.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    etInputPwd.transformationMethod = PasswordTransformationMethod.getInstance()
                    ivEye.setImageResource(R.mipmap.skin_ic_login_eye_close)
                }
                else -> {
                    etInputPwd.transformationMethod =
                        HideReturnsTransformationMethod.getInstance()
                    ivEye.setImageResource(R.mipmap.skin_ic_login_eye_open)
                }
            }
            // Consumes every touch so the icon reacts only through this listener. Any action other
            // than ACTION_UP or ACTION_CANCEL shows the password.
            true
        }
        btnBack?.setOnClickListener {
            onFinish()
            finish()
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginLoadingEvent(event: JMLoginEvent.LoginLoadingEvent) {
        dismissLoadingAndRemoveTimeOut()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration must happen before any login starts so that the loading and error events
        // are delivered, and it is undone in onDestroy.
        EventBus.register(this)
    }
    override fun onDestroy() {
        super.onDestroy()
        EventBus.unregister(this)
    }

    /**
     * Runs on the main thread, so showing dialogs here is allowed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onIDLoginFailed(res: ErrorResponse) {
        when (res.code) {
            37002,
            37003,
            37006,
            16666
            -> {
                // Only three codes map to a type, and 16666 keeps -1 but has its own branch. For
                // example, 37003 sets 4 and shows "BT=4", while 37002 sets 1 and opens
                // PunishmentDialog with the server message.
                var bannedType = -1
                when (res.code) {
                    37002 -> bannedType = 1
                    37003 -> bannedType = 4
                    37006 -> bannedType = 5
                }
                if (bannedType == 1) {
                    // Built with the application context from Utils.getApp() rather than this
                    // activity.
                    val dialog = PunishmentDialog(Utils.getApp(), bannedType, res.message)
                    dialog.show()
                } else if (res.code == 16666) {
                    showBanLoginDialog(res.message)
                } else {
                    showBanLoginDialog("BT=$bannedType")
                }
            }
            else -> mLoginFailed = true
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Returning super.onKeyDown keeps the default back handling, so onFinish only prepares
            // the result before the activity closes.
            onFinish()
        }
        return super.onKeyDown(keyCode, event)
    }
}
