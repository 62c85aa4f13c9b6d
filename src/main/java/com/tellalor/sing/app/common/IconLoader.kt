/*
 * Singleton whose loadWealth method takes an ImageView and a level and returns without acting on
 * either.
 */
package com.tellalor.sing.app.common

import android.widget.ImageView

object IconLoader {
    fun loadWealth(imageView: ImageView, level: Int) {

    }


}
