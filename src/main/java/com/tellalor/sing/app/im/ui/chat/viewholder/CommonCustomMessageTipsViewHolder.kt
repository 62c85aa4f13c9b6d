/*
 * Binds generic custom tip messages. dataCouldBind accepts a JMCustomMessage whose element is an
 * IMCustomElement described as TYPE_CUSTOM_MESSAGE_TIPS. onDispatchBindViewHolder decodes that
 * element's data bytes as UTF-8 into the tip text. For the adapter's diffing, areItemsTheSame
 * matches rows by message id. areContentsTheSame also compares the description, sender, timestamp,
 * extra, status and the element's description and bytes.
 */
package com.tellalor.sing.app.im.ui.chat.viewholder

import android.view.View
import android.view.ViewGroup

import com.tellalor.sdk.im.interfaces.beans.IMCustomElement
import com.tellalor.sing.service.im.bean.JMCustomMessage
import com.dravivo.common.R
import com.dravivo.multiadapter.ItemViewHolder

import app.log.Logger

/**
 * Description : 通用自定义消息类型 - tips
 *
 */
class CommonCustomMessageTipsViewHolder  :
    BaseTipMessageViewBinder<JMCustomMessage, CommonCustomMessageTipsViewHolder.ViewHolder>() {

    override fun dataCouldBind(anyData: Any): Boolean {
        val message = anyData as? JMCustomMessage
        if (message != null) {
            val customMessage = message.getMessage().getElement()
            if (customMessage != null && customMessage is IMCustomElement) {
                return customMessage.getDesc().equals("TYPE_CUSTOM_MESSAGE_TIPS")
            }
        }

        return false
    }

    /**
     * Casts both elements without checking, so both items must already have passed dataCouldBind.
     */
    override fun areContentsTheSame(oldItem: JMCustomMessage, newItem: JMCustomMessage): Boolean{
        val oldCustomMessage = oldItem.getMessage().getElement() as IMCustomElement
        val newCustomMessage = newItem.getMessage().getElement() as IMCustomElement
        val messageInfoSame =
            oldItem.getMessage().getMsgId() == newItem.getMessage().getMsgId() &&
                    oldItem.getDesc() == newItem.getDesc() &&
                    oldItem.getMessage().getSender() == newItem.getMessage().getSender() &&
                    oldItem.getMessage().getTimestamp() == newItem.getMessage().getTimestamp() &&
                    oldItem.getMessage().getExtra() == newItem.getMessage().getExtra() &&
                    oldItem.getStatus() == newItem.getStatus()

        // contentEquals compares the byte arrays element by element. Two separately decoded copies
        // of the same bytes therefore count as equal here, whereas equals would compare the array
        // references.
        val uiMessageInfoSame =
            oldCustomMessage.getDesc().equals(newCustomMessage.getDesc()) &&
                    oldCustomMessage.getData().contentEquals(newCustomMessage.getData())
        return messageInfoSame && uiMessageInfoSame
    }

    /**
     * Identity is the message id alone, and areContentsTheSame decides whether anything else
     * changed.
     */
    override fun areItemsTheSame(oldItem: JMCustomMessage, newItem: JMCustomMessage): Boolean {
        return oldItem.getMessage().getMsgId() == newItem.getMessage().getMsgId()
    }


    override fun onDispatchBindViewHolder(holder: ViewHolder, data: JMCustomMessage, position: Int) {

        // If the element is not an IMCustomElement or its data is null, the text is left unset, so
        // the view keeps whatever text it already shows.
        val customMessage = data.getMessage().getElement()
        if (customMessage != null && customMessage is IMCustomElement) {

            val localCustomData = customMessage.getData()
            if (localCustomData != null) {

                // Empty bytes produce an empty tip instead of decoding a zero-length array.
                val localCustomString = if (localCustomData.isNotEmpty()) String(localCustomData, Charsets.UTF_8) else ""
                Logger.debug(TAG, "localCustomString=${localCustomString}")

                holder.tipsMessageTV?.text = localCustomString
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup): ItemViewHolder<out JMCustomMessage> {
        return ViewHolder(inflate(parent, ITEM_LAYOUT_ID))
    }


    class ViewHolder(itemView: View) : BaseTipMessageViewBinder.BaseTipViewHolder<JMCustomMessage>(itemView) {

    }

    companion object {
        const val TAG = "CommonCustomMessageTipsViewHolder"

        /**
         * This layout is shared with CallRecommendTipViewHolder.
         */
        val ITEM_LAYOUT_ID = R.layout.item_im_common_tips_message
    }

}
