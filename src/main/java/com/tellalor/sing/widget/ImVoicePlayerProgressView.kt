/*
 * Draws a fixed row of seven rounded bars whose heights rise to the middle and fall again, and
 * colors the leading bars to show playback progress. Sizes and colors come from styled attributes
 * with density-scaled defaults, read once in the constructor. setProgress clamps the value to
 * 0..MAX_PROGRESS and invalidates. onDraw then paints every bar in the base color and overpaints
 * the first N bars in the progress color, where getProgressBarSize supplies N.
 */
package com.tellalor.sing.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import app.display2.DensityUtil
import com.dravivo.common.R

class ImVoicePlayerProgressView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0)
    : View(context, attrs, defStyleAttr, defStyleRes) {
    companion object {
        const val MAX_PROGRESS = 100
    }

    private var mProgress: Int = 0
    private val mBarPaint = Paint()
    private val mProgressPaint = Paint()
    /**
     * Bar heights in pixels, one per bar. Its size sets how many base bars onDraw draws.
     */
    private val mBarHeightArray:IntArray

    private var mPaddingWidth = 0
    private var mBarWidth = 0
    private var mBarRadius = 0
    private var mBarColor = 0

    private var mBarProgressColor = 0

    init {
        mBarHeightArray  = intArrayOf(
                DensityUtil.dp2px(4.89f),
                DensityUtil.dp2px(7.11f),
                DensityUtil.dp2px(8.89f),
                DensityUtil.dp2px(12f),
                DensityUtil.dp2px(8.89f),
                DensityUtil.dp2px(7.11f),
                DensityUtil.dp2px(4.89f)
        )
        val a = context.obtainStyledAttributes(attrs, R.styleable.ImVoicePlayerProgressView, defStyleAttr, 0)
        mPaddingWidth = a.getDimensionPixelSize(R.styleable.ImVoicePlayerProgressView_paddingWidth, DensityUtil.dp2px(4f))
        mBarWidth = a.getDimensionPixelSize(R.styleable.ImVoicePlayerProgressView_barWidth, DensityUtil.dp2px(2.67f))
        mBarRadius = a.getDimensionPixelSize(R.styleable.ImVoicePlayerProgressView_barRadius, DensityUtil.dp2px(3f))
        mBarColor = a.getColor(R.styleable.ImVoicePlayerProgressView_barColor, Color.parseColor("#99ffffff"))
        mBarProgressColor = a.getColor(R.styleable.ImVoicePlayerProgressView_barProgressColor, Color.parseColor("#ff37ded6"))
        a.recycle()
        initPaint()
    }


    private fun initPaint() {
        mBarPaint.apply {
            this.color = mBarColor
            this.isAntiAlias = true
            this.strokeCap = Paint.Cap.ROUND
        }
        mProgressPaint.apply {
            this.color = mBarProgressColor
            this.isAntiAlias = true
            this.strokeCap = Paint.Cap.ROUND
        }
    }

    override fun onDraw(canvas: Canvas) {
        var i = 0
        val count = mBarHeightArray.size
        while (i < count) {
            // Centers each bar vertically using integer division: a 40 px view with a 12 px bar
            // gives startY 14 and endY 26.
            val startY = (height - mBarHeightArray[i]) / 2
            val endY = (height - mBarHeightArray[i]) / 2 + mBarHeightArray[i]
            // Bars start at the left edge with a stride of bar width plus gap. With 8 px bars and
            // 12 px gaps, bar 2 spans 40 to 48, so the row takes seven bars and six gaps of width
            // whatever the view's width is.
            val left = i * (mBarWidth + mPaddingWidth).toFloat()
            val right = (i * (mPaddingWidth + mBarWidth)).toFloat() + mBarWidth
            canvas.drawRoundRect(left, startY.toFloat(), right, endY.toFloat(), mBarRadius.toFloat(), mBarRadius.toFloat(), mBarPaint)
            i++
        }
        // Progress bars use the same geometry as the base bars and are drawn after them, so they
        // cover them exactly.
        if (mProgress > 0) {
            val size = getProgressBarSize()
            // getProgressBarSize returns at most 7, which matches the seven heights, so index
            // stays inside the array.
            for (index in 0 until size) {
                val startY = (height - mBarHeightArray[index]) / 2
                val endY = (height - mBarHeightArray[index]) / 2 + mBarHeightArray[index]
                val left = index * (mPaddingWidth + mBarWidth).toFloat()
                val right = (index * (mPaddingWidth + mBarWidth)).toFloat() + mBarWidth
                canvas.drawRoundRect(left, startY.toFloat(), right, endY.toFloat(), mBarRadius.toFloat(), mBarRadius.toFloat(), mProgressPaint)
            }
        }
    }

    fun setProgress(progress: Int) {
        mProgress = progress
        if (progress < 0) {
            mProgress = 0
        }
        if (mProgress > MAX_PROGRESS) {
            mProgress = MAX_PROGRESS
        }
        invalidate()
    }

    // Number of highlighted bars for the current progress
    private fun getProgressBarSize(): Int {
        // Starting at seven covers 96..100, the only values left after clamping. Apart from 1..15,
        // each bucket is 16 wide; for example 50 falls in 48..63 and lights four bars.
        var realSize = 7
        if (mProgress == 0) {
            realSize = 0
        } else if (mProgress in 1..15) {
            realSize = 1
        } else if (mProgress in 16..31) {
            realSize = 2
        } else if (mProgress in 32..47) {
            realSize = 3
        } else if (mProgress in 48..63) {
            realSize = 4
        } else if (mProgress in 64..79) {
            realSize = 5
        } else if (mProgress in 80..95) {
            realSize = 6
        }
        return realSize
    }

}
