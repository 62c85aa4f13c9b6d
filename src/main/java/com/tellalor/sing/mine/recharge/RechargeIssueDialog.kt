/*
 * Shows a non-cancelable notice after a failed recharge, with its title, body, button label and
 * route taken from the fragment arguments. initVariable reads the arguments and logs the popup.
 * initViewAndData puts them into the views and binds the two buttons. onStart sizes the window and
 * sets its background.
 */
package com.tellalor.sing.mine.recharge

import android.os.Bundle
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import app.account2.CreateOrderRsp.ChargeNotice
import app.display2.DensityUtil
import com.renvovia.base.BaseDialogFragment
import com.tellalor.base.kt.singleClick
import com.tellalor.sing.analytics.AnalyticsHelper
import com.tellalor.sing.login.R
import com.tellalor.sing.util.RouteHelper

class RechargeIssueDialog : BaseDialogFragment() {
    private var mNotice: ChargeNotice? = null
    private lateinit var navigateBtn: TextView
    private lateinit var closeBtn: ImageView
    private lateinit var titleTV: TextView
    private lateinit var contentTV: TextView
    var mTitle: String? = null
    var mContent: String? = null
    var mRoute: String? = null
    var mButtonStr: String? = null

    override fun initVariable(bundle: Bundle?) {
        // Back presses and outside touches do not dismiss it, so only the close and navigate
        // buttons end the dialog.
        isCancelable = false
        val args = arguments
        // Missing arguments leave all four fields null, which shows empty text in the views and
        // gives the router a null route.
        if (args != null) {
            mTitle = args.getString("TITLE")
            mContent = args.getString("CONTENT")
            mRoute = args.getString("ROUTE")
            mButtonStr = args.getString("BUTTON_STR")
        }
        AnalyticsHelper.trackRechargeFailPopup()
    }

    companion object {
        @JvmStatic
        fun newInstance(notice: ChargeNotice): RechargeIssueDialog {
            return RechargeIssueDialog()
        }
    }

    fun setNotice(notice: ChargeNotice) {
        mNotice = notice
    }

    override fun initViewAndData() {
        titleTV = rootView.findViewById(R.id.titleTV)
        contentTV = rootView.findViewById(R.id.contentTV)
        navigateBtn = rootView.findViewById(R.id.navigateBtn)
        closeBtn = rootView.findViewById(R.id.closeBtn)

        titleTV.text = mTitle
        contentTV.text = mContent
        navigateBtn.text = mButtonStr

        closeBtn.singleClick { dismissAllowingStateLoss() }
        // Logs the click first, then routes, then dismisses the dialog.
        navigateBtn.singleClick {
            AnalyticsHelper.trackClickRechargeFailBtn()
            RouteHelper.go(mRoute)
            dismissAllowingStateLoss()
        }
    }

    override fun onStart() {
        super.onStart()
        val window = dialog?.window
        if (window != null) {
            val params: WindowManager.LayoutParams = window.attributes
            // Width is 76.8% of the screen width, truncated by toInt: a 1080 px screen gives
            // 829.44, stored as 829 px.
            params.width = (DensityUtil.getScreenWidth() * 0.768f).toInt()
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            window.setBackgroundDrawable(resources.getDrawable(getBackgroundDrawableResId()))
        }
    }

    private fun getBackgroundDrawableResId(): Int {
        return R.drawable.transparent_bg
    }

    override fun getLayout(): Int {
        return R.layout.dialog_recharge_issue
    }


}
