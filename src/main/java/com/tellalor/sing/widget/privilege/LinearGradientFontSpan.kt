/*
 * Draws a span of text filled with a horizontal or arbitrary linear gradient instead of a flat
 * color. Both constructors only store the gradient endpoints and colors. The first draw builds the
 * LinearGradient once and caches it. getSize reports the text's own measured width and copies the
 * paint's font metrics, so the line keeps the height of plain text.
 */
package com.tellalor.sing.widget.privilege

import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.text.style.ReplacementSpan
import kotlin.math.roundToInt

class LinearGradientFontSpan : ReplacementSpan {
    private var mSize: Int = 0
    /**
     * When this is empty, draw falls back to the two-color gradient from startColor and endColor.
     */
    private var colors: IntArray = intArrayOf()
    private var startColor: Int = 0
    private var endColor: Int = 0
    private var x0: Float = 0f
    private var y0: Float = 0f
    private var x1: Float = 0f
    private var y1: Float = 0f
    /**
     * The gradient is built once and reused. Its coordinates are canvas coordinates and are not
     * shifted by the x offset passed to draw.
     */
    private var linearGradient: LinearGradient? = null

    constructor(startColor: Int, endColor: Int, x0: Float, y0: Float, x1: Float, y1: Float) {
        this.startColor = startColor
        this.endColor = endColor
        this.x0 = x0
        this.y0 = y0
        this.x1 = x1
        this.y1 = y1
    }

    constructor(colors: IntArray, x0: Float, y0: Float, x1: Float, y1: Float) {
        this.colors = colors
        this.x0 = x0
        this.y0 = y0
        this.x1 = x1
        this.y1 = y1
    }

    override fun draw(
        canvas: Canvas,
        text: CharSequence,
        start: Int,
        end: Int,
        x: Float,
        _top: Int,
        y: Int,
        _bottom: Int,
        paint: Paint
    ) {
        if (linearGradient == null) {
            linearGradient = if (colors.isNotEmpty()) {
                LinearGradient(x0, y0, x1, y1, colors, null, Shader.TileMode.CLAMP)
            } else {
                LinearGradient(x0, y0, x1, y1, startColor, endColor, Shader.TileMode.CLAMP)
            }
        }
        // This sets the shader on the paint object that draw receives.
        paint.shader = linearGradient
        canvas.drawText(text, start, end, x, y.toFloat(), paint)
    }

    override fun getSize(
        paint: Paint,
        sequence: CharSequence?,
        start: Int,
        end: Int,
        fmi: Paint.FontMetricsInt?
    ): Int {
        // For example, a measured width of 52.4 rounds to 52.
        mSize = paint.measureText(sequence, start, end).roundToInt()
        val fontMetricsInt = paint.fontMetricsInt
        // Copying the paint's own metrics keeps the replaced text at the same line height as
        // unspanned text.
        if (fmi != null) {
            fmi.top = fontMetricsInt.top
            fmi.ascent = fontMetricsInt.ascent
            fmi.descent = fontMetricsInt.descent
            fmi.bottom = fontMetricsInt.bottom
        }
        return mSize
    }
}
