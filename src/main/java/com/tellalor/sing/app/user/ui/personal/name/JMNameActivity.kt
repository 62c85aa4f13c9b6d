/*
 * Screen for editing the user's nickname. setView fills the field from the "name" extra and opens
 * the keyboard after a short delay. setUserAudit, called after super.onCreate, reads the
 * presenter's audit detail and locks the save button and field while the nickname status is 1. The
 * save button runs send, which checks the length and asks the presenter to update the nickname.
 * The presenter's modifyName callback then returns the trimmed text to the caller and finishes,
 * while both back controls finish without a result.
 */
package com.tellalor.sing.app.user.ui.personal.name

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import app.init.AppEnv
import com.tellalor.sing.util.StringUtils
import com.dalvenix.core.ui.Prompt
import com.dalvenix.core.ui.mvp.MVPBaseActivity
import com.tellalor.sing.util.BizHelper
import com.tellalor.sing.util.StatusBarUtils
import com.dravivo.common.R
import user.profile.ProfilePresenter
import user.profile.ProfileView

class JMNameActivity : MVPBaseActivity<ProfileView, ProfilePresenter>(), ProfileView {

    private lateinit var flCommonTitleBar: View
    private lateinit var tvTitle: TextView
    private lateinit var tvMore: TextView
    private lateinit var editText: EditText
    private lateinit var tvLengthTips: TextView
    private lateinit var tvBack: View
    private lateinit var btnBack: View

    /**
     * Puts the trimmed text under "result" with RESULT_OK, so the caller sees exactly what was
     * sent, not the untrimmed field.
     */
    private fun close() {
        val name = editText.text.toString().trim()
        val intent = Intent()
        intent.putExtra("result", name)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    private fun send() {
        val content = editText.text.toString().trim()
        // Empty or whitespace-only input is dropped silently, with no prompt.
        if (StringUtils.isEmpty(content)) {
            return
        }
        // After trimming, a 25-character name reaches the limit prompt and is not sent.
        if (content.length < 1 || content.length > MAX_LEN) {
            Prompt.showDefault(AppEnv.getString(R.string.Input_Limit1))
            return
        }
        // No close happens here; the screen closes only when the presenter calls modifyName.
        presenter!!.updateNickname(content)
    }

    override fun findView() {
        flCommonTitleBar = findViewById(R.id.flCommonTitleBar)
        tvTitle = findViewById(R.id.tvTitle)
        tvMore = findViewById(R.id.tvMore)
        editText = findViewById(R.id.editText)
        tvLengthTips = findViewById(R.id.tvLengthTips)
        tvBack = findViewById(R.id.tvBack)
        btnBack = findViewById(R.id.btnBack)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setUserAudit()
    }

    override fun setUserAudit() {
        val userAuditDetailRes = presenter!!.userAuditDetail
        // Without audit detail the save button keeps the visible, clickable state set in setView.
        if (null === userAuditDetailRes) {
            return
        }
        tvMore.visibility = View.VISIBLE
        // Status 1 means under review: the label switches, the button is not clickable and greyed,
        // and the field cannot take focus by touch.
        tvMore.text = com.tellalor.base.kt.getString(if (userAuditDetailRes.nickNameStatus == 1) R.string.under_review else R.string.save)
        tvMore.isClickable = userAuditDetailRes.nickNameStatus != 1
        val tvMoreColor = resources.getColor(if (userAuditDetailRes.nickNameStatus == 1) R.color.black50 else R.color.black)
        tvMore.setTextColor(tvMoreColor)
        editText.setFocusableInTouchMode(userAuditDetailRes.nickNameStatus != 1)
        if (userAuditDetailRes.nickNameStatus != 1) {
            // The caret is clamped to MAX_LEN, so a 30-character preset name puts it at 24.
            editText.setSelection(if (editText.text.length > MAX_LEN) MAX_LEN else editText.text.length)
            editText.requestFocus()
        }
        // The counter helper gets the same limit and the colour chosen above for the save button.
        BizHelper.listenEditCountTips(editText, tvLengthTips, MAX_LEN, tvMore, tvMoreColor)
    }

    override fun setView() {
        StatusBarUtils.applyTitleBar(this, flCommonTitleBar)
        StatusBarUtils.setStatusBarTextDark(this)
        tvTitle.text = getString(R.string.player_name_title)
        tvMore.visibility = View.VISIBLE
        val name = intent.getStringExtra("name")
        if (!TextUtils.isEmpty(name)) {
            editText.setText(name)
            editText.setSelection(editText.text.toString().length)
        }
        // Waits 200 ms before showing the keyboard.
        Handler().postDelayed({
            showKeyboard(this)
        }, 200)
    }

    private fun showKeyboard(context: Context) {
        (context as Activity?)?.let {
            val inputManager = it
                    .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // Nothing happens unless some view already holds focus.
            if (null != it.currentFocus) {
                inputManager.showSoftInputFromInputMethod(it.currentFocus!!.windowToken, 0)
                inputManager.toggleSoftInput(
                        0, InputMethodManager.HIDE_NOT_ALWAYS)
            }
        }
    }

    override fun setListener() {
        tvMore.setOnClickListener {
            send()
        }
        // Both back controls finish without calling setResult, so the caller receives the default
        // RESULT_CANCELED.
        tvBack.setOnClickListener {
            finish()
        }
        btnBack.setOnClickListener {
            finish()
        }
    }

    override fun createPresenter(): ProfilePresenter {
        return ProfilePresenter()
    }

    override fun getContentViewId(): Int {
        return R.layout.activity_setting_name
    }

    /**
     * ProfileView callback; here it only closes the screen with the entered name.
     */
    override fun modifyName() {
        close()
    }

    companion object {
        /**
         * One limit shared by send, the caret clamp and the length counter.
         */
        const val MAX_LEN = 24
    }

}
