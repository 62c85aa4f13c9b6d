/*
 * Binds one ranking entry per row, showing a rank number, user name, value and avatar. The row's
 * position sets the rank and its color, so the list must already be in ranking order.
 */
package com.tellalor.sing.roomplugins.magiccube.adapter

import android.widget.ImageView
import android.widget.TextView
import app.init.AppEnv
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalsarel.image.glide.GlideLoader
import com.tellalor.sing.service.app.JMPathData
import com.dravivo.common.R
import pb.nano.JmCrackEggExt

class MagicCubeLuckyRankingListAdapter(layoutResId: Int) : BaseQuickAdapter<JmCrackEggExt.JmCrackEggRank, BaseViewHolder>(layoutResId) {

    override fun convert(holder: BaseViewHolder, item: JmCrackEggExt.JmCrackEggRank) {
        val rankingTV = holder.getView<TextView>(R.id.rankingTV)
        // Positions 0 to 2, which show ranks 1 to 3, get one color, and every other row gets
        // another.
        if (holder.layoutPosition == 0 || holder.layoutPosition == 1 || holder.layoutPosition == 2) {
            rankingTV.setTextColor(AppEnv.getColor(R.color.c_ffc75b))
        } else {
            rankingTV.setTextColor(AppEnv.getColor(R.color.c_1ccddb))
        }

        // The rank is the zero-based position plus one, so position 4 shows "5".
        rankingTV.text = (holder.layoutPosition + 1).toString()
        holder.setText(R.id.userNameTV, item.name)
        holder.setText(R.id.giftValueTV, item.gapVal.toString())
        // The avatar URL is built from the icon with size 800, and a placeholder shows until it
        // loads.
        GlideLoader.loadImage(holder.getView<ImageView>(R.id.avatarIV), JMPathData.getHeadImgUrl(item.icon, 800), R.drawable.ic_placeholder)
    }
}
