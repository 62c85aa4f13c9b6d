/*
 * Shows a centered dialog where a four-character room password is typed, and hands the result to
 * whoever set callback. initVariable applies the dialog style, initViewAndData binds the views and
 * focuses the code field, onClick checks the input and reports it, and onStart sizes the window.
 * Submitting passes the entered text only when it is exactly four characters long; exiting passes
 * an empty string, so the receiver can tell the two outcomes apart.
 */
package com.tellalor.sing.main

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import app.display2.DensityUtil
import com.lxj.xpopup.util.KeyboardUtils
import com.renvovia.base.BaseDialogFragment
import com.tellalor.sing.login.R
import com.tellalor.sing.widget.verify.VerificationCodeEditText

class InputRoomPasswordDialogFragment : BaseDialogFragment() {
    private lateinit var tvSubmit: TextView
    private lateinit var tvExit: TextView
    private lateinit var verifyCodeView: VerificationCodeEditText

    /**
     * Receives the four-character password on submit or an empty string on exit; when it is null,
     * both buttons still dismiss the dialog.
     */
    var callback: ((String) -> Unit)? = null

    override fun getLayout(): Int {
        return R.layout.fragment_input_room_password
    }

    override fun initVariable(savedInstanceState: Bundle?) {
        setStyle(DialogFragment.STYLE_NORMAL, R.style.GeneralDialog)
    }

    override fun initViewAndData() {
        tvSubmit = rootView.findViewById(R.id.tvSubmit)
        tvExit = rootView.findViewById(R.id.tvExit)
        verifyCodeView = rootView.findViewById(R.id.verifyCodeView)
        setListener(tvSubmit, tvExit)
        verifyCodeView.run {
            isFocusable = true
            isFocusableInTouchMode = true
            requestFocus()
        }
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        if (v == tvSubmit) {
            val pwd = verifyCodeView.text.toString()
            // Only the length is checked here, not which characters were typed.
            if (pwd.length == 4) {
                callback?.invoke(pwd)
                KeyboardUtils.hideSoftInput(verifyCodeView)
                dismissAllowingStateLoss()
            } else {
                shortToast(getString(R.string.please_input_four_number_password))
            }
        } else if (v == tvExit) {
            callback?.invoke("")
            dismissAllowingStateLoss()
        }
    }

    override fun onStart() {
        super.onStart()
        // Back presses and outside taps are blocked, so the dialog closes only through the two
        // buttons, and each of them invokes callback.
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.window?.let {
            val params = it.attributes
            params.gravity = Gravity.CENTER
            // Leaves 40dp on each side; for example, a 1080px screen at density 3 gives 1080 - 240
            // = 840px.
            params.width = DensityUtil.getScreenWidth() - DensityUtil.dp2px(80f)
            it.attributes = params
            it.setWindowAnimations(R.style.slide_popup_ani)
        }
    }
}
