/*
 * Binds each MicFace in the emoji grid to its item view. It loads micFaceIcon, turned into a CDN
 * url, into emojiImageView and passes ic_emoji_placeholder as the placeholder.
 */
package com.tellalor.sing.app.room.main.talk.talkinput

import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalsarel.image.glide.GlideLoader
import com.tellalor.sing.service.app.JMPathData
import com.dravivo.common.R

import pb.nano.JmRoomExt

/**
 * id is the item layout resource handed to BaseQuickAdapter.
 */
class EmojiAdapter(id: Int) :
    BaseQuickAdapter<JmRoomExt.MicFaceListRes.MicFace, BaseViewHolder>(id) {
    override fun convert(holder: BaseViewHolder, item: JmRoomExt.MicFaceListRes.MicFace) {
        GlideLoader.loadImage(
            holder.getView<ImageView>(R.id.emojiImageView),
            JMPathData.getOssCdnUrl(item.micFaceIcon),
            R.mipmap.ic_emoji_placeholder
        )
    }
}
