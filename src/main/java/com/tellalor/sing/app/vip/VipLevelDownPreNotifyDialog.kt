/*
 * Shows a centred dialog that the user cannot cancel, with four VIP privilege icons, a close
 * button and a recharge button. newInstance stores the icon paths in the fragment arguments.
 * initVariable reads them into mIcons, and initViewAndData loads each one into its image view
 * through the CDN URL helper, so initVariable must run first for any icon to appear. Both buttons
 * notify the optional dismiss listener and then dismiss the dialog. The recharge button also
 * routes to the recharge page with entry type 17.
 */
package com.tellalor.sing.app.vip

import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import app.display2.DensityUtil
import com.dalsarel.image.glide.GlideLoader
import com.renvovia.base.BaseDialogFragment
import com.tellalor.base.kt.singleClick
import com.tellalor.sing.app.newbie.DialogDismissListener
import com.tellalor.sing.service.app.JMPathData
import com.dravivo.common.R
import router.Router

class VipLevelDownPreNotifyDialog : BaseDialogFragment() {
    private lateinit var iv_vip_privilege_icon1: ImageView
    private lateinit var iv_vip_privilege_icon2: ImageView
    private lateinit var iv_vip_privilege_icon3: ImageView
    private lateinit var iv_vip_privilege_icon4: ImageView
    private lateinit var closeBtn: ImageView
    private lateinit var rechargeNowBtn: TextView
    /**
     * Null when no icon array was passed, and then the four image views are left without an image.
     */
    private var mIcons: Array<String>? = null
    var mDialogDismissListener: DialogDismissListener? = null

    override fun getLayout() = R.layout.dialog_vip_level_down_pre_notify

    override fun initViewAndData() {
        iv_vip_privilege_icon1 = rootView.findViewById(R.id.iv_vip_privilege_icon1)
        iv_vip_privilege_icon2 = rootView.findViewById(R.id.iv_vip_privilege_icon2)
        iv_vip_privilege_icon3 = rootView.findViewById(R.id.iv_vip_privilege_icon3)
        iv_vip_privilege_icon4 = rootView.findViewById(R.id.iv_vip_privilege_icon4)
        closeBtn = rootView.findViewById(R.id.closeBtn)
        rechargeNowBtn = rootView.findViewById(R.id.rechargeNowBtn)
        // Indices 0 to 3 are read, so the array must hold at least four paths, or this throws
        // ArrayIndexOutOfBoundsException.
        mIcons?.let {
            GlideLoader.loadImage(iv_vip_privilege_icon1, JMPathData.getOssCdnUrl(it[0]))
            GlideLoader.loadImage(iv_vip_privilege_icon2, JMPathData.getOssCdnUrl(it[1]))
            GlideLoader.loadImage(iv_vip_privilege_icon3, JMPathData.getOssCdnUrl(it[2]))
            GlideLoader.loadImage(iv_vip_privilege_icon4, JMPathData.getOssCdnUrl(it[3]))
        }
        closeBtn.singleClick {
            tryDismissDialog()
        }
        rechargeNowBtn.singleClick {
            tryDismissDialog()
            Router.getInstance().build("/mine/recharge")
                .withInt("RECHARGE_ENTRY_TYPE", 17)
                .navigation(activity)
        }
    }

    override fun onStart() {
        super.onStart()
        // Back press and outside touch are both disabled, so the user leaves through closeBtn or
        // rechargeNowBtn, and both of them notify the listener.
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
        val window = dialog?.window
        window?.let {
            // 获取 window 上的布局参数
            val attributes = it.attributes
            // 设置位置居中
            attributes.gravity = Gravity.CENTER
            // The width is fixed at 300dp, converted to pixels for the screen density, while the
            // height follows the content.
            attributes.width = DensityUtil.dp2px(300f)
            attributes.height = WindowManager.LayoutParams.WRAP_CONTENT
            // Assigning the attributes back to the window is what applies the new gravity and
            // size.
            it.attributes = attributes
            it.setBackgroundDrawableResource(R.drawable.transparent_bg)
        }
    }

    fun tryDismissDialog() {
        onDialogDismiss()
        // dismissAllowingStateLoss avoids an IllegalStateException if the host's state has already
        // been saved.
        dismissAllowingStateLoss()
    }

    override fun initVariable(bundle: Bundle?) {
        mIcons = arguments?.getStringArray(EXTRA_ICONS)
    }

    fun onDialogDismiss() {
        mDialogDismissListener?.onDialogDismiss()
    }

    fun setDialogDismissListener(listener: DialogDismissListener) {
        mDialogDismissListener = listener
    }

    companion object {
        @JvmStatic
        fun newInstance(icons: Array<String>): VipLevelDownPreNotifyDialog {
            val fragment = VipLevelDownPreNotifyDialog()
            val bundle = Bundle()
            bundle.putStringArray(EXTRA_ICONS, icons)
            fragment.arguments = bundle
            return fragment
        }
        /**
         * The argument key shared by newInstance and initVariable.
         */
        const val EXTRA_ICONS = "ICONS"
    }
}
