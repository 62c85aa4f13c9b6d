/*
 * Binds each FeedbackPicItem to the ImageView with id picIV in its row, loading the item's picUri
 * through GlideLoader along with a default feedback picture resource.
 */
package com.tellalor.sing.app.user.ui.setting

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalsarel.image.glide.GlideLoader
import com.dravivo.common.R

class FeedbackPicAdapter(layoutId: Int) : BaseQuickAdapter<FeedbackPicItem, BaseViewHolder>(layoutId, null) {
    override fun convert(holder: BaseViewHolder, item: FeedbackPicItem) {
        val iv = holder.getView<ImageView>(R.id.picIV)
        GlideLoader.loadImage(iv, item.picUri, R.mipmap.img_feedback_default_pic)
    }
}
