/*
 * Draws numStars five-pointed stars as filled paths and turns touches into a whole-star rating.
 * Stars are sized to fit the laid-out width and height, so nothing is drawn or set until the view
 * has a size. A touch's x position picks a star slot, and the listener is told only when a touch
 * changes the value. One Path and one Paint are reused for every star, so each star is built just
 * before it is drawn.
 */
package com.tellalor.sing.app.review.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import kotlin.math.PI
import kotlin.math.ceil
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.sin

/**
 * A row of stars the user taps or drags over to give a rating in whole stars (the app review
 * dialog). The listener hears every change.
 */
class JQRatingBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    interface OnRatingBarChangeListener {
        fun onRatingChanged(ratingBar: JQRatingBar, rating: Float)
    }

    var numStars: Int = 5
        set(value) {
            // The floor of 1 keeps starSize from dividing by zero. requestLayout runs because the
            // measured width depends on the count.
            field = maxOf(1, value)
            requestLayout()
        }

    /** 0 to numStars; setting it does not tell the listener. */
    var rating: Float = 0f
        set(value) {
            // With 5 stars, setting 7 stores 5 and setting -1 stores 0.
            field = value.coerceIn(0f, numStars.toFloat())
            invalidate()
        }

    var starColor: Int = Color.parseColor("#FFC83D")
    var emptyStarColor: Int = Color.parseColor("#8C8C8C")

    /** The space between two stars, in px. */
    var starSpacing: Float = 8f * resources.displayMetrics.density

    private var listener: OnRatingBarChangeListener? = null
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }
    private val starPath = Path()

    fun setOnRatingBarChangeListener(listener: OnRatingBarChangeListener?) {
        this.listener = listener
    }

    private fun starSize(): Float {
        // For example, width 300, no padding, spacing 16 and 5 stars give (300-64)/5 = 47.2 per
        // star. With a height of 40, the star size is 40.
        val w = width - paddingLeft - paddingRight - starSpacing * (numStars - 1)
        val h = (height - paddingTop - paddingBottom).toFloat()
        return maxOf(0f, min(w / numStars, h))
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val defaultStar = 32f * resources.displayMetrics.density
        // At density 2 each default star is 64 px, so 5 stars need 320 + 4·16 = 384 px plus
        // padding. resolveSize lets an exact or at-most spec from the parent win.
        val wantW = (defaultStar * numStars + starSpacing * (numStars - 1)).toInt() + paddingLeft + paddingRight
        val wantH = defaultStar.toInt() + paddingTop + paddingBottom
        setMeasuredDimension(resolveSize(wantW, widthMeasureSpec), resolveSize(wantH, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val size = starSize()
        if (size <= 0f) return
        // Centres the stars vertically in the padded area; horizontally they start at paddingLeft.
        val top = paddingTop + (height - paddingTop - paddingBottom - size) / 2f
        for (i in 0 until numStars) {
            val left = paddingLeft + i * (size + starSpacing)
            buildStar(left + size / 2f, top + size / 2f, size / 2f)
            // A rating of 2.5 fills three stars, because i = 2 is still below 2.5.
            paint.color = if (i < rating) starColor else emptyStarColor
            canvas.drawPath(starPath, paint)
        }
    }

    /** A five-pointed star centred at (cx, cy), its points on a circle of radius r. */
    private fun buildStar(cx: Float, cy: Float, r: Float) {
        starPath.reset()
        // The inner radius sets the star's concave corners, at 0.4 of the outer radius.
        val inner = r * 0.4f
        for (k in 0 until 10) {
            val radius = if (k % 2 == 0) r else inner
            // k = 0 points straight up. Each step adds 36°, alternating outer and inner points,
            // for ten corners in all.
            val angle = -PI / 2 + k * PI / 5
            val x = cx + (radius * cos(angle)).toFloat()
            val y = cy + (radius * sin(angle)).toFloat()
            if (k == 0) starPath.moveTo(x, y) else starPath.lineTo(x, y)
        }
        starPath.close()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // A disabled bar returns false, so touches pass on unconsumed.
        if (!isEnabled) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP -> {
                val size = starSize()
                // Before layout the size is 0; the touch is consumed but changes nothing.
                if (size <= 0f) return true
                // With a size of 40 and spacing of 16, each slot is 56 px. x = 10 gives ceil(0.18)
                // = 1 and x = 60 gives 2. Touches left of the padding clamp to 1, and those past
                // the end clamp to numStars.
                val x = event.x - paddingLeft
                // Touching anywhere on a star (or the gap after it) selects up to that star.
                val newRating = ceil(x / (size + starSpacing)).coerceIn(1f, numStars.toFloat())
                // Dragging within one slot reports once, not on every move.
                if (newRating != rating) {
                    rating = newRating
                    invalidate()
                    listener?.onRatingChanged(this, rating)
                }
                if (event.actionMasked == MotionEvent.ACTION_DOWN) {
                    // Stops a scrolling parent from taking over the gesture, so later moves keep
                    // changing the rating.
                    parent?.requestDisallowInterceptTouchEvent(true)
                }
                return true
            }
        }
        // Other actions, such as a cancel, get the default View handling.
        return super.onTouchEvent(event)
    }
}
