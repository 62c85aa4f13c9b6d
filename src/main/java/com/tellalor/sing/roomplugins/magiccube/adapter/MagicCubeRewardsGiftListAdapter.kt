/*
 * Binds one reward gift per row, showing the gift's icon and the number won. The count is prefixed
 * with "x".
 */
package com.tellalor.sing.roomplugins.magiccube.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalsarel.image.glide.GlideLoader
import com.tellalor.sing.roomplugins.bean.MagicCubeRewardsGiftInfo
import com.dravivo.common.R

class MagicCubeRewardsGiftListAdapter(layoutResId: Int): BaseQuickAdapter<MagicCubeRewardsGiftInfo, BaseViewHolder>(layoutResId) {

    override fun convert(holder: BaseViewHolder, item: MagicCubeRewardsGiftInfo) {
        GlideLoader.loadImage(holder.getView<ImageView>(R.id.giftIconIV), item.giftInfo.giftIcon)
        // For example, giftNum 3 shows "x3".
        holder.setText(R.id.rewardsCountTV, "x${item.giftNum}")
    }
}
