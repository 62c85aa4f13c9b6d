/*
 * Holds one bottom tab's views and appearance: nullable text, image and color strings that can be
 * reassigned later, plus fixed default drawable resource ids.
 */
package com.tellalor.sing.app.hall.view

import android.widget.ImageView
import android.widget.TextView

data class HallBottomTabBean(
    val viewId: Int,
    val imageView: ImageView,
    val imageViewSelected: ImageView,
    val textView: TextView,
    val tabName: String,
    var tabText: String?,
    var tabSelectedImg: String?,
    var tabUnSelectedImg: String?,
    var tabSelectedTextColor: String?,
    var tabUnSelectedTextColor: String?,

    val tabDefaultSelectedImgRes: Int,
    val tabDefaultUnSelectedImgRes: Int,
    val tabDefaultUnSelectedImgResWhite: Int
)
