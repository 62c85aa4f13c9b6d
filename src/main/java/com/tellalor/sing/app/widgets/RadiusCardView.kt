package com.tellalor.sing.app.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * A container whose content is clipped to rounded corners: each corner has its own radius in px
 * (setRadius sets all four). With no radius it is a plain FrameLayout.
 */
class RadiusCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val clipPath = Path()
    private val rect = RectF()
    private var radii = FloatArray(8)

    init {
        // dispatchDraw must run even without a background, so the clip applies.
        setWillNotDraw(false)
    }

    fun setRadius(radius: Float) {
        setRadius(radius, radius, radius, radius)
    }

    fun setRadius(topLeft: Float, topRight: Float, bottomRight: Float, bottomLeft: Float) {
        radii = floatArrayOf(topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft)
        invalidate()
    }

    override fun dispatchDraw(canvas: Canvas) {
        if (radii.all { it <= 0f }) {
            super.dispatchDraw(canvas)
            return
        }
        rect.set(0f, 0f, width.toFloat(), height.toFloat())
        clipPath.reset()
        clipPath.addRoundRect(rect, radii, Path.Direction.CW)
        val save = canvas.save()
        canvas.clipPath(clipPath)
        super.dispatchDraw(canvas)
        canvas.restoreToCount(save)
    }
}
