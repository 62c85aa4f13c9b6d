/*
 * Lets the user set an ID password by typing it twice. As either field changes, characters outside
 * an allowed set are stripped, and the confirm button is enabled only while both trimmed fields
 * are non-empty. Confirming sends both trimmed values to the presenter's initPassword, and
 * onInitPasswordSuccess, the SetPwdView callback, acts on the result code. On code 0 it stores a
 * red point flag, posts a FlagHolder event and routes to the password card screen, passing the new
 * password in the "newPwd" extra that SetPwdCardActivity reads. Eye icons switch each field
 * between masked and plain text.
 */
package com.tellalor.sing.app.user.ui.setting.idsetting

import android.text.Editable
import android.text.Html
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.dalsarel.data.SharedData
import com.ruffian.library.widget.REditText
import com.ruffian.library.widget.RTextView
import com.dalvenix.core.ui.Prompt
import com.tellalor.sing.analytics.AnalyticsHelper
import com.tellalor.sing.app.user.ui.setting.SettingSubPageActivity
import com.tellalor.sing.util.BizHelper
import com.tellalor.sing.util.StatusBarHelper
import com.dravivo.common.R
import app.event.RedPointConfig
import app.model2.BindPhoneEvents
import app.model2.FlagHolder
import app.init.AppEnv
import setpwd.SetPwdPresenter
import setpwd.SetPwdView
import event.EventBus
import router.Router
import java.util.regex.Pattern

class SetPwdActivity : SettingSubPageActivity<SetPwdView, SetPwdPresenter>(), SetPwdView {
    private lateinit var txtTitle: TextView
    private lateinit var tvID: RTextView
    private lateinit var tvTips: RTextView
    private lateinit var vPwdShown: View
    private lateinit var edtPwd: REditText
    private lateinit var edtRePwd: REditText
    private lateinit var vRePwdShown: View
    private lateinit var tvEnter: RTextView

    override fun getContentViewId(): Int {
        return R.layout.user_activity_id_password_init
    }

    override fun createPresenter(): SetPwdPresenter {
        return SetPwdPresenter()
    }


    /**
     * Every field is lateinit, so setListener or setView would throw if they read a view before
     * this binds it.
     */
    override fun findView() {
        txtTitle = findViewById<TextView>(R.id.txtTitle)
        tvID = findViewById<RTextView>(R.id.tvID)
        tvTips = findViewById<RTextView>(R.id.tvTips)
        vPwdShown = findViewById<View>(R.id.vPwdShown)
        edtPwd = findViewById<REditText>(R.id.edtPwd)
        edtRePwd = findViewById<REditText>(R.id.edtRePwd)
        vRePwdShown = findViewById<View>(R.id.vRePwdShown)
        tvEnter = findViewById<RTextView>(R.id.tvEnter)
    }

    fun back(v: View) {
        finish()
    }


    override fun setListener() {
        // Each eye icon toggles only its own field, so the two fields can be revealed
        // independently.
        vPwdShown.setOnClickListener {
            switchPwdStatus(edtPwd)
        }
        vRePwdShown.setOnClickListener {
            switchPwdStatus(edtRePwd)
        }
        tvEnter.setOnClickListener {
            AnalyticsHelper.trackSettingIDPwdSave()
            // The two values are not compared here; both go to the presenter as trimmed strings.
            presenter?.initPassword(
                edtPwd.text?.trim().toString(),
                edtRePwd.text?.trim().toString()
            )
        }

        // The class is negated, so anything other than digits, ASCII letters and the symbols , . /
        // ! @ # * gets stripped; typing "ab c%" leaves "abc".
        val regEx = "[^0-9A-Za-z,./!@#*]"
        val pattern = Pattern.compile(regEx)
        edtPwd.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                val pwd = edtPwd.text?.trim()
                val reapet = edtRePwd.text?.trim()
                // The enable state is worked out from the text before stripping, but the setText
                // below fires this watcher again, so it is recomputed from the cleaned text.
                tvEnter.isEnabled = !(TextUtils.isEmpty(pwd) || TextUtils.isEmpty(reapet))
                //剔除不允许的字符
                val matcher = pattern.matcher(s.toString())
                val trim = matcher.replaceAll("").trim()
                // Text is rewritten only when stripping changed something. setText re-enters this
                // watcher, and on that pass the text is already clean, so this comparison stops
                // the loop. The cursor is moved to the end because setText resets it.
                if (s.toString() != trim) {
                    edtPwd.setText(trim)
                    edtPwd.setSelection(trim.length)
                }
            }
        })

        edtRePwd.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                val pwd = edtPwd.text?.trim()
                val reapet = edtRePwd.text?.trim()
                // Same rules as the first field; both watchers read both fields, so editing either
                // one refreshes the button.
                tvEnter.isEnabled = !(TextUtils.isEmpty(pwd) || TextUtils.isEmpty(reapet))

                //剔除不允许的字符
                val matcher = pattern.matcher(s.toString())
                val trim = matcher.replaceAll("").trim()
                if (s.toString() != trim) {
                    edtRePwd.setText(trim)
                    edtRePwd.setSelection(trim.length)
                }
            }
        })
    }

    /**
     * isSelected stores the visibility state: selected shows plain text, unselected masks it.
     */
    private fun switchPwdStatus(editText:EditText) {
        editText.isSelected = !editText.isSelected
        if (editText.isSelected) {
            editText.transformationMethod = HideReturnsTransformationMethod.getInstance()
        } else {
            editText.transformationMethod = PasswordTransformationMethod.getInstance()
        }
        // Swapping the transformation can move the cursor, so it is put back at the end of the
        // text.
        editText.setSelection(editText.text.length)
    }

    override fun onInitPasswordSuccess(result: BindPhoneEvents.InitPasswordResult?) {
        // A null result throws here instead of being treated as a failure.
        result!!
        // Code 0 is success; any other code shows the result's message and keeps this screen open
        // for another try.
        if (result.code == 0) {
            Prompt.showDefault(getString(R.string.id_login_password_seccess))
            // Stores 1 under the red point tag and broadcasts FlagHolder(false) before leaving the
            // screen.
            SharedData.getInstance().putInt(RedPointConfig.redPointTag, 1)
            EventBus.post(FlagHolder(false))
            finish()
            // The card screen receives the trimmed password from the field as "newPwd". The field
            // can still be read after the finish above because finish only schedules the close.
            Router.getInstance().build("/user/ui/setting/SetPwdCard")
                .withString("newPwd",edtPwd.text?.trim().toString())
                .navigation(this)

            finish()

        } else {
            Prompt.showDefault(result.message)
        }
    }

    override fun setView() {
        StatusBarHelper.setTransparentStatusBar(this)
        txtTitle.text = com.tellalor.base.kt.getString(R.string.SetIDPassword)
        tvID.text = BizHelper.getMyUid().toString()
        // Builds HTML from the prompt text: each "**" becomes a line break plus a red asterisk,
        // and the Prompt_1 text is wrapped in a green font tag. For example, "A**B" becomes
        // "A<br><font color="#FF0000">*</font>B".
        var spannableStringBuilder =
            AppEnv.getString(R.string.SetIDPassword_Prompt_all).replace("**", "<br><font color=\"#FF0000\">*</font>")
                .replace(com.tellalor.base.kt.getString(R.string.SetIDPassword_Prompt_1),"<font color=\"#5BC078\">" + com.tellalor.base.kt.getString(R.string.SetIDPassword_Prompt_1) + "</font>")
        // Html.fromHtml turns the font and br tags into styled text for the tips view.
        tvTips.text = Html.fromHtml(spannableStringBuilder)

    }
}
