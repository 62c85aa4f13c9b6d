/*
 * A horizontal row of dot images marking which banner page is shown. setCount rebuilds the dots
 * and resets the selection to the first one. onPageSelected then swaps the selected and unselected
 * images between the previous and the new index. Dots exist only when the count is above 1, so
 * onPageSelected needs a prior setCount with such a count and a position from 0 until that count.
 */
package com.tellalor.sing.app.user.ui.mewo.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import com.dravivo.common.R
import app.display2.DensityUtil

/**
 * description: 裕女空间顶部Banner的指示器
 */
class JMZoneBannerIndicator @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    private val indicatorImages = ArrayList<ImageView>()
    private var mCount = 0 //Indicator的个数
    private var mLastPosition = 0 //记录最后一个的位置

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_HORIZONTAL
    }

    /**
     * Each dot gets a 4×8 dp size and 3 dp margins on both sides. Only index 0 starts with the
     * selected image, which matches mLastPosition being reset to 0 in setCount.
     */
    private fun createIndicator() {
        removeAllViews()
        val magin = DensityUtil.dp(3f)
        for (i in 0 until mCount) {
            val imageView = ImageView(context)
            imageView.scaleType = ImageView.ScaleType.CENTER_CROP

            val params = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )

            params.setMarginStart(magin)
            params.rightMargin = magin
            if (i == 0) {
                imageView.setImageResource(R.mipmap.user_zone_banner_selected)
                params.width = DensityUtil.dp(4f)
                params.height = DensityUtil.dp(8f)

            } else {
                imageView.setImageResource(R.mipmap.user_zone_banner_unselected)
                params.width = DensityUtil.dp(4f)
                params.height = DensityUtil.dp(8f)
            }
            indicatorImages.add(imageView)
            this.addView(imageView, params)
        }
    }


    /**
     * The previous dot goes back to the unselected image before the new one is marked. This order
     * keeps the dot selected when position equals mLastPosition. Assigning layoutParams back
     * requests a new layout.
     */
    fun onPageSelected(position: Int) { //恢复原样

        val lastImageView = indicatorImages.get(mLastPosition)
        lastImageView.setImageResource(R.mipmap.user_zone_banner_unselected)
        val mParams = lastImageView.layoutParams
        mParams.width = DensityUtil.dp(4f)
        mParams.height = DensityUtil.dp(8f)
        lastImageView.layoutParams = mParams

        val selectedImageView = indicatorImages[position]
        selectedImageView.setImageResource(R.mipmap.user_zone_banner_selected)
        val wrapParams = selectedImageView.layoutParams
        wrapParams.width = DensityUtil.dp(4f)
        wrapParams.height = DensityUtil.dp(8f)
        selectedImageView.layoutParams = wrapParams

        mLastPosition = position
    }

    /**
     * A count of 0 or 1 clears all dots, and indicatorImages is emptied first so old ImageViews
     * are not indexed.
     */
    fun setCount(count: Int) {
        mCount = count
        mLastPosition = 0
        indicatorImages.clear()
        if (mCount > 1) {
            createIndicator()
        } else {
            removeAllViews()
        }
    }

}
