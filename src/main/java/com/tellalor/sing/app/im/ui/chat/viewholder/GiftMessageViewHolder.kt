/*
 * Displays one gift message in a chat list as a gift image and a count, on the left or right half
 * of the item layout. dataCouldBind selects which items this class handles. areItemsTheSame and
 * areContentsTheSame decide whether a list update rebinds an item. onDispatchBindViewHolder picks
 * the visible half, looks up the gift's configuration through GiftManager, and passes the chosen
 * image url and count to showGiftImage.
 */
package com.tellalor.sing.app.im.ui.chat.viewholder

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.gift.GiftManager
import app.log.Logger
import app.service.ServiceLocator
import com.dalsarel.image.glide.GlideLoader
import com.tellalor.sdk.im.interfaces.beans.IMCustomElement
import com.tellalor.sing.service.im.bean.JMFriendBean
import com.tellalor.sing.service.im.bean.JMGiftMessage
import com.tellalor.sing.util.CharSequenceUtils
import com.dravivo.common.R

class GiftMessageViewHolder(friendBean: JMFriendBean?) : BaseImMessageViewHolder<JMGiftMessage, GiftMessageViewHolder.ViewHolder>(friendBean) {

    companion object {
        const val TAG = "GiftMessageViewHolder"
        val ITEM_LAYOUT_ID = R.layout.item_im_gift_message
    }

    override fun dataCouldBind(anyData: Any): Boolean {
        // The safe cast gives null for any other item type, so those items are rejected.
        val data = anyData as? JMGiftMessage
        // element type 2 is a gift message
        return data != null && data.message.getElement().type == 2 && data.giftBean != null
    }

    override fun areContentsTheSame(oldItem: JMGiftMessage, newItem: JMGiftMessage): Boolean {
        // These hard casts throw ClassCastException if either message element is not an
        // IMCustomElement.
        val old2 = oldItem.message.getElement() as IMCustomElement
        val new2 = newItem.message.getElement() as IMCustomElement
        // All of these fields must match; a change in any one, such as status, makes the list
        // rebind the row.
        return oldItem.message.getMsgId() == newItem.message.getMsgId()
                && oldItem.desc == newItem.desc
                && oldItem.message.getSender() == newItem.message.getSender()
                && oldItem.message.getTimestamp() == newItem.message.getTimestamp()
                && oldItem.message.getExtra() == newItem.message.getExtra()
                && oldItem.status == newItem.status
                && old2.desc == new2.desc
                && old2.data.contentEquals(new2.data) //byte[]比较需要按内容比较
    }

    override fun areItemsTheSame(oldItem: JMGiftMessage, newItem: JMGiftMessage): Boolean {
        // Identity is the message id alone, so the same message with changed fields counts as the
        // same row and is then checked by areContentsTheSame.
        return oldItem.message.getMsgId() == newItem.message.getMsgId()
    }


    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        return ViewHolder(inflate(parent, ITEM_LAYOUT_ID))
    }

    override fun onDispatchBindViewHolder(holder: ViewHolder, data: JMGiftMessage, position: Int) {
        // INVISIBLE rather than GONE keeps the hidden half taking up layout space.
        if (data.isSelf) {
            holder.leftGiftMessageContainer.visibility = View.INVISIBLE
            holder.rightGiftMessageContainer.visibility = View.VISIBLE
        } else {
            holder.leftGiftMessageContainer.visibility = View.VISIBLE
            holder.rightGiftMessageContainer.visibility = View.INVISIBLE
        }

        // Visibility is set before this check, so the correct side is still shown when binding
        // stops here.
        if (data.giftBean == null) {
            Logger.error(TAG, "giftBean is null...")
            return
        }
        // Image choice: with no config for giftId, an empty url is passed. With a config whose
        // smallAnimUrl is empty, giftIcon is used. Otherwise smallAnimUrl is used. In every case
        // the count comes from the message, not from the config.
        val giftBean=ServiceLocator.getService(GiftManager::class.java).getIdGiftBean(data.giftBean.giftId)
        if(giftBean==null){
            Logger.error(TAG, "GiftMessage---没有获取到礼物配置信息, giftId=${data.giftBean.giftId}")
            showGiftImage(data.isSelf, holder, "", data.giftBean.giftNum)
        }else if(CharSequenceUtils.isEmpty(giftBean.smallAnimUrl)){
            showGiftImage(data.isSelf, holder, giftBean.giftIcon, data.giftBean.giftNum)
        }else{
            showGiftImage(data.isSelf, holder, giftBean.smallAnimUrl, data.giftBean.giftNum)
        }
    }

    override fun onSetLongClickListener(holder: ViewHolder, onLongClickListener: View.OnLongClickListener) {
        // Both halves get the listener because the same holder is reused for messages from either
        // side.
        holder.leftGiftMessageContainer.setOnLongClickListener(onLongClickListener)
        holder.rightGiftMessageContainer.setOnLongClickListener(onLongClickListener)
    }

    // Own messages are shown on the right side, others on the left
    private fun showGiftImage(self: Boolean, holder: ViewHolder, url: String, num: Int) {
        val giftNumTV: TextView = if (self) holder.rightGiftNumTV else holder.leftGiftNumTV
        val giftImageIV: ImageView = if (self) holder.rightGiftImageIV else holder.leftGiftImageIV
        giftNumTV.text = num.toString()
        // default_loadfail is passed to the loader, including for the empty url used when no
        // config was found.
        GlideLoader.loadImage(giftImageIV, url, R.drawable.default_loadfail)
    }


    /**
     * Each view is looked up once, when the holder is created, and reused on every bind.
     */
    class ViewHolder(itemView: View) : BaseImMessageViewHolder.BaseImViewHolder<JMGiftMessage>(itemView) {

        val leftGiftMessageContainer: LinearLayout = itemView.findViewById(R.id.leftGiftMessageContainer)
        val leftGiftImageIV: ImageView = itemView.findViewById(R.id.leftGiftImageIV)
        val leftGiftNumTV: TextView = itemView.findViewById(R.id.leftGiftNumTV)
        val rightGiftMessageContainer: LinearLayout = itemView.findViewById(R.id.rightGiftMessageContainer)
        val rightGiftImageIV: ImageView = itemView.findViewById(R.id.rightGiftImageIV)
        val rightGiftNumTV: TextView = itemView.findViewById(R.id.rightGiftNumTV)

    }

}
