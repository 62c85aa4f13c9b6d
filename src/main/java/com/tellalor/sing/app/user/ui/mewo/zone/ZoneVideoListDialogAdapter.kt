/*
 * Binds each video to a grid cell: it sizes the cell from its width, shows the audit label for one
 * status code, and loads the cover image with Glide.
 */
package com.tellalor.sing.app.user.ui.mewo.zone

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tellalor.sing.app.hall.hall.video.entity.ShortVideoInfoItem
import com.dravivo.common.R
import com.bumptech.glide.load.engine.DiskCacheStrategy

class ZoneVideoListDialogAdapter(layoutResId: Int)
    : BaseQuickAdapter<ShortVideoInfoItem, BaseViewHolder>(layoutResId) {

    override fun convert(holder: BaseViewHolder, item: ShortVideoInfoItem) {
        // item height follows its measured width
        holder.itemView.post {
            // Read inside post so the cell has been laid out first; a 300 px wide cell gets a
            // height of 408 px.
            val width = holder.itemView.measuredWidth
            val lp = holder.itemView.layoutParams
            lp.height = (width * 1.36).toInt()
            holder.itemView.layoutParams = lp
        }
        val coverIV = holder.getView<ImageView>(R.id.videoCoverIV)
        val auditStatusTV = holder.getView<TextView>(R.id.auditStatusTV)
        // The label shows only when the code equals "3"; any other value hides it with GONE, so it
        // takes no space.
        val isVisible = item.vodApproveStatCode == "3"
        auditStatusTV.visibility = if (isVisible) View.VISIBLE else View.GONE
        Glide.with(coverIV.context)
            .load(item.videoModel.coverPath ?: "")
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .centerCrop()
            .into(coverIV)
    }
}
