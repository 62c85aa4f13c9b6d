/*
 * Binds the room toolbox list, where each JXRoomFunctionBean picks one of three layouts by
 * itemType. Titles only set text, while game and function entries share one binding of icon, title
 * and unread badge.
 */
package com.tellalor.sing.app.room.main.toolboxpopup

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalsarel.image.glide.GlideLoader
import com.tellalor.sing.app.room.data.beans.JXRoomFunctionBean
import com.tellalor.sing.app.widgets.button.GradientButton
import com.tellalor.sing.service.app.JMPathData
import com.dravivo.common.R

class RoomToolsAdapter : BaseMultiItemQuickAdapter<JXRoomFunctionBean, BaseViewHolder>(null) {
    init {
        // 0: 标题, 1: 游戏, 2: 功能项
        addItemType(0, R.layout.room_function_item_title)
        addItemType(1, R.layout.room_function_item_game)
        addItemType(2, R.layout.room_function_item)
    }

    override fun convert(holder: BaseViewHolder, item: JXRoomFunctionBean) {
        when (item.itemType) {
            // Types 1 and 2 share this binding, so both layouts must contain iv_function,
            // tv_function_title and gb_function_unread.
            2, 1 -> {
                val layout = holder.getView<ConstraintLayout>(R.id.itemContainer)

                val functionIV = holder.getView<ImageView>(R.id.iv_function)
                // A positive local drawable resource wins; otherwise the icon is loaded by
                // GlideLoader from the url JMPathData.getOssCdnUrl builds from item.icon.
                if (item.drawableRes > 0) {
                    functionIV.setImageResource(item.drawableRes)
                } else {
                    GlideLoader.loadImage(functionIV, JMPathData.getOssCdnUrl(item.icon))
                }

                val functionTV = holder.getView<TextView>(R.id.tv_function_title)
                functionTV.text = item.title

                val functionGB = holder.getView<GradientButton>(R.id.gb_function_unread)
                // GONE rather than INVISIBLE, so a hidden badge takes no space in the item.
                functionGB.visibility = if (item.isShowUnread) View.VISIBLE else View.GONE
            }

            0 -> {
                val tv = holder.getView<TextView>(R.id.titleTV)
                tv.text = item.title
            }
        }
    }
}
