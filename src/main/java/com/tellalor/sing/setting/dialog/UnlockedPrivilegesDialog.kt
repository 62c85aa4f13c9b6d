/*
 * Shows a centered, full-width privilege dialog titled from a price item. Tapping the detail row
 * opens the item's url, when present, and then dismisses. Cancel only dismisses. The caller sets
 * data before the dialog is shown. The lateinit views are bound in initViewAndData, so they must
 * be found there before the listeners in initListener use them.
 */
package com.tellalor.sing.setting.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.TextView
import app.display2.DensityUtil
import com.renvovia.base.BaseDialogFragment
import com.tellalor.base.kt.singleClick
import com.tellalor.sing.login.R
import com.tellalor.sing.util.RouteHelper
import pb.nano.JmUserExt

/**
 * 解锁特权相关dialog
 */
class UnlockedPrivilegesDialog : BaseDialogFragment() {

    /**
     * When this is null, the layout's own title stays and the detail tap only dismisses.
     */
    var data: JmUserExt.UserCallAndImSettingPriceBaseInfo.PriceItem? = null

    private lateinit var tvTitle: TextView
    private lateinit var llDetail: View
    private lateinit var tvCancelClick: View

    override fun getLayout(): Int {
        return R.layout.dialog_unlocked_privileges
    }

    override fun initVariable(savedInstanceState: Bundle?) {
    }

    /**
     * The window is styled in onStart so the dialog window exists by then. Clearing the decor
     * background lets the layout draw its own background.
     */
    override fun onStart() {
        super.onStart()
        val window = dialog?.window
        window?.let {
            it.decorView.background = null
            it.setDimAmount(0.7f)
            val params = it.attributes
            params.gravity = Gravity.CENTER
            params.width = DensityUtil.getScreenWidth()
            it.attributes = params
            it.setWindowAnimations(com.tellalor.sing.login.R.style.slide_popup_ani)
        }
    }

    override fun initListener() {
        llDetail.singleClick{
            // A null url skips navigation but still dismisses.
            data?.url?.let {
                RouteHelper.go(it)
            }
            dismiss()
        }
        tvCancelClick.setOnClickListener { dismiss() }
    }

    override fun initViewAndData() {
        tvTitle = rootView.findViewById(R.id.tvTitle)
        llDetail = rootView.findViewById(R.id.llDetail)
        tvCancelClick = rootView.findViewById(R.id.tvCancelClick)
        data?.let {
            tvTitle.text = it.title
        }
    }
}
