/*
 * Draws each medal as a square tile whose icon Glide loads from a URL built from item.icon.
 */
package com.tellalor.sing.app.user.ui.mewo.adapter

import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalsarel.image.glide.GlideLoader
import com.tellalor.sing.service.app.JMPathData
import com.tellalor.sing.service.user.bean.MedalBean
import com.dravivo.common.R

open class MedalItemAdapter(medals: MutableList<MedalBean>) : BaseQuickAdapter<MedalBean, BaseViewHolder>(R.layout.zone_medal_list_layout_item, medals) {

    /**
     * 20dp turned into pixels; it is used both as the leading margin of the first tile and as the
     * end margin of each tile.
     */
    var itemGap = SizeUtils.dp2px(20f)
    /**
     * The width left after five gaps is split across four square tiles. With ScreenUtils.getScreenWidth() = 1080 and
     * itemGap = 60, that is (1080 - 300) / 4 = 195.
     */
    var itemWidth = (ScreenUtils.getScreenWidth() - itemGap * 5)/4

    /**
     * Open so subclasses can change the tile sizing. Every tile gets an end gap, and only position
     * 0 gets a start gap, so the row reads gap, tile, gap, tile and so on.
     */
    open fun buildParams(holder: BaseViewHolder) {
        val layoutParams = holder.itemView.layoutParams as RecyclerView.LayoutParams
        layoutParams.width = itemWidth
        layoutParams.height = itemWidth
        layoutParams.marginEnd = itemGap
        if(holder.layoutPosition == 0){
            layoutParams.marginStart = itemGap
        }else{
            // Reset explicitly because recycled holders may keep the start margin from an earlier
            // position 0.
            layoutParams.marginStart = 0
        }
    }

    override fun convert(holder: BaseViewHolder, item: MedalBean) {
        // Sizing is applied before the image loads, on every bind.
        buildParams(holder)
        GlideLoader.load(holder.getView<ImageView>(R.id.imvPhoto), JMPathData.getOssCdnPrivilegeUrl(item.icon))
    }


}
