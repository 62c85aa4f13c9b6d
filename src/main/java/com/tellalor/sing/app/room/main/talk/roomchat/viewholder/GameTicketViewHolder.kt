/*
 * Renders chat messages of type 3 as a game-ticket row with the sender's name, an optional wealth
 * badge and a tappable entry area. onCreateViewHolder inflates the layout and sets the name click
 * once per holder. onBindViewHolder fills in each item and replaces the entry click, which posts a
 * TextHolder with that item's gameGlory on the EventBus.
 */
package com.tellalor.sing.app.room.main.talk.roomchat.viewholder

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import app.model.TextHolder

import app.gift.chat.BaseChatViewFactory

import com.dalsarel.image.glide.GlideLoader
import com.tellalor.sing.service.app.JMPathData
import com.tellalor.sing.service.im.bean.JXMessage
import com.tellalor.sing.service.room.bean.JMTalkMessage
import com.dravivo.common.R
import com.dravivo.multiadapter.ItemViewBinder
import com.dravivo.multiadapter.ItemViewHolder

import event.EventBus

class GameTicketViewHolder : ItemViewBinder<JMTalkMessage, GameTicketViewHolder.ViewHolder>() {
    private var icon: String? = null
    private var mGameGlory: String? = null

    /**
     * Accepts only a JXMessage whose type is 3; any other object returns false.
     */
    override fun dataCouldBind(anyData: Any): Boolean {
        val message = if (anyData is JXMessage) anyData else null
        return message != null && message.type == 3
    }

    /**
     * Rows are matched by localId alone, so two messages with equal localId count as the same row.
     */
    override fun areItemsTheSame(oldItem: JMTalkMessage, newItem: JMTalkMessage): Boolean {
        return oldItem.localId == newItem.localId
    }

    override fun onBindViewHolder(holder: ViewHolder, item: JMTalkMessage, position: Int) {
        icon = item.icon
        val data = item.data
        mGameGlory = data.gameGlory
        // Held in a local so the click listener posts the value from this bind, and the next bind
        // replaces the listener.
        val gameGlory: String? = data.gameGlory

        holder.mGameEnter?.setOnClickListener {
            if (!gameGlory.isNullOrEmpty()) {
                EventBus.post(TextHolder(gameGlory.orEmpty()))
            }
        }
        holder.mGameName?.text = data.name + "："

        // The badge shows only for a level above 0; otherwise it is set to GONE so a recycled row
        // drops an earlier badge.
        if (data.wealthLevel > 0) {
            holder.mIvWealth?.visibility = View.VISIBLE
            GlideLoader.loadImage(
                holder.mIvWealth,
                JMPathData.getWealthLevel(data.wealthLevel)
            )

        } else {
            holder.mIvWealth?.visibility = View.GONE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val holder = ViewHolder(parent inflate ITEM_ID)

        // Set once per holder, so it reads bindingAdapterPosition at click time to reach the
        // current row; the safe cast skips the click when that data is not a JMTalkMessage, and id
        // and icon resolve to that message's own members.
        holder.mSendName?.setOnClickListener {
            (adapter.getItemData(holder.bindingAdapterPosition) as? JMTalkMessage)?.run {
                BaseChatViewFactory.showUserProfile(id, icon)
            }
        }
        return holder
    }

    class ViewHolder(itemView: View) : ItemViewHolder<JMTalkMessage>(itemView) {
        val context: Context = itemView.context
        /**
         * Views are looked up as nullable, so each use above goes through ?. and a missing view is
         * skipped.
         */
        val mGameEnter = itemView.findViewById<LinearLayout?>(R.id.llt_game_enter)
        val mSendName = itemView.findViewById<LinearLayout?>(R.id.llt_send_name)
        val mGameName = itemView.findViewById<TextView?>(R.id.tv_game_name)// 游戏名字
        val mIvWealth = itemView.findViewById<ImageView?>(R.id.iv_game_wealth) // 财富等级
    }

    companion object {
        val ITEM_ID = R.layout.room_game_ticket
    }
}
