/*
 * Screen for editing the user's signature, limited to SIGN_MAX_LEN characters. The text is
 * pre-filled from the "mood" intent extra. setUserAudit locks the editor and the save button while
 * the signature's audit status is 1. Save calls send, which validates the text and hands it to
 * SignPresenter.saveSign. When the presenter reports back through modifySignature, the saved text
 * is returned to the caller and the activity finishes.
 */
package com.tellalor.sing.app.user.ui.personal.autograph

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
import com.dalvenix.core.ui.Prompt
import com.dalvenix.core.ui.mvp.MVPBaseActivity
import com.tellalor.sing.util.BizHelper
import com.tellalor.sing.util.StatusBarUtils
import com.dravivo.common.R
import app.init.AppEnv
import signature.ISignView
import signature.SignPresenter
import app.model2.ModifySignatureRspEvent

class JMSignActivity : MVPBaseActivity<ISignView, SignPresenter>(), ISignView {
    companion object {
        /**
         * The same limit drives the length check in send, cursor clamping, and the count tips
         * listener.
         */
        const val SIGN_MAX_LEN = 150
    }

    private lateinit var tvLengthTips: TextView
    private lateinit var editText: EditText
    private lateinit var tvMore: TextView
    private lateinit var tvTitle: TextView
    private lateinit var btnBack: View
    private lateinit var tvBack: View
    private lateinit var flCommonTitleBar: View

    /**
     * The caller receives the text under the "result" key with RESULT_OK.
     */
    private fun close(result: String) {
        val intent = Intent().apply {
            putExtra("result", result)
        }
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    private fun send() {
        // The text is trimmed first, so whitespace-only input returns silently with no prompt.
        val sign = editText.text.toString().trim()
        if (TextUtils.isEmpty(sign)) {
            return
        }
        // Over the limit, the message shown is the resource text with every "24" replaced by the
        // current limit, e.g. "150".
        if (sign.length < 1 || sign.length > SIGN_MAX_LEN) {
            val string = AppEnv.getString(R.string.Input_Limit1)
            Prompt.showDefault(string.replace("24", SIGN_MAX_LEN.toString()))
            return
        }
        // This throws if the presenter has not been created.
        presenter!!.saveSign(sign)
    }

    private fun showKeyboard(context: Context) {
        val activity = context as Activity?
        if (activity != null) {
            val inputMgr = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // The keyboard is requested only when some view already has focus. Otherwise nothing
            // happens.
            if (activity.currentFocus != null) {
                inputMgr.showSoftInputFromInputMethod(activity.currentFocus!!.windowToken, 0)
                inputMgr.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS)
            }
        }
    }

    override fun findView() {
        flCommonTitleBar = findViewById(R.id.flCommonTitleBar)
        tvBack = findViewById(R.id.tvBack)
        btnBack = findViewById(R.id.btnBack)
        tvTitle = findViewById(R.id.tvTitle)
        tvMore = findViewById(R.id.tvMore)
        editText = findViewById(R.id.editText)
        tvLengthTips = findViewById(R.id.tvLengthTips)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setUserAudit()
    }

    override fun setUserAudit() {
        // This needs findView to have bound the views first, or the lateinit fields throw. A null
        // profile leaves the UI unchanged and attaches no count listener.
        val userGeneralProfile = presenter!!.getAuditDetail()
        userGeneralProfile?.let {
            tvMore.text = com.tellalor.base.kt.getString(if (it.signStatus == 1) R.string.under_review else R.string.save)
            // While the status is 1, the button shows the under-review label in COLOR_DA2 and
            // cannot be clicked. Otherwise it shows save in black.
            tvMore.isClickable = it.signStatus != 1
            val sendColor: Int = resources.getColor(if (it.signStatus == 1) R.color.COLOR_DA2 else R.color.black)
            tvMore.setTextColor(sendColor)
            //1  审核中
            editText.isFocusableInTouchMode = it.signStatus != 1
            if (it.signStatus != 1) {
                val editEnd = editText.text.length
                // The cursor is clamped to the limit, e.g. 180 characters of text puts it at 150.
                if (editEnd > SIGN_MAX_LEN) {
                    editText.setSelection(SIGN_MAX_LEN)
                } else {
                    editText.setSelection(editEnd)
                }
                editText.requestFocus()
            }
            // The listener gets the colour chosen above, so the under-review colour carries into
            // the count tips.
            BizHelper.listenEditCountTips(editText, tvLengthTips, SIGN_MAX_LEN, tvMore, sendColor)
        }
    }

    override fun setView() {
        StatusBarUtils.setTitleBarPadding(this, flCommonTitleBar)
        StatusBarUtils.setStatusBarStyle(this)
        tvTitle.text = getString(R.string.personal_amend_autograph)
        tvMore.visibility = View.VISIBLE
        // Without the extra the editor starts empty and the cursor is not moved.
        val mood = intent.getStringExtra("mood")
        if (mood != null) {
            editText.setText(mood)
            var selectPos = mood.length
            if (selectPos > SIGN_MAX_LEN) {
                selectPos = SIGN_MAX_LEN
            }
            editText.setSelection(selectPos)
        }
        tvBack.setOnClickListener { finish() }
        btnBack.setOnClickListener { finish() }
        tvMore.setOnClickListener { send() }
    }

    override fun createPresenter(): SignPresenter {
        return SignPresenter()
    }


    override fun getContentViewId(): Int {
        return R.layout.activity_sign
    }

    override fun modifySignature(res: ModifySignatureRspEvent) {
        val sign = res.sign
        close(sign)
    }

    override fun setListener() {
        // This runs 200 ms later on the current thread's looper. If setUserAudit has not focused
        // the editor by then, showKeyboard does nothing.
        Handler().postDelayed({ showKeyboard(this@JMSignActivity) }, 200)
    }
}
