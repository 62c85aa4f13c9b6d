/*
 * Image view that shows progress from 0 to 100 by mapping it onto the drawable's level from 0 to
 * 10000, so a level-aware drawable fills in proportion. Replacing the drawable re-applies the
 * current progress.
 */
package com.tellalor.sing.widget

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import com.dravivo.common.R

class CHVerticalProgress @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
): AppCompatImageView(context, attributeSet, defStyleAttr) {

    private var mProgress = 0

    init {
        initView()
    }

    private fun initView() {
        this.scaleType = ScaleType.FIT_XY
        setProgressDrawable(R.drawable.shape_ch_vertical_progress_drawable_blue)
    }

    /**
     * Out-of-range values are clamped, so −5 becomes 0 and 150 becomes 100.
     */
    fun setProgress(progress: Int) {
        var prgs = progress
        if (prgs > 0) {
            if (prgs > 100) prgs = 100
        } else prgs = 0
        mProgress = prgs
        updateProgress()
    }

    fun setProgressDrawable(@DrawableRes resid: Int) {
        // Ids of zero or below are ignored, and the current image and level are kept.
        if (resid > 0) {
            setImageResource(resid)
            updateProgress()
        }
    }

    private fun updateProgress() {
        // For example, progress 37 gives level 3700. A drawable must already be set, and initView
        // sets one.
        drawable.level = (10000 * (1.0f * mProgress / 100)).toInt()
    }

    fun getProgress(): Int {
        return mProgress
    }
}
