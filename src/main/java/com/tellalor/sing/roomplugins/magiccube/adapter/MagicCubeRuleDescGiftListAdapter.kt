/*
 * Binds one gift per row of the rule description list, showing the gift's icon, name and price.
 * The price is a number, so it is turned into a string before display.
 */
package com.tellalor.sing.roomplugins.magiccube.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalsarel.image.glide.GlideLoader
import com.tellalor.sing.service.gift.data.JMGiftsBean
import com.dravivo.common.R

class MagicCubeRuleDescGiftListAdapter(layoutResId: Int) : BaseQuickAdapter<JMGiftsBean, BaseViewHolder>(layoutResId) {

    override fun convert(holder: BaseViewHolder, item: JMGiftsBean) {
        GlideLoader.loadImage(holder.getView<ImageView>(R.id.giftIconIV), item.giftIcon)
        holder.setText(R.id.giftNameTV, item.name)
        holder.setText(R.id.giftPriceTV, item.price.toString())
    }
}
