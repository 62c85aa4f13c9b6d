/*
 * Row of page indicator images for a banner. The size, margin and image setters only store values,
 * and setCount rebuilds the row from them. onPageSelected moves the selected image and size from
 * the previous position to the new one. The setters must therefore run before setCount to take
 * effect on the built images.
 */
package com.tellalor.sing.app.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.annotation.DrawableRes

import app.display2.DensityUtil

/**
 * BannerIndicator
 *
 */
class JMBannerIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    /**
     * Holds one ImageView per page, in page order; onPageSelected indexes into it by position.
     */
    private val indicatorImages: ArrayList<ImageView> = ArrayList()

    private var mCount = 0
    /**
     * Index last marked as selected; setCount resets it to 0 because the first indicator is built
     * selected.
     */
    private var mLastPosition = 0
    private var mWidth = 0
    private var mSelectedWidth = 0
    private var mHeight = 0
    private var mSelectedHeight = 0
    private var mSelectResource = 0
    private var mUnselectResource = 0
    private var mMargin = 0

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_HORIZONTAL
    }

    private fun createIndicator() {
        // Clearing the old children first keeps the child count equal to mCount when setCount runs
        // again.
        removeAllViews()

        val margin = mMargin
        for (i in 0 until mCount) {
            val imageView = ImageView(context)
            imageView.scaleType = ImageView.ScaleType.CENTER_CROP
            val params = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
            params.marginStart = margin
            params.marginEnd = margin
            if (i == 0) {
                imageView.setImageResource(mSelectResource)
                params.width = mSelectedWidth
                params.height = mSelectedHeight
            } else {
                imageView.setImageResource(mUnselectResource)
                params.width = mWidth
                params.height = mHeight
            }
            indicatorImages.add(imageView)
            this.addView(imageView, params)
        }
    }

    /**
     * position must be below the current count. The previous indicator is reset first, so
     * selecting the same page again leaves it selected.
     */
    fun onPageSelected(position: Int) {
        var preLayoutParams: ViewGroup.LayoutParams

        val preImageView = indicatorImages[mLastPosition]
        preImageView.setImageResource(mUnselectResource)
        preLayoutParams = preImageView.layoutParams
        preLayoutParams.width = mWidth
        preLayoutParams.height = mHeight
        preImageView.layoutParams = preLayoutParams

        val imageView = indicatorImages[position]
        imageView.setImageResource(mSelectResource)
        preLayoutParams = imageView.layoutParams
        preLayoutParams.width = mSelectedWidth
        preLayoutParams.height = mSelectedHeight
        imageView.layoutParams = preLayoutParams

        mLastPosition = position
    }

    fun setCount(count: Int) {
        mCount = count
        mLastPosition = 0
        indicatorImages.clear()
        createIndicator()
        // With one or zero pages the row is hidden, but INVISIBLE still keeps its space in the
        // layout.
        if (count < 2) {
            visibility = View.INVISIBLE
        } else {
            visibility = View.VISIBLE
        }
    }

    /**
     * Sizes are given in dp and apply only to indicators built by the next setCount call.
     */
    fun setIndicatorSize(width: Float, selectedWidth: Float, height: Float, selectedHeight: Float) {
        mWidth = DensityUtil.dpToPx(width)
        mSelectedWidth = DensityUtil.dpToPx(selectedWidth)
        mHeight = DensityUtil.dpToPx(height)
        mSelectedHeight = DensityUtil.dpToPx(selectedHeight)
    }

    fun setIndicatorWidth(width: Float) {
        // Makes every indicator a square of one size, selected or not; for example, 6 sets all
        // four dimensions to dpToPx(6).
        mHeight = DensityUtil.dpToPx(width)
        mSelectedWidth = mHeight
        mWidth = mSelectedWidth
        mSelectedHeight = mWidth
    }

    fun setResource(@DrawableRes selectResource: Int, @DrawableRes unselectResource: Int) {
        mSelectResource = selectResource
        mUnselectResource = unselectResource
    }

    fun setIndicatorMargin(margin: Float) {
        mMargin = DensityUtil.dpToPx(margin)
    }
}
