/*
 * Wraps a small inflated layout in a RelativePopupWindow that wraps its content, has a transparent
 * background and no animation. setContent changes the text shown on its gradient button.
 */
package com.tellalor.sing.app.room.main.operation.tips

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.ViewGroup

import com.tellalor.sing.app.common.popupwindow.RelativePopupWindow
import com.tellalor.sing.app.widgets.button.GradientButton
import com.dravivo.common.R

class JHRoomFirstRechargeTipPopupWindow(context: Context) : RelativePopupWindow(context) {

    private var mGbtTip: GradientButton? = null

    init {
        val view = LayoutInflater.from(context).inflate(
                R.layout.room_first_recharge_tip_popup_window, null
        )

        mGbtTip = view.findViewById(R.id.gbt_tip)
        contentView = view
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // A value of 0 turns off the show and hide animation.
        animationStyle = 0
    }

    fun setContent(content: String) {
        // If the layout has no gbt_tip view, mGbtTip is null and the text is dropped.
        mGbtTip?.text = content
    }
}
