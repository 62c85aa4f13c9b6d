/*
 * Shows its image clipped to a six-sided shape and outlines that shape with a border. Border width
 * and color are read from styled attributes when the view is built, and the scale type is fixed to
 * center-crop. Each draw builds the path from the measured size, clips the canvas to it, lets the
 * image view draw inside the clip, then strokes the same path.
 */
package com.tellalor.sing.widget

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import com.dravivo.common.R

open class ClipPathImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : AppCompatImageView(context, attrs, defStyleAttr) {


    private var mBorderColor: Int = 0
    private var mBorderSize: Int = 0
    private var mBorderPaint = Paint()

    init {
        initValues(context, attrs, defStyleAttr, defStyleAttr)
    }

    private fun initValues(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) {
        val a: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.ClipPathImageView, defStyleAttr, defStyleRes)
        mBorderSize = a.getDimensionPixelSize(R.styleable.ClipPathImageView_civ_borderWidth, 0)
        // Defaults to fully transparent, so without a color attribute the border stroke shows
        // nothing.
        mBorderColor = a.getColor(R.styleable.ClipPathImageView_civ_borderColor, 0x00000000)
        // All values must be read before recycling, because the typed array cannot be used
        // afterwards.
        a.recycle()
        scaleType = ImageView.ScaleType.CENTER_CROP

        mBorderPaint.apply {
            this.isAntiAlias = true
            this.color = mBorderColor
            this.strokeWidth = mBorderSize.toFloat()
            this.style = Paint.Style.STROKE
        }

    }

    override fun onDraw(canvas: Canvas?) {

        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            this.color = 0x00000000
        }

        // Shape with the top-left and bottom-right corners cut off diagonally
        Path().apply {
          // Each cut is a quarter of its side: at 200 by 100 pixels the points run (0,25),
          // (0,100), (150,100), (200,75), (200,0), (50,0).
          moveTo(0f, (measuredHeight * 0.25).toFloat())
          lineTo(0f,(measuredHeight*1).toFloat())
          lineTo((measuredWidth*0.75).toFloat(),(measuredHeight*1).toFloat())
          lineTo((measuredWidth*1).toFloat(),(measuredHeight*0.75).toFloat())
          lineTo((measuredWidth*1).toFloat(),0f)
          lineTo((measuredWidth*0.25).toFloat(),0f)
          close()
        }.also {
            canvas?.clipPath(it)
            super.onDraw(canvas)
            // The clip is still active here, so only the half of the stroke that lies inside the
            // path is visible.
            canvas?.drawPath(it,mBorderPaint)
        }
    }


}
