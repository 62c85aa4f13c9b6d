/*
 * Shows a centered, non-cancelable VIP tips dialog with a message, an action button and a close
 * button. The action button dismisses the dialog and then opens the VIP web page through
 * RouteHelper, while the close button only dismisses it. Both texts are written into the fragment
 * arguments as they are set, so initViewAndData can read them back even when the fragment was
 * recreated and its fields are back to empty. onStart sizes the window to 80% of the screen width.
 */
package com.tellalor.sing.app.vip

import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import app.display2.DensityUtil
import app.web.config.WebUrlProvider
import com.renvovia.base.BaseDialogFragment
import com.tellalor.base.kt.singleClick
import com.tellalor.sing.util.RouteHelper
import com.dravivo.common.R

class VipPrivilegeTipsDialog : BaseDialogFragment() {
    private lateinit var tips_content: TextView
    private lateinit var check_btn: TextView
    private lateinit var closeBtn: ImageView
    /**
     * The setter also stores the value under KEY_TIPS, so the text survives fragment recreation
     * from its arguments.
     */
    var tipsContent: String = ""
        set(value) {
            field = value
            putArg(KEY_TIPS, value)
        }
    /**
     * Stored under KEY_BTN_TEXT the same way; left empty, the layout's own button label is kept.
     */
    var btnText: String = ""
        set(value) {
            field = value
            putArg(KEY_BTN_TEXT, value)
        }

    /**
     * Creates and attaches an arguments bundle on first use, and later calls add to that same
     * bundle.
     */
    private fun putArg(key: String, value: String) {
        val args = arguments ?: Bundle().also { arguments = it }
        args.putString(key, value)
    }

    override fun initViewAndData() {
        tips_content = rootView.findViewById(R.id.tips_content)
        check_btn = rootView.findViewById(R.id.check_btn)
        closeBtn = rootView.findViewById(R.id.closeBtn)

        // The argument wins, and the field is used only when there are no arguments or the key is
        // missing.
        tips_content.text = arguments?.getString(KEY_TIPS) ?: tipsContent

        val text = arguments?.getString(KEY_BTN_TEXT) ?: btnText
        if (!TextUtils.isEmpty(text)) {
            check_btn.text = text
        }

        // Allowing state loss lets the dismiss go through even after the host has saved its state,
        // and the route is opened afterwards.
        check_btn.singleClick {
            dismissAllowingStateLoss()
            RouteHelper.go(WebUrlProvider.getVipUrl())
        }

        closeBtn.singleClick {
            dismissAllowingStateLoss()
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.run {
            // Back presses and outside taps cannot close the dialog, so only the two buttons
            // dismiss it.
            setCancelable(false)
            setCanceledOnTouchOutside(false)
            window?.let {
                val dialogWindow = it
                val params = dialogWindow.attributes
                params.gravity = Gravity.CENTER
                // For example, a 1080 px wide screen gives an 864 px wide dialog.
                params.width = (DensityUtil.getScreenWidth() * 0.8f).toInt()
                params.height = WindowManager.LayoutParams.WRAP_CONTENT
                dialogWindow.attributes = params
                dialogWindow.setBackgroundDrawableResource(R.drawable.transparent_bg)
                dialogWindow.setWindowAnimations(R.style.slide_popup_ani)
            }
        }
    }

    override fun getLayout(): Int {
        return R.layout.vip_privilege_tips_dialog_main_layout
    }

    override fun initVariable(bundle: Bundle?) {

        setStyle(STYLE_NORMAL, R.style.GeneralDialog)
    }

    companion object {
        private const val KEY_TIPS = "tips_content"
        private const val KEY_BTN_TEXT = "btn_text"

        @JvmStatic
        fun newInstance(tips: String): VipPrivilegeTipsDialog {
            val dialog = VipPrivilegeTipsDialog()
            dialog.tipsContent = tips
            return dialog
        }
        @JvmStatic
        fun newInstance(tips: String, btnText: String): VipPrivilegeTipsDialog {
            val dialog = VipPrivilegeTipsDialog()
            dialog.tipsContent = tips
            dialog.btnText = btnText
            return dialog
        }
    }

}
