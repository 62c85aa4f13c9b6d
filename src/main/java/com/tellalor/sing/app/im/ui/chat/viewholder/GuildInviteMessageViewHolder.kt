/*
 * Puts guild invitation messages into a chat list. dataCouldBind accepts a GuildInviteMessage only
 * when its element type equals 2 and it carries an invite bean. Binding shows one of two invite
 * views, left for received messages and right for sent ones, and registers this holder as that
 * view's listener. The view then calls onJoinGuild, which turns down invitations older than three
 * days and otherwise opens the guild page. areItemsTheSame and areContentsTheSame let the list
 * diff work out which rows to reuse or redraw.
 */
package com.tellalor.sing.app.im.ui.chat.viewholder

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import app.init.AppEnv
import com.dalvenix.core.ui.Prompt
import com.tellalor.sdk.im.interfaces.beans.IMCustomElement
import com.tellalor.sing.service.im.bean.GuildInviteMessage
import com.tellalor.sing.service.im.bean.JMFriendBean
import com.tellalor.sing.util.RouteHelper
import com.tellalor.sing.widget.im.GuildInviteMessageView
import com.dravivo.common.R
import java.util.Arrays

class GuildInviteMessageViewHolder(bean: JMFriendBean?) :
    BaseImMessageViewHolder<GuildInviteMessage, GuildInviteMessageViewHolder.ViewHolder>(bean),
    GuildInviteMessageView.GuildInviteMessageViewListener {


    override fun dataCouldBind(anyData: Any): Boolean {
        return anyData is GuildInviteMessage &&
                anyData.message.element.type == 2 &&
                anyData.mGuildInviteBean != null
    }

    /**
     * Both invite views are looked up once when the row is created. Binding then only toggles
     * which one is visible.
     */
    class ViewHolder(itemView: View) : BaseImMessageViewHolder.BaseImViewHolder<GuildInviteMessage>(itemView) {
        val leftGuildInviteView: GuildInviteMessageView = itemView.findViewById(R.id.leftGuildInviteView)
        val rightGuildInviteView: GuildInviteMessageView = itemView.findViewById(R.id.rightGuildInviteView)
    }


    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        return ViewHolder(inflate(parent, ITEM_LAYOUT_ID))
    }

    override fun onDispatchBindViewHolder(viewHolder: ViewHolder, data: GuildInviteMessage, position: Int) {
        // Exactly one view stays visible. The third argument to updateViews matches data.isSelf.
        if (!data.isSelf) {
            viewHolder.leftGuildInviteView.visibility = View.VISIBLE
            viewHolder.rightGuildInviteView.visibility = View.GONE
            viewHolder.leftGuildInviteView.updateViews(data, data.mGuildInviteBean, false)
            viewHolder.leftGuildInviteView.setGuildInviteMessageViewListener(this)
        } else {
            viewHolder.leftGuildInviteView.visibility = View.GONE
            viewHolder.rightGuildInviteView.visibility = View.VISIBLE
            viewHolder.rightGuildInviteView.updateViews(data, data.mGuildInviteBean, true)
            viewHolder.rightGuildInviteView.setGuildInviteMessageViewListener(this)
        }
    }

    /**
     * The listener goes on both views because a recycled row can switch sides on its next bind.
     */
    override fun onSetLongClickListener(holder: ViewHolder, onLongClickListener: View.OnLongClickListener) {
        holder.leftGuildInviteView.setOnLongClickListener(onLongClickListener)
        holder.rightGuildInviteView.setOnLongClickListener(onLongClickListener)
    }

    override fun onJoinGuild(guildInviteMessage: GuildInviteMessage, activity: Activity) {
        // Invitations expire three days after they were sent
        if (System.currentTimeMillis() / 1000 - guildInviteMessage.message.timestamp > 3 * 24 * 3600) {
            // The message timestamp is in seconds, so the current millis are divided by 1000
            // before the subtraction. The limit is 3*24*3600 = 259200 seconds. A message 259200
            // seconds old still passes, and one 259201 seconds old is refused.
            Prompt.showDefault(AppEnv.getString(R.string.InvitationHasExpired))
            return
        }
        // The route string carries the invite bean's unionId as a query parameter, and
        // RouteHelper.go handles the navigation.
        RouteHelper.go("wh://apph5?path=gameUnionDetail&nToken=1&ver=1&unionId=${guildInviteMessage.mGuildInviteBean.unionId}")
    }


    override fun areContentsTheSame(oldItem: GuildInviteMessage, newItem: GuildInviteMessage): Boolean {
        // Both casts throw ClassCastException if either message element is not an IMCustomElement.
        val oldCustomElement = oldItem.message.element as IMCustomElement
        val newCustomElement = newItem.message.element as IMCustomElement
        // Any changed field, including the item status, makes the row redraw. The custom data
        // arrays are compared element by element, because == on arrays compares references.
        return oldItem.message.msgId == newItem.message.msgId
                && oldItem.desc == newItem.desc
                && oldItem.message.extra == newItem.message.extra
                && oldItem.message.status == newItem.message.status
                && oldItem.message.sender == newItem.message.sender
                && oldItem.status == newItem.status
                && oldCustomElement.desc == newCustomElement.desc
                && Arrays.equals(oldCustomElement.data, newCustomElement.data)
    }

    override fun areItemsTheSame(oldItem: GuildInviteMessage, newItem: GuildInviteMessage): Boolean {
        // Identity rests only on msgId, so an edited message is treated as the same row and
        // redrawn in place.
        return oldItem.message.msgId == newItem.message.msgId
    }


    companion object {
        const val TAG = "GuildInviteMessageViewHolder"
        val ITEM_LAYOUT_ID = R.layout.item_im_guild_invite_message
    }
}
