/*
 * Shows a centred, screen-wide reward dialog after a successful binding. initViewAndData finds the
 * views and fills in the amount and message from the arguments. onStart styles the window each
 * time the dialog starts. initListener wires the accept button only if initViewAndData has already
 * found it.
 */
package com.tellalor.sing.setting.account.dialog

import android.os.Bundle
import android.view.Gravity
import android.widget.ImageView
import android.widget.TextView

import com.renvovia.base.BaseDialogFragment
import com.tellalor.sing.login.R
import app.display2.DensityUtil

/**
 * Desc: binding success
 */
class BindingSuccessDialog : BaseDialogFragment() {

    private var countView: TextView? = null
    private var tipView: TextView? = null
    private var goldView: ImageView? = null
    private var acceptBt: TextView? = null

    override fun initVariable(savedInstanceState: Bundle?) {
    }

    override fun initViewAndData() {
        // Missing arguments fall back to empty strings, so a dialog created without
        // key_money_count shows just "x" and a blank tip.
        val moneyCount = arguments?.getString("key_money_count") ?: ""
        val bindingMsg = arguments?.getString("key_binding_msg") ?: ""
        // Every lookup goes through view?, so if the fragment has no view yet, all the fields stay
        // null and the later ?. calls do nothing.
        countView = view?.findViewById(R.id.hostTaskRewardCountTV)
        tipView = view?.findViewById(R.id.hostTaskCompleteTipsTV)
        acceptBt = view?.findViewById(R.id.hostTaskSuccessAcceptBtn)
        goldView = view?.findViewById(R.id.hostTaskRewardIconIV)
        countView?.text = "x${moneyCount}"
        tipView?.text = bindingMsg
        goldView?.setImageResource(R.mipmap.ic_newbie_task_gold)
    }


    override fun onStart() {
        super.onStart()
        val window = dialog?.window
        window?.apply {
            // 消去黑色背景
            decorView.background = null
            // At 0.7 the content behind the dialog is dimmed most of the way toward black; 0 would
            // leave it undimmed.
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
        return R.layout.dialog_binding_success
    }

    override fun initListener() {
        // acceptBt is set only in initViewAndData, so this must run after it, or the ?. call skips
        // wiring and the button never closes the dialog.
        acceptBt?.setOnClickListener { this.dismiss() }
    }
}
