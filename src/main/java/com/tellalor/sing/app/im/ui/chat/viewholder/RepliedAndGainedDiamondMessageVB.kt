/*
 * Binds a local tip row whose text comes from the custom element's payload bytes and whose click
 * opens the price-setting page. dataCouldBind accepts only elements whose desc is
 * "REPLY_GAIN_DIAMOND_LOCAL". The diff methods mirror the paid-media binders, matching on sender
 * and comparing payload bytes by content. The row is shown only when BizHelper.isAppNotInReview()
 * is true.
 */
package com.tellalor.sing.app.im.ui.chat.viewholder

import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import app.log.Logger
import com.tellalor.sdk.im.interfaces.beans.IMCustomElement
import com.tellalor.sing.service.im.bean.RepliedAndGainedDiamondMessage
import com.tellalor.sing.util.BizHelper
import com.dravivo.common.R
import com.dravivo.multiadapter.ItemViewHolder
import router.Router
import kotlin.text.Charsets

/**
 * 回复并获得钻石提示消息
 */
class RepliedAndGainedDiamondMessageVB :
    BaseTipMessageViewBinder<RepliedAndGainedDiamondMessage, RepliedAndGainedDiamondMessageVB.ViewHolder>() {
    companion object {
        const val TAG = "RepliedAndGainedDiamondMessageVB"
        val ITEM_LAYOUT_ID = R.layout.item_im_common_tips_message
    }

    /**
     * Unlike a direct cast, the is-checks return false for a message whose element is not an
     * IMCustomElement, instead of throwing.
     */
    override fun dataCouldBind(anyData: Any): Boolean {
        var reqIsRepliedAndGainedDiamondMessage = anyData is RepliedAndGainedDiamondMessage
        if (reqIsRepliedAndGainedDiamondMessage) {
            val element = (anyData as RepliedAndGainedDiamondMessage).message.element
            reqIsRepliedAndGainedDiamondMessage = element is IMCustomElement && element.desc == "REPLY_GAIN_DIAMOND_LOCAL"
        }
        return reqIsRepliedAndGainedDiamondMessage
    }

    /**
     * Payload arrays are compared with contentEquals, because equal bytes in different arrays are
     * not == in Kotlin.
     */
    override fun areContentsTheSame(
        oldItem: RepliedAndGainedDiamondMessage,
        newItem: RepliedAndGainedDiamondMessage
    ): Boolean {
        val oldContent = oldItem.message.element as IMCustomElement
        val newCustomData = newItem.message.element as IMCustomElement
        return oldItem.message.sender == newItem.message.sender
                && oldItem.desc == newItem.desc
                && oldItem.message.customData == newItem.message.customData
                && oldItem.message.priority == newItem.message.priority
                && oldItem.message.extInfo == newItem.message.extInfo
                && oldItem.status == newItem.status
                && oldContent.desc == newCustomData.desc
                && oldContent.data.contentEquals(newCustomData.data)
    }

    /**
     * Sender alone identifies the row, and areContentsTheSame decides whether it must be redrawn.
     */
    override fun areItemsTheSame(
        oldItem: RepliedAndGainedDiamondMessage,
        newItem: RepliedAndGainedDiamondMessage
    ): Boolean {
        return oldItem.message.sender == newItem.message.sender
    }

    /**
     * If the element is not custom or has null data, nothing is bound, and the recycled holder
     * keeps its earlier text and listener.
     */
    override fun onDispatchBindViewHolder(holder: ViewHolder, data: RepliedAndGainedDiamondMessage, position: Int) {
        val messageElement = data.message.element
        if (messageElement is IMCustomElement && messageElement.data != null) {
            // The payload is decoded as UTF-8; an empty array gives "" without decoding.
            val localCustomString: String = if (messageElement.data.isNotEmpty())
                String(messageElement.data, Charsets.UTF_8)
            else {
                ""
            }

            // Visibility is reset on each bind, so a recycled row is hidden again when
            // isAppNotInReview() returns false.
            holder.tipsMessageContainer?.isVisible = BizHelper.isAppNotInReview()
            Logger.debug(TAG, "localCustomString=$localCustomString")
            holder.tipsMessageTV?.text = localCustomString

            val nextPageImg = holder.context.resources.getDrawable(R.mipmap.ic_im_fee_tips_arrow)
            // Bounds must be set by hand because setCompoundDrawablesRelative draws a drawable at
            // its own bounds. Zero bounds would leave the arrow invisible.
            nextPageImg.setBounds(0, 0, nextPageImg.minimumWidth, nextPageImg.minimumHeight)
            holder.tipsMessageTV?.setCompoundDrawablesRelative(null, null, nextPageImg, null)

            // The click opens the route "/biz/user/MyPriceSetting" using the row's context.
            holder.tipsMessageContainer?.setOnClickListener {
                Router.getInstance().build("/biz/user/MyPriceSetting").navigation(holder.context)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup): ItemViewHolder<out RepliedAndGainedDiamondMessage> {
        return ViewHolder(inflate(parent, ITEM_LAYOUT_ID))
    }

    /**
     * Adds no fields; the tip container and text view come from BaseTipViewHolder.
     */
    class ViewHolder(itemView: View) : BaseTipMessageViewBinder.BaseTipViewHolder<RepliedAndGainedDiamondMessage>(itemView)
}
