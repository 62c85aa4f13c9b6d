/*
 * Shows each JMFriendItem in a black_item row with its name, an "ID "-prefixed id and a circular
 * avatar that GlideLoader loads from the URL JMPathData builds from the icon.
 */
package com.tellalor.sing.app.room.setting.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalsarel.image.glide.GlideLoader
import com.tellalor.sing.service.app.JMPathData
import com.tellalor.sing.service.im.bean.JMFriendItem
import com.dravivo.common.R

class JGBlackRecyclerAdapter : BaseQuickAdapter<JMFriendItem, BaseViewHolder>(R.layout.black_item) {

    init {
        // Registering tvDelete lets a child-click listener set on this adapter receive taps on
        // that view in every row.
        addChildClickViewIds(R.id.tvDelete)
    }

    override fun convert(holder: BaseViewHolder, item: JMFriendItem) {
        holder.setText(R.id.tv_name, item.name)
        holder.setText(R.id.tv_id, "ID ${item.id}")
        GlideLoader.loadCircleAvatar(
            holder.getView<ImageView>(R.id.iv_head_image),
            JMPathData.getHeadImgUrl(item.icon)
        )
    }
}
