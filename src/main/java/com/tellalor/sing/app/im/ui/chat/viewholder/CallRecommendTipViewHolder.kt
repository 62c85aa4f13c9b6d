/*
 * Draws the call-recommend tip row in a chat. dataCouldBind picks custom messages whose element
 * description is CallRecommendTip. onDispatchBindViewHolder reads the signed-in user's sex to
 * choose the boy or girl tip text. getTipsSpan then turns the settings phrase inside that text
 * into a teal clickable link that routes to ChatPmsActivity. The whole row is shown only while
 * BizHelper.isAppNotInReview() returns true.
 */
package com.tellalor.sing.app.im.ui.chat.viewholder

import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup

import com.tellalor.sdk.im.interfaces.beans.IMCustomElement
import com.tellalor.sing.service.im.bean.JMCustomMessage
import com.tellalor.sing.service.im.bean.JMFriendBean
import com.tellalor.sing.service.user.IJMUserService
import com.tellalor.sing.util.BizHelper
import com.dravivo.common.R
import com.dravivo.multiadapter.ItemViewHolder

import router.Router

import app.init.AppEnv
import app.log.Logger
import app.service.ServiceLocator

class CallRecommendTipViewHolder(bean: JMFriendBean?) :
    BaseTipMessageViewBinder<JMCustomMessage, CallRecommendTipViewHolder.ViewHolder>() {

    /**
     * Finds the settings phrase inside the chosen tip with a case-sensitive search and spans
     * exactly its length. For example, an 8-character phrase found at index 20 covers characters
     * 20 to 27. The tip string is expected to contain the settings phrase.
     */
    private fun getTipsSpan(isGirl:Boolean, context: Context) : SpannableString {
        var text = AppEnv.getString(R.string.ChatPageSettings)
        val noNewMsgSuitableTipsStr = if (!isGirl){
            AppEnv.getString(R.string.ChatPageBoyTips)
        } else {
            AppEnv.getString(R.string.ChatPageGirlTips)
        }
        val willColorTextStartPosition = noNewMsgSuitableTipsStr.indexOf(text, 0,false)
        val noNewMsgSuitableTipsSpannableString = SpannableString(noNewMsgSuitableTipsStr)
        // The click handler captures the holder's context so that navigation starts from the row's
        // own context.
        noNewMsgSuitableTipsSpannableString.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                Router.getInstance()
                    .build("/user/ui/setting/ChatPmsActivity")
                    .navigation(context)
            }
            // Removes the default underline and paints both the link colour and the normal colour
            // the same teal, so the phrase reads as tinted text.
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
                ds.linkColor = Color.parseColor("#37DED6")
                ds.color = Color.parseColor("#37DED6")
            }
        }, willColorTextStartPosition, willColorTextStartPosition + text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return noNewMsgSuitableTipsSpannableString
    }

    /**
     * Assumes the element of every JMCustomMessage is an IMCustomElement. Objects that are not a
     * JMCustomMessage fail the safe cast and return false.
     */
    override fun dataCouldBind(anyData: Any): Boolean {
        val message = anyData as? JMCustomMessage

        if (message != null) {
            return (message.message.getElement() as IMCustomElement).getDesc()
                .equals("CallRecommendTip")
        }

        return false
    }

    /**
     * isGirl is true only when the master profile's sex is 2. A missing session or profile yields
     * null, which is not 2, so the boy tip is shown.
     */
    override fun onDispatchBindViewHolder(holder: ViewHolder, data: JMCustomMessage, position: Int) {
        Logger.debug(TAG, "onDispatchBindViewHolder---"+data.sender)

        // sex 2 is female
        var isGirl =
            ServiceLocator.getService(IJMUserService::class.java)
                .getUserSession()?.getMasterProfile()?.getSex() == 2

        // Without LinkMovementMethod, the TextView does not pass taps to the ClickableSpan.
        holder.tipsMessageTV?.movementMethod = LinkMovementMethod.getInstance()
        holder.tipsMessageTV?.text = getTipsSpan(isGirl, holder.context)

        holder.tipsMessageRoot?.visibility =
            if (BizHelper.isAppNotInReview()) {
                View.VISIBLE
            } else {
                View.GONE
            }
    }

    override fun onCreateViewHolder(parent: ViewGroup): ItemViewHolder<out JMCustomMessage> {
        return ViewHolder(inflate(parent, ITEM_LAYOUT_ID))
    }


    class ViewHolder(itemView: View) : BaseTipMessageViewBinder.BaseTipViewHolder<JMCustomMessage>(itemView) {

    }

    companion object {
        const val TAG = "CallRecommendTipViewHolder"

        /**
         * This is the same layout the generic tips binder uses, so the base holder's id lookups
         * resolve here too.
         */
        val ITEM_LAYOUT_ID = R.layout.item_im_common_tips_message
    }
}
