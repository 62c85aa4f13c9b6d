/*
 * Shows the user's already-bound phone number, masked by default, with one button that toggles
 * between the masked and full number and another that opens the phone-binding screen in update
 * mode. initViewAndData reads the number, area code and gold count from the launching intent, and
 * the next button forwards those same values. The activity subscribes to the event bus when it is
 * set up and closes itself when a BindingPhoneSuccess event arrives, so it goes away once the
 * follow-up screen reports a bind. It unsubscribes in onDestroy.
 */
package com.tellalor.sing.setting.account.ui

import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.renvovia.base.BaseActivity
import com.tellalor.base.kt.getString
import com.tellalor.base.kt.singleClick
import com.tellalor.sing.app.user.ui.setting.account.utils.phoneNumDesensitization
import com.tellalor.sing.app.user.ui.setting.data.BindingPhoneSuccess
import com.tellalor.sing.login.R
import com.tellalor.sing.util.StatusBarUtils
import event.EventBus
import router.Router
import org.greenrobot.eventbus.Subscribe

class BoundPhoneActivity : BaseActivity() {

    private var btnBack: View? = null
    private var tvAreaCode: TextView? = null
    private var tvHideShow: TextView? = null
    private var llNext: View? = null
    private var etInputPhone: EditText? = null
    private var include_title: View? = null
    private var phoneNum: String = ""
    /**
     * Masked form of the number, computed only on the first hide and reused on later toggles, so
     * it always reflects the phone passed to that first call.
     */
    private var hideDisplayStr: String = ""
    /**
     * True while the field holds the masked text, and the toggle reads it to pick the other state.
     */
    private var isHideDisplay: Boolean = true
    private var area: Int = 971
    private var goldCount: Int = 0

    override fun getLayout(): Int = R.layout.activity_bound_phone

    private fun setHidDisplay(phone: String) {
        if (TextUtils.isEmpty(hideDisplayStr)) {
            hideDisplayStr = phone.phoneNumDesensitization()
        }
        etInputPhone?.setText(hideDisplayStr)
        tvHideShow?.text = R.string.DisplayButton.getString()
        isHideDisplay = true
    }

    private fun setShowDisplay(phone: String) {
        etInputPhone?.setText(phone)
        tvHideShow?.text = R.string.HideButton.getString()
        isHideDisplay = false
    }

    override fun initListener() {
        btnBack?.singleClick { finish() }
        // Both branches pass phoneNum, the value from the intent, so text the user typed into the
        // field is overwritten on each tap.
        tvHideShow?.singleClick {
            if (isHideDisplay) {
                setShowDisplay(phoneNum)
            } else {
                setHidDisplay(phoneNum)
            }
        }
        llNext?.singleClick {
            Router.getInstance()
                .build("/sing/setting/account/ui/BindingPhoneNumActivity")
                .withBoolean("key_update_phone_num", true)
                .withString("key_phone_number", phoneNum)
                .withInt("key_phone_area", area)
                .withInt("key_money_count", goldCount)
                .navigation(this)
        }
    }

    override fun initViewAndData() {
        EventBus.register(this)
        btnBack = findViewById(R.id.btnBack)
        include_title = findViewById(R.id.include_title)
        tvAreaCode = findViewById(R.id.tvAreaCode)
        tvHideShow = findViewById(R.id.tvHideShow)
        llNext = findViewById(R.id.llNext)
        etInputPhone = findViewById(R.id.etInputPhone)

        StatusBarUtils.adjustForStatusBar(this, include_title)
        mImmersionFeature.init()
        // A missing number falls back to "", a missing area to 971 and a missing gold count to
        // 100, so the field initializers above are replaced here.
        phoneNum = intent?.getStringExtra("key_phone_number") ?: ""
        area = intent?.getIntExtra("key_phone_area", 971) ?: 971
        goldCount = intent?.getIntExtra("key_money_count", 100) ?: 100

        tvAreaCode?.text = "+$area"
        // Starting masked also fills hideDisplayStr for later toggles.
        setHidDisplay(phoneNum)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.unregister(this)
    }

    /**
     * Called through the event bus registered in initViewAndData, and it closes this screen for
     * any BindingPhoneSuccess, whatever its contents.
     */
    @Subscribe
    fun bindingPhoneSuccess(data: BindingPhoneSuccess) {
        finish()
    }
}
