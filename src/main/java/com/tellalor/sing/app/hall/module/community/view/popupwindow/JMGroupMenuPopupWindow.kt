/*
 * Builds a one-button menu popup from the group_menu_popupwindow layout: setContent labels the
 * gradient button, setOnMenuClickListener registers the callback, and a tap on the button runs
 * that callback and then closes the popup.
 */
package com.tellalor.sing.app.hall.module.community.view.popupwindow

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import com.tellalor.sing.app.common.popupwindow.RelativePopupWindow
import com.tellalor.sing.app.widgets.button.GradientButton
import com.dravivo.common.R

class JMGroupMenuPopupWindow(context: Context) : RelativePopupWindow(context) {

    private var mGbMenu: GradientButton? = null
    /**
     * Stays null until setOnMenuClickListener is called; until then a tap only dismisses the
     * popup.
     */
    private var mOnMenuClickListenre: OnMenuClickListenre? = null

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.group_menu_popupwindow, null)
        mGbMenu = view.findViewById(R.id.gb_menu)
        contentView = view
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        animationStyle = 0
        isOutsideTouchable = true
        // The listener runs before dismiss, so the popup is still showing while it runs; with no
        // listener the tap just closes it.
        mGbMenu?.setOnClickListener {
            mOnMenuClickListenre?.onClick()
            dismiss()
        }
    }

    fun setContent(content: String) {
        mGbMenu?.text = content
    }

    fun setOnMenuClickListener(onMenuClickListenre: OnMenuClickListenre) {
        this.mOnMenuClickListenre = onMenuClickListenre
    }

    interface OnMenuClickListenre {
        fun onClick()
    }
}
