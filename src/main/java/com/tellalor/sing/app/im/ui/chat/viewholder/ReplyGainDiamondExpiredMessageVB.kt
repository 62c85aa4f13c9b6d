/*
 * Renders a chat tip for a custom IM message whose element description is "RecommendExpired".
 * dataCouldBind selects such messages and onCreateViewHolder inflates the shared tips layout.
 * onDispatchBindViewHolder picks the tip text by comparing the tip's sender and reply ids with the
 * logged-in user's id. The two diff callbacks let the list adapter match rows by message unique id
 * and redraw a row only when its local state or custom payload changes.
 */
package com.tellalor.sing.app.im.ui.chat.viewholder

import android.view.View
import android.view.ViewGroup
import app.init.AppEnv
import app.service.ServiceLocator
import com.tellalor.sdk.im.interfaces.beans.IMCustomElement
import com.tellalor.sing.service.im.bean.ReplyGainDiamondExpiredMessage
import com.tellalor.sing.service.user.IJMUserService
import com.tellalor.sing.util.BizHelper
import com.dravivo.common.R
import com.dravivo.multiadapter.ItemViewHolder

class ReplyGainDiamondExpiredMessageVB()
    :BaseTipMessageViewBinder<ReplyGainDiamondExpiredMessage, ReplyGainDiamondExpiredMessageVB.ViewHolder>() {
    companion object {
        const val TAG = "ReplyGainDiamondExpiredMessageVB"
        val ITEM_LAYOUT_ID = R.layout.item_im_common_tips_message
    }

    /**
     * A safe cast turns any other item type into null, and a non-custom element yields a null
     * desc, so both cases return false.
     */
    override fun dataCouldBind(anyData: Any): Boolean {
        val data = anyData as? ReplyGainDiamondExpiredMessage
        return data != null
                && (data.message.getElement() as? IMCustomElement)?.desc == "RecommendExpired"
    }

    override fun onCreateViewHolder(parent: ViewGroup): ItemViewHolder<out ReplyGainDiamondExpiredMessage> {
        return ViewHolder(inflate(parent, ITEM_LAYOUT_ID))
    }

    override fun onDispatchBindViewHolder(
        holder: ViewHolder,
        data: ReplyGainDiamondExpiredMessage,
        position: Int
    ) {
        // With no tip payload nothing is written, so a reused holder keeps whatever text and
        // visibility it had before.
        if (data.mImPaymentNotReplyTip != null) {
            val myProfile = ServiceLocator.getService(IJMUserService::class.java)
                .getUserSession()?.getMasterProfile()
            // Falls back to 0L when there is no session or profile; the text is then set only if
            // one of the tip's ids is itself 0.
            val mySelfId = myProfile?.getId() ?: 0L
            // The sender check runs first, so a user who is both sender and reply target sees only
            // the gold-coins text. For example, with sender_id 7, reply_id 9 and own id 9, the
            // diamond text is shown with the tip's diamond amount.
            if (data.mImPaymentNotReplyTip!!.sender_id == mySelfId) {
                //发送者收到的tips
                val contentTv = holder.tipsMessageTV
                contentTv?.let {
                    it.text = AppEnv.getFormattedString(
                        R.string.OtherNotReplyMessageGoldCoinsReturn,
                        data.mImPaymentNotReplyTip!!.gold.toString()
                    )
                }
            }else if(data.mImPaymentNotReplyTip!!.reply_id== mySelfId){
                //回复者收到的tips
                val contentTv = holder.tipsMessageTV
                contentTv?.let {
                    it.text = AppEnv.getFormattedString(
                        R.string.NotTimelyReplyMessageDiamondReturn,
                        data.mImPaymentNotReplyTip!!.diamond.toString()
                    )
                }
            }

            var tipsMessageContainer = holder.tipsMessageContainer
            tipsMessageContainer?.let {
                // The container is shown only when BizHelper.isAppNotInReview() returns true and
                // is hidden otherwise.
                it.visibility = if (!BizHelper.isAppNotInReview()) View.GONE else View.VISIBLE
            }
        }
    }


    /**
     * Adds no views; binding uses tipsMessageTV and tipsMessageContainer from the base tip holder.
     */
    class ViewHolder(itemView: View) :
        BaseTipMessageViewBinder.BaseTipViewHolder<ReplyGainDiamondExpiredMessage>(itemView) {

    }

    /**
     * The hard casts assume both elements are IMCustomElement, which dataCouldBind ensures for
     * bound items. The payload data is compared by content, not by reference.
     */
    override fun areContentsTheSame(oldItem: ReplyGainDiamondExpiredMessage, newItem: ReplyGainDiamondExpiredMessage): Boolean {
        val oldElement = oldItem.message.getElement() as IMCustomElement
        val newElement = newItem.message.getElement() as IMCustomElement
        return oldItem.message.getUniqueId() == newItem.message.getUniqueId()
                && oldItem.desc == newItem.desc
                && oldItem.message.getLocalCustomData() == newItem.message.getLocalCustomData()
                && oldItem.message.getLocalCustomInt() == newItem.message.getLocalCustomInt()
                && oldItem.message.getRecvOrRead() == newItem.message.getRecvOrRead()
                && oldItem.status == newItem.status
                && oldElement.desc == newElement.desc
                && oldElement.data.contentEquals(newElement.data)
    }

    override fun areItemsTheSame(oldItem: ReplyGainDiamondExpiredMessage, newItem: ReplyGainDiamondExpiredMessage): Boolean {
        return oldItem.message.getUniqueId() == newItem.message.getUniqueId()
    }
}
