/*
 * Builds a popup whose content is an empty ImageView, sized to wrap its content, with a
 * transparent background, animationStyle set to zero, and outside touches enabled.
 */
package com.tellalor.sing.app.hall.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.tellalor.sing.app.common.popupwindow.RelativePopupWindow

/**
 * 社区功能指引提示
 */
public class JKCommunityTips(context: Context) : RelativePopupWindow(context) {
    init {
        val imageView = ImageView(context)
        // The ImageView is created here with no image, so content must be set on it before
        // anything appears.
        setContentView(imageView as View)
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        animationStyle = 0
        isOutsideTouchable = true
    }
}
