/*
 * Keeps a 0 to 100 progress value and turns it into the level of its drawable, which FIT_XY
 * stretches to fill the view.
 */
package com.tellalor.sing.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView

class ClipProgressImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : AppCompatImageView(context, attrs, defStyleAttr) {

    init {
        initView()
    }

    private fun initView() {
        scaleType = ImageView.ScaleType.FIT_XY
    }

    private var mProgress = 0

    fun setProgressDrawable(resId: Int){
        if (resId <= 0) {
            return
        }
        // The stored progress is reapplied to the new drawable, so progress set before the
        // drawable is kept; ids of zero or below are ignored.
        setImageResource(resId)
        updateProgress()
    }


    fun setProgress(progress: Int) {
        var prog = progress
        if (prog <= 0) {
            prog = 0
        }
        if (prog > 100) {
            prog = 100
        }
        mProgress = prog
        updateProgress()
    }

    // Maps progress 0..100 to drawable level 0..10000
    private fun updateProgress() {
        // With no drawable nothing happens, but the value stays in mProgress for the next
        // setProgressDrawable call.
        drawable?.run {
            // For example, 50 gives 0.5 times 10000, which is level 5000.
            val newLevel = (mProgress * 1.0f / 100 * 10000).toInt()
            this.level = newLevel
        }
    }

    fun getProgress(): Int {
        return mProgress
    }
}
