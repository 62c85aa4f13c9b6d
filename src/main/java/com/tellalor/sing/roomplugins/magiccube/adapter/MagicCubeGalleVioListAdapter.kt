/*
 * Binds one gift per row, showing its icon, name and price. The first row hides its padding view,
 * so only the gaps between rows keep spacing.
 */
package com.tellalor.sing.roomplugins.magiccube.adapter

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalsarel.image.glide.GlideLoader
import com.tellalor.sing.service.gift.data.JMGiftsBean
import com.dravivo.common.R

class MagicCubeGalleVioListAdapter(layoutResId: Int) : BaseQuickAdapter<JMGiftsBean, BaseViewHolder>(layoutResId) {

    override fun convert(holder: BaseViewHolder, item: JMGiftsBean) {
        // layoutPosition 0 hides the padding view (GONE), and every later row shows it.
        holder.getView<View>(R.id.paddingView).visibility = if (holder.layoutPosition == 0) View.GONE else View.VISIBLE
        GlideLoader.loadImage(holder.getView<ImageView>(R.id.giftIconIV), item.giftIcon)
        holder.setText(R.id.giftNameTV, item.name)
        holder.setText(R.id.giftPriceTV, item.price.toString())
    }
}
