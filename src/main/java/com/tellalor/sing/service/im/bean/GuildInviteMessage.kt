/*
 * Shows a guild invitation as a card on the sender's or receiver's side and reacts when the card's
 * join action fires. showMessage runs the status logic first, then picks the left or right invite
 * view from isSelfFlag. It fills that view with this message and mGuildInviteBean, registers this
 * object as its listener and hides the plain text bubbles. onJoinGuild rejects invitations older
 * than three days by server time; otherwise it routes to the union detail page for
 * mGuildInviteBean.unionId.
 */
package com.tellalor.sing.service.im.bean

import android.app.Activity
import android.content.Context
import android.view.View

import com.dalvenix.core.ui.Prompt
import com.tellalor.sdk.im.interfaces.beans.IMMessage
import com.tellalor.sing.util.RouteHelper
import com.tellalor.sing.widget.im.GuildInviteMessageView
import com.dravivo.common.R

import app.init.AppEnv
import app.log.Logger

/**
 * @Description: 邀请入会消息
 */
class GuildInviteMessage(message :IMMessage): JMCustomMessage(message),
    GuildInviteMessageView.GuildInviteMessageViewListener {

    override fun showMessage(viewHolder: JMChatAdapterViewHolder, context: Context) {
        clearView(viewHolder)
        showStatus(viewHolder) // 展示成功 失败等逻辑

        Logger.infoMessage("WOOHOO_IM---message.timestamp=${message.effectiveTime}, message.serverTime=${message.serverTime}, " +
                "message.clientTime=${message.timestamp}")

        if (!message.isSelfFlag) {
            viewHolder.leftGuildInviteView.visibility = View.VISIBLE
            viewHolder.rightGuildInviteView.visibility = View.GONE
            // The third argument tells the view which side it is drawn on: false here and true for
            // the right-hand view.
            viewHolder.leftGuildInviteView.updateViews(this, mGuildInviteBean, false)
            viewHolder.leftGuildInviteView.setGuildInviteMessageViewListener(this)
        } else {
            viewHolder.leftGuildInviteView.visibility = View.GONE
            viewHolder.rightGuildInviteView.visibility = View.VISIBLE
            viewHolder.rightGuildInviteView.updateViews(this, mGuildInviteBean, true)
            viewHolder.rightGuildInviteView.setGuildInviteMessageViewListener(this)
        }

        viewHolder.rightMessage.visibility = View.GONE
        viewHolder.leftMessage.visibility = View.GONE

        setupImFeeTips4Sender(viewHolder)
    }

    override fun getSummary(): String {
        return AppEnv.getString(R.string.InviteJoinAgency_IMList)
    }

    override fun onJoinGuild(guildInviteMessage: GuildInviteMessage, activity: Activity) {
        // Seconds since the server timestamp, since now is converted from milliseconds. Example:
        // server time 1000, now 260201 gives 259201, which is over the limit and shows the expired
        // prompt.
        val differentSecond = System.currentTimeMillis() / 1000L - message.getServerTime()
        // The check uses strictly greater, so an age of exactly 259200 seconds still opens the
        // route.
        if (differentSecond > VALID_DAYS_IN_SEC) {
            Prompt.showDefault(AppEnv.getString(R.string.InvitationHasExpired))
            return
        }
        val route = "wh://apph5?path=gameUnionDetail&nToken=1&ver=1&unionId=" + mGuildInviteBean.unionId
        RouteHelper.go(route)
    }

    companion object {
        /**
         * 3 × 24 × 3600 = 259200 seconds.
         */
        const val VALID_DAYS_IN_SEC = 3 * 24 * 3600
    }

}
