/*
 * Renders a chat entry as a tip instead of a normal bubble. The init block marks the message as a
 * tip before any rendering happens. When mImPaymentNotReplyTip is present, showMessage raises the
 * message priority and sets its extra info to a formatted string. That string depends on whether
 * the current user is the tip's sender or its replier. save is a no-op, so nothing is persisted
 * here, and getSummary returns an empty string, so chat lists get no preview text.
 */
package com.tellalor.sing.service.im.bean

import android.content.Context
import android.view.View
import com.tellalor.sdk.im.interfaces.beans.IMMessage
import com.tellalor.sing.service.user.IJMUserService
import com.dravivo.common.R
import app.init.AppEnv
import app.service.ServiceLocator

class ReplyGainDiamondExpiredMessage(message: IMMessage?) : JMCustomMessage(message) {
    companion object {
        const val TAG = "ReplyGainDiamondExpiredMessage"
    }

    init {
        this.message = message
        setTipMsg(true)
    }

    override fun save() {}
    override fun showMessage(holder: JMChatAdapterViewHolder?, context: Context?) {
        clearView(holder)
        if (mImPaymentNotReplyTip != null) {
            message.setPriority(1000)
            val mUserId = ServiceLocator.getService(
                IJMUserService::class.java
            ).getUserSession()?.getMasterProfile()?.getId() ?: 0L
            // The sender gets the string filled with gold. The replier, checked second, gets the
            // one filled with diamond. Any other user leaves the extra info unchanged.
            if (mImPaymentNotReplyTip.sender_id == mUserId) {
                message.setExtInfo(
                    AppEnv.getFormattedString(
                        R.string.OtherNotReplyMessageGoldCoinsReturn,
                        mImPaymentNotReplyTip.gold.toString()
                    )
                )
            } else if (mImPaymentNotReplyTip.reply_id == mUserId) {
                message.setExtInfo(
                    AppEnv.getFormattedString(
                        R.string.NotTimelyReplyMessageDiamondReturn,
                        mImPaymentNotReplyTip.diamond.toString()
                    )
                )
            }
        }
        // Hides avatars, nicknames, bubbles and privilege head views on both sides before the
        // status is drawn.
        holder?.leftNickNameTV?.visibility = View.GONE
        holder?.leftMessage?.visibility = View.GONE
        holder?.leftAvatar?.visibility = View.GONE
        holder?.rightMessage?.visibility = View.GONE
        holder?.rightAvatar?.visibility = View.GONE
        holder?.leftPrivilegeHeadView?.visibility = View.GONE
        holder?.rightPrivilegeHeadView?.visibility = View.GONE
        showStatus(holder)
    }

    override fun getSummary(): String {
        return ""
    }
}
