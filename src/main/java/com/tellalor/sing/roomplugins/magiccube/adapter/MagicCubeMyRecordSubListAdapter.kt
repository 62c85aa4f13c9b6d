/*
 * Binds one row of a draw record's nested gift list, showing the icon, name, number won and value.
 * The parent record adapter builds and sorts these rows from gift lookups.
 */
package com.tellalor.sing.roomplugins.magiccube.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalsarel.image.glide.GlideLoader
import com.tellalor.sing.roomplugins.bean.MagicCubeSubRecordInfo
import com.dravivo.common.R

class MagicCubeMyRecordSubListAdapter(layoutResId: Int) : BaseQuickAdapter<MagicCubeSubRecordInfo, BaseViewHolder>(layoutResId) {

    override fun convert(holder: BaseViewHolder, item: MagicCubeSubRecordInfo) {
        GlideLoader.loadImage(holder.getView<ImageView>(R.id.giftIconIV), item.giftIcon)
        holder.setText(R.id.giftNameTV, item.giftName)
        // The count and value are numbers, so they are turned into strings before they are set as
        // text.
        holder.setText(R.id.giftNumTV, item.giftNum.toString())
        holder.setText(R.id.giftValueTV, item.giftValue.toString())
    }
}
