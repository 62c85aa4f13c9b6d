/*
 * Shows a centered, non-cancelable birthday tips dialog with confirm, cancel and close buttons.
 * Confirm and cancel dismiss the dialog and then call the matching method on the listener, if one
 * is set. Close only dismisses the dialog, with no callback. The listener is not kept in the
 * arguments and is cleared in onDestroyView, so after recreation the callbacks are skipped until a
 * new listener is set.
 */
package com.tellalor.sing.app.vip

import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import app.display2.DensityUtil
import com.renvovia.base.BaseDialogFragment
import com.tellalor.base.kt.singleClick
import com.dravivo.common.R

/**
 * VIP 升级生日弹窗
 *
 */
class VipUpdateBirthdayTipsDialog : BaseDialogFragment() {
    private lateinit var mConfirmBtn: TextView
    private lateinit var mCancelBtn:  TextView
    private lateinit var closeBtn: ImageView

    /**
     * Nullable: with no listener, the buttons still dismiss the dialog but nothing is reported.
     */
    private var mVipUpdateDialogListener: VipUpdateDialogListener? = null


    override fun initViewAndData() {
        mConfirmBtn = rootView.findViewById(R.id.mConfirmBtn)
        mCancelBtn  = rootView.findViewById(R.id.mCancelBtn)
        closeBtn    = rootView.findViewById(R.id.closeBtn)

        // The dialog is dismissed before the callback runs, so onConfirm and onCancel run after
        // dismissal has been requested.
        mConfirmBtn.singleClick {
            dismissAllowingStateLoss()
            mVipUpdateDialogListener?.onConfirm()
        }


        mCancelBtn.singleClick {
            dismissAllowingStateLoss()
            mVipUpdateDialogListener?.onCancel()
        }

        // Closing this way reports neither onConfirm nor onCancel.
        closeBtn.singleClick {
            dismissAllowingStateLoss()
        }

    }


    override fun onDestroyView() {
        // Drops the caller's listener when the view is torn down, so this fragment stops holding a
        // reference to it.
        mVipUpdateDialogListener = null
        super.onDestroyView()
    }


    override fun onStart() {
        super.onStart()
        dialog?.apply {
            setCancelable(false)
            setCanceledOnTouchOutside(false)
            window?.let {
                val dialogWindow = it
                dialogWindow.run {
                    val params = attributes
                    params.gravity = Gravity.CENTER
                    // 80% of the screen width, for example 864 px on a 1080 px wide screen.
                    params.width = (DensityUtil.getScreenWidth() * 0.8f).toInt()
                    params.height = WindowManager.LayoutParams.WRAP_CONTENT // 根据内容自适应
                    attributes = params
                    setBackgroundDrawableResource(R.drawable.transparent_bg)
                    setWindowAnimations(R.style.slide_popup_ani)
                }
            }
        }
    }


    override fun getLayout() = R.layout.dialog_vip_update_birthday_tips


    override fun initVariable(bundle: Bundle?) {
        setStyle(STYLE_NORMAL, R.style.GeneralDialog)
    }

    /**
     * Call before the dialog is shown, and again after any view recreation, since onDestroyView
     * clears it.
     */
    fun setVipUpdateDialogListener(vipUpdateDialogListener: VipUpdateDialogListener) {
        mVipUpdateDialogListener = vipUpdateDialogListener
    }



    interface VipUpdateDialogListener {
        fun onConfirm()
        fun onCancel()
    }


    companion object {
        @JvmStatic
        fun newInstance(): VipUpdateBirthdayTipsDialog {
            return VipUpdateBirthdayTipsDialog()
        }
    }

}
