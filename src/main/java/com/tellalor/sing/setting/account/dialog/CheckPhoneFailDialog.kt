/*
 * Shows a centred, screen-wide dialog with a failure message passed in through newInstance, and
 * closes it when the confirm area is tapped. The message travels in the arguments Bundle under
 * KEY_FAIL_MSG and is read back in initViewAndData.
 */
package com.tellalor.sing.setting.account.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.TextView

import com.renvovia.base.BaseDialogFragment
import com.tellalor.sing.login.R
import app.display2.DensityUtil

class CheckPhoneFailDialog : BaseDialogFragment() {

    companion object {
        private const val KEY_FAIL_MSG = "key_fail_msg"

        /**
         * Create the dialog here rather than with the constructor, so the message sits in the
         * arguments that the fragment framework restores when it recreates the dialog.
         */
        fun newInstance(failMsg:String):CheckPhoneFailDialog{
            val args = Bundle()
            args.putString(KEY_FAIL_MSG,failMsg)
            val dialog = CheckPhoneFailDialog()
            dialog.arguments = args
            return dialog
        }
    }

    override fun initVariable(savedInstanceState: Bundle?) {
    }

    /**
     * These are lateinit, so reading them before initViewAndData has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var tvFailMsg: TextView
    private lateinit var llSure: View

    override fun initViewAndData() {
        tvFailMsg = rootView.findViewById(R.id.tvFailMsg)
        llSure = rootView.findViewById(R.id.llSure)
        val failMsg = arguments?.getString(KEY_FAIL_MSG)
        // If no message was passed, getString returns null and the TextView is left empty.
        tvFailMsg.text = failMsg
        llSure.setOnClickListener {
            // Unlike dismiss, dismissAllowingStateLoss does not throw if the tap comes after the
            // host has saved its state.
            this.dismissAllowingStateLoss()
        }
    }


    override fun onStart() {
        super.onStart()
        val window = dialog?.window
        window?.apply {
            // 消去黑色背景
            decorView.background = null
            setDimAmount(0.7f)
            val params = attributes
            params.gravity = Gravity.CENTER
            // 使DialogFragment占据屏幕宽度
            params.width = DensityUtil.getScreenWidth()
            attributes = params
            setWindowAnimations(R.style.slide_popup_ani)
        }
    }

    override fun getLayout(): Int {
        return R.layout.dialog_check_phone_fail
    }
}
