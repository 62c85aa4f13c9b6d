/*
 * Shows the layout_free_call_tips_popup layout in a popup sized to its content, with the view,
 * focus and background all set up when the popup is constructed.
 */
package com.tellalor.sing.app.im.ui.chat.popup

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.ViewGroup

import com.tellalor.sing.app.common.popupwindow.RelativePopupWindow
import com.dravivo.common.R

/**
 * Description : 免费通话介绍
 *
 */
class FreeCallTipsPopupWindow(var context: Context): RelativePopupWindow() {

    init {
        initView(context)
    }

    private fun initView(context: Context) {
        val view = LayoutInflater.from(context).inflate(R.layout.layout_free_call_tips_popup,null)
        contentView = view
        isFocusable = true;
        // The transparent background adds no colour or frame of its own, so everything visible
        // comes from the inflated layout.
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
    }

}
