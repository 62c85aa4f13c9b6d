/*
 * Maps a media type to a grid cell view; type 1 and every other type both yield a JMGridImageView.
 */
package com.tellalor.sing.app.hall.module.community.view.nineGrid

import android.content.Context

fun getGridViewByType(type: Int, context: Context): IJMGridView {
    return when (type) {
        1 -> JMGridImageView(context)
        else -> JMGridImageView(context)
    }
}
