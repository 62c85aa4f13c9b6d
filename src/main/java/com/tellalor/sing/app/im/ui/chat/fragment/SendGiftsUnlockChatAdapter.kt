/*
 * Binds each gift's icon and price, with a placeholder when the icon fails to load. The row at
 * selectedIndex is marked selected. Changing the index redraws only the old row and the new one.
 */
package com.tellalor.sing.app.im.ui.chat.fragment

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalsarel.image.glide.GlideLoader
import com.dravivo.common.R
import com.tellalor.sing.app.im.bean.SendGiftsUnlockChatGiftItem

/**
 * The gifts that unlock the chat: icon and price of each, one of them selected (the first until
 * another is picked).
 */
class SendGiftsUnlockChatAdapter(layoutResId: Int) :
    BaseQuickAdapter<SendGiftsUnlockChatGiftItem, BaseViewHolder>(layoutResId) {

    var selectedIndex = 0
        set(value) {
            // Setting the same index returns early, so no row is redrawn for nothing.
            if (field == value) {
                return
            }
            val old = field
            field = value
            notifyItemChanged(old)
            notifyItemChanged(value)
        }

    /**
     * Null when the list is empty or the index is past its end.
     */
    val selectedItem: SendGiftsUnlockChatGiftItem?
        get() = getItemOrNull(selectedIndex)

    override fun convert(holder: BaseViewHolder, item: SendGiftsUnlockChatGiftItem) {
        GlideLoader.loadImage(holder.getView<ImageView>(R.id.giftIconIV), item.giftIcon, R.drawable.default_loadfail)
        holder.setText(R.id.giftPriceTV, item.giftPrice.toString())
        // Compares layoutPosition, so a row rebound after a selection change shows the new state.
        holder.itemView.isSelected = holder.layoutPosition == selectedIndex
    }
}
