/*
 * Asks for a four-character password in a verification-code field and hands it to callback. A
 * valid submit passes the text on, hides the keyboard and dismisses the dialog. Any other length
 * shows a toast instead. Closing the dialog any other way passes an empty string, so the caller
 * gets an answer either way.
 */
package com.tellalor.sing.room.setting

import android.os.Bundle
import android.content.DialogInterface
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.TextView

import app.display2.DensityUtil
import com.lxj.xpopup.util.KeyboardUtils
import com.renvovia.base.BaseDialogFragment
import com.tellalor.sing.login.R
import com.tellalor.sing.widget.verify.VerificationCodeEditText

/**
 * 房间设置密码弹窗
 */
class SettingRoomPasswordDialogFragment : BaseDialogFragment() {
    private var tvSubmit: TextView? = null
    private var verifyCodeView: VerificationCodeEditText? = null

    public override fun getLayout(): Int {
        return R.layout.fragment_setting_room_password
    }

    override fun initVariable(bundle: Bundle?) {
        setStyle(STYLE_NORMAL, R.style.GeneralDialog)
    }

    override fun initViewAndData() {
        verifyCodeView = getRootView().findViewById<VerificationCodeEditText>(R.id.verifyCodeView)
        tvSubmit = getRootView().findViewById<TextView>(R.id.tvSubmit)
        setListener(tvSubmit)
        if (verifyCodeView != null) {
            verifyCodeView!!.isFocusable = true
            verifyCodeView!!.isFocusableInTouchMode = true
            verifyCodeView!!.requestFocus()
        }
    }

    override fun onStart() {
        super.onStart()
        getDialog()?.setCancelable(true)
        getDialog()?.setCanceledOnTouchOutside(true) //点击外部可取消
        // Returns early when there is no dialog or window, so only the cancel flags above change.
        val dialogWindow: Window = getDialog()?.getWindow() ?: return
        dialogWindow.let {
            val attr: WindowManager.LayoutParams = it.getAttributes()
            attr.gravity = Gravity.CENTER
            val width: Int = DensityUtil.getScreenWidth()
            // The dialog is centered and as wide as the screen minus dp2px(80f); on a 1080-pixel
            // screen where that gives 240, it is 840 pixels wide.
            attr.width = width - it.let { DensityUtil.dp2px(80f) }
            it.attributes = attr
            it.setWindowAnimations(R.style.slide_popup_ani)
        }
    }

    override fun onClick(view: View?) {
        super.onClick(view)
        if (view === tvSubmit) {
            verifyCodeView?.let {
                val password: String = it.text.toString()
                // Only exactly four characters pass; three or five both reach the toast.
                if (password.length == 4) {
                    callback?.invoke(password)
                    // Cleared before dismissing, so onDismiss finds it null and does not send an
                    // empty string after the password.
                    callback = null
                    KeyboardUtils.hideSoftInput(verifyCodeView)
                    dismissAllowingStateLoss()
                } else {
                    shortToast(getString(R.string.please_input_four_number_password))
                }
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        // An empty password tells the caller that no password was submitted
        callback?.invoke("")
        super.onDismiss(dialog)
    }

    /**
     * Set by the caller before showing the dialog.
     */
    var callback: ((String) -> Unit)? = null
}
