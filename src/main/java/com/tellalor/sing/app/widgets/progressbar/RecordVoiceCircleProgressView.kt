package com.tellalor.sing.app.widgets.progressbar

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.SweepGradient
import android.util.AttributeSet
import android.view.View
import kotlin.math.min

/**
 * The ring around the record button of the voice introduction: it fills clockwise from the top as
 * the recording time runs (progress 0 to 100), drawn with a colour gradient over a background ring.
 */
class RecordVoiceCircleProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var progress = 0
    private var progressColors = intArrayOf(Color.WHITE, Color.WHITE)
    private var bgColors = intArrayOf(Color.parseColor("#33FFFFFF"), Color.parseColor("#33FFFFFF"))

    /** The ring's thickness in px. */
    var ringWidth: Float = 4f * resources.displayMetrics.density
        set(value) {
            field = value
            invalidate()
        }

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
    }
    private val oval = RectF()
    private val rotate = Matrix()

    /** 0 to 100. */
    fun setProgress(progress: Int) {
        this.progress = progress.coerceIn(0, 100)
        invalidate()
    }

    fun getProgress(): Int = progress

    /** The colours of the filled part, spread round the ring from the top; one colour is solid. */
    fun setProgressColor(colors: IntArray) {
        if (colors.isNotEmpty()) {
            progressColors = if (colors.size == 1) intArrayOf(colors[0], colors[0]) else colors
            invalidate()
        }
    }

    /** The colours of the background ring, as setProgressColor. */
    fun setProgressBgColor(colors: IntArray) {
        if (colors.isNotEmpty()) {
            bgColors = if (colors.size == 1) intArrayOf(colors[0], colors[0]) else colors
            invalidate()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val size = min(width, height).toFloat()
        if (size <= ringWidth) return
        val cx = width / 2f
        val cy = height / 2f
        val r = (size - ringWidth) / 2f
        oval.set(cx - r, cy - r, cx + r, cy + r)
        paint.strokeWidth = ringWidth
        paint.shader = gradient(cx, cy, bgColors)
        canvas.drawArc(oval, 0f, 360f, false, paint)
        if (progress > 0) {
            paint.shader = gradient(cx, cy, progressColors)
            canvas.drawArc(oval, -90f, 360f * progress / 100f, false, paint)
        }
        paint.shader = null
    }

    /** A sweep gradient starting at the top of the ring. */
    private fun gradient(cx: Float, cy: Float, colors: IntArray): Shader {
        val shader = SweepGradient(cx, cy, colors, null)
        rotate.reset()
        rotate.setRotate(-90f, cx, cy)
        shader.setLocalMatrix(rotate)
        return shader
    }
}
