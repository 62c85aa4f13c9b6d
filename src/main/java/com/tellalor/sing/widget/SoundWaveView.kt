package com.tellalor.sing.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * The recording's sound wave: a row of bars, the newest level on the right. Each setDecibel call
 * shifts the row one bar to the left; a level of MAX_DECIBEL or more fills the height.
 */
class SoundWaveView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attributeSet, defStyleAttr) {

    private val levels = FloatArray(BAR_COUNT)
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE }
    private val rect = RectF()

    fun setDecibel(decibel: Int) {
        System.arraycopy(levels, 1, levels, 0, BAR_COUNT - 1)
        levels[BAR_COUNT - 1] = decibel.coerceIn(0, MAX_DECIBEL).toFloat() / MAX_DECIBEL
        invalidate()
    }

    fun reset() {
        levels.fill(0f)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val slot = width.toFloat() / BAR_COUNT
        val barWidth = slot / 2
        val minHeight = barWidth
        val centerY = height / 2f
        for (i in 0 until BAR_COUNT) {
            val barHeight = maxOf(minHeight, levels[i] * height)
            val left = i * slot + (slot - barWidth) / 2
            rect.set(left, centerY - barHeight / 2, left + barWidth, centerY + barHeight / 2)
            canvas.drawRoundRect(rect, barWidth / 2, barWidth / 2, paint)
        }
    }

    companion object {
        private const val BAR_COUNT = 20
        private const val MAX_DECIBEL = 90
    }
}
