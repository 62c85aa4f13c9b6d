/*
 * Draws a ring centred on the view, sized by its shorter side. A full circle in unfinishedColor
 * goes under a round-capped arc in finishedColor that sweeps progress/max of a turn from the top.
 * Setting max, progress or strokeWidth redraws at once; the colours apply from the next draw.
 */
package com.tellalor.sing.app.widgets.progressbar

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import kotlin.math.min

/**
 * A ring filling clockwise from the top with progress (a download's progress in the music list),
 * over a fainter full ring.
 */
class JMDonutProgress @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    var max: Int = 100
        set(value) {
            // A zero or negative max falls back to 100, so onDraw never divides by zero.
            field = if (value > 0) value else 100
            invalidate()
        }

    var progress: Int = 0
        set(value) {
            // The value is clamped against the max in force at that moment, so max has to be set
            // before progress.
            field = value.coerceIn(0, max)
            invalidate()
        }

    /** The ring's thickness in px. */
    var strokeWidth: Float = 3f * resources.displayMetrics.density
        set(value) {
            field = value
            invalidate()
        }

    var finishedColor: Int = Color.WHITE
    var unfinishedColor: Int = Color.parseColor("#4DFFFFFF")

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
    }
    private val oval = RectF()

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val size = min(width, height).toFloat()
        val inset = strokeWidth / 2f
        // For example, a 200x100 view with a 6px stroke gives size 100 and an oval from (53, 3) to
        // (147, 97), centred horizontally.
        val left = (width - size) / 2f + inset
        val top = (height - size) / 2f + inset
        oval.set(left, top, left + size - strokeWidth, top + size - strokeWidth)
        paint.strokeWidth = strokeWidth
        paint.color = unfinishedColor
        canvas.drawArc(oval, 0f, 360f, false, paint)
        paint.color = finishedColor
        canvas.drawArc(oval, -90f, 360f * progress / max, false, paint)
    }
}
