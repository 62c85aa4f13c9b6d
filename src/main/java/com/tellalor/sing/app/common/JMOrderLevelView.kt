/*
 * Shows a set of identical icons inside this LinearLayout, one ImageView per unit of a count.
 * setIconCount adds square ImageViews when there are too few children, hides surplus children
 * instead of removing them, makes the first count children visible and then stores the count.
 * displayIcon loads one URL into each of those first count children. It relies on the stored
 * count, so it loads nothing until setIconCount has run.
 */
package com.tellalor.sing.app.common

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import app.display2.DensityUtil
import com.dalsarel.image.glide.GlideLoader

class JMOrderLevelView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyle: Int = 0) : LinearLayout(context, attributeSet, defStyle) {

    private fun ensureIconCount(count: Int) {
        if (count > childCount) {
            // Each new icon is square, with its side taken from this view's own layout height, so
            // the view must already have layout params.
            val height = layoutParams.height
            val needAddCount = count - childCount
            for (i in 0 until needAddCount) {
                val imageView = ImageView(context)
                val layoutParams = LayoutParams(height, height)
                layoutParams.rightMargin = DensityUtil.dpToPixel(1f)
                addView(imageView, layoutParams)
            }
        }
    }

    private fun hideRedundantView(count: Int) {
        if (childCount > count) {
            val needHideCount = childCount - count
            for (i in 0 until needHideCount) {
                // Hides children from the end backwards; for example, 5 children and count 2 hide
                // indices 4, 3 and 2.
                getChildAt(childCount - 1 - i).visibility = View.GONE
            }
        }
    }

    private fun setNeedDisplayView(count: Int) {
        for (i in 0 until count) {
            getChildAt(i).visibility = View.VISIBLE
        }
    }

    private var count = 0

    fun displayIcon(url: String) {
        // Uses the stored count rather than childCount, so hidden surplus icons are never loaded.
        for (i in 0 until count) {
            val child = getChildAt(i)
            if (child is ImageView) {
                GlideLoader.loadImage(child, url)
            }
        }
    }

    fun setIconCount(count: Int) {
        ensureIconCount(count)
        hideRedundantView(count)
        setNeedDisplayView(count)
        this.count = count
    }

}
