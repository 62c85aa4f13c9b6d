/*
 * Configures a popup whose content is an empty ImageView sized to wrap its content, with a
 * transparent background, no animation and dismissal on outside touches; the caller sets the
 * image.
 */
package com.tellalor.sing.app.hall.module.community.view.popupwindow

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.ViewGroup
import android.widget.ImageView
import com.tellalor.sing.app.common.popupwindow.RelativePopupWindow

class JMGroupCollectTips(context: Context) : RelativePopupWindow(
    context
) {
    init {
        contentView = ImageView(context)
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        animationStyle = 0
        isOutsideTouchable = true
    }
}
