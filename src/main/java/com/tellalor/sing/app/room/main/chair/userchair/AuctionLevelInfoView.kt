/*
 * Shows an auction level badge next to a formatted level value, inflated from a fixed layout. At
 * init it stores the badge's layout size as the default. setLevelInfo switches between two badge
 * styles. Level 0 has no text, the level-0 background and a posted 14dp square size. Any other
 * level restores the stored size and shows "LV" plus the number. setStateEnabled toggles the
 * enabled state of both texts together.
 */
package com.tellalor.sing.app.room.main.chair.userchair

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.annotation.AttrRes
import androidx.constraintlayout.widget.ConstraintLayout
import app.display2.DensityUtil
import com.tellalor.sing.util.DataFormatUtil
import com.dravivo.common.R

class AuctionLevelInfoView @kotlin.jvm.JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        @AttrRes defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private var progressLevelIV: TextView? = null
    private var levelValueTV: TextView? = null
    /**
     * These hold whatever width and height the layout gave the badge. That can be a pixel size or
     * a LayoutParams constant, and it is restored for every non-zero level.
     */
    private var defaultLevelWidth = 0
    private var defaultLevelHeight = 0
    /**
     * Posted instead of run directly, so the 14dp square size is applied on a later pass of the
     * view's message queue. Reassigning layoutParams is what makes the new size take effect.
     */
    private val level0Resize = Runnable {
        progressLevelIV?.layoutParams = progressLevelIV?.layoutParams?.apply {
            width = DensityUtil.dp2px(14f)
            height = DensityUtil.dp2px(14f)
        }
    }

    init {
        initView()
    }

    private fun initView() {
        LayoutInflater.from(context).inflate(getLayoutResId(), this)
        progressLevelIV = findViewById(R.id.progressLevelIV)
        progressLevelIV?.layoutParams?.let {
            defaultLevelWidth = it.width
            defaultLevelHeight = it.height
        }
        levelValueTV = findViewById(R.id.levelValueTV)
    }

    private fun getLayoutResId() = R.layout.layout_auction_level_milestone

    // 设置等级信息
    fun setLevelInfo(level: Int, levelValue: Long) {
        // The else branch removes a pending level0Resize first. Without that, calling
        // setLevelInfo(0, v) and then setLevelInfo(3, v) before the post runs would shrink the LV3
        // badge back to 14dp.
        if (level == 0) {
            progressLevelIV?.text = ""
            progressLevelIV?.setBackgroundResource(R.drawable.shape_auction_level0_bg)
            progressLevelIV?.post(level0Resize)
        } else {
            progressLevelIV?.removeCallbacks(level0Resize)
            progressLevelIV?.layoutParams = progressLevelIV?.layoutParams?.apply {
                width = defaultLevelWidth
                height = defaultLevelHeight
            }
            progressLevelIV?.text = "LV${level}"
            progressLevelIV?.setBackgroundResource(R.drawable.shape_auction_level_normal_bg)
        }
        // The value is formatted without decimals for every level, including 0.
        levelValueTV?.text = DataFormatUtil.getValueFormattedNoDecimal(levelValue)
    }

    fun setStateEnabled(isEnabled: Boolean) {
        progressLevelIV?.isEnabled = isEnabled
        levelValueTV?.isEnabled = isEnabled
    }

}
