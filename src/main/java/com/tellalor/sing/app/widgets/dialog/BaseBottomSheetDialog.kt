/*
 * Base class for bottom-sheet dialog fragments, where subclasses supply only a layout id and the
 * setup code. The view is inflated into rootView, and then the fragment registers with EventBus
 * and calls initViewAndData. It unregisters when the view is destroyed. On each start the sheet
 * container gets a background drawable and a fixed height. The sheet then opens fully expanded.
 * Subclasses may override the background and the height ratio.
 */
package com.tellalor.sing.app.widgets.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import app.display2.DensityUtil
import event.EventBus
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dravivo.common.R

abstract class BaseBottomSheetDialog : BottomSheetDialogFragment() {

    var rootView: View? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set in onCreate, before the dialog is built, so it applies to the dialog
        // this fragment creates.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The view is kept in rootView so subclasses can look up their views from it in
        // initViewAndData.
        rootView = inflater.inflate(getLayout(), container, false)
        return rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // This pairs with the register call in onViewCreated, so each created view gets one
        // registration and one unregistration.
        EventBus.unregister(this)
    }

    abstract fun getLayout(): Int
    abstract fun initViewAndData()

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        if (dialog != null) {
            val window = dialog.window
            if (null != window) {
                val bottomSheetView: View? =
                    window.findViewById(com.google.android.material.R.id.design_bottom_sheet)
                if (null != bottomSheetView) {
                    bottomSheetView.setBackgroundDrawable(
                        resources.getDrawable(
                            getBackgroundDrawableResId()
                        )
                    )
                }
            }

        }
        val dialog1 = dialog as BottomSheetDialog?
        val bottomSheet: FrameLayout? =
            dialog1!!.delegate.findViewById(com.google.android.material.R.id.design_bottom_sheet);
        // The sheet's layout height and its peek height are both set to getPeekHeight, and the
        // state is set to expanded, so the sheet opens at that full height rather than a partial
        // peek.
        if (null != bottomSheet) {
            //设置高度
            var params = bottomSheet.layoutParams
            params.height = getPeekHeight()
            bottomSheet.setLayoutParams(params)
            val bottomSheetBehavior: BottomSheetBehavior<FrameLayout> =
                BottomSheetBehavior.from(bottomSheet)
            bottomSheetBehavior.setPeekHeight(getPeekHeight())
            //设置为展开状态
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    @DrawableRes
    open fun getBackgroundDrawableResId(): Int = R.drawable.common_bottom_dialog_bg_r20

    open fun getHeightWidthRatio(): Float = 1.0f

    /**
     * The screen height is scaled by the ratio and truncated. For example, 2000 px times the
     * default 1.0 gives 2000, and a ratio of 0.6 gives 1200.
     */
    open fun getPeekHeight(): Int = (DensityUtil.getScreenHeight()*getHeightWidthRatio()).toInt()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        EventBus.register(this)
        // Registration happens before initViewAndData, so events posted during setup can already
        // reach this fragment.
        initViewAndData()
    }
}
