/*
 * Shows a vote-result chat message as a vertical list of text rows built at bind time. The message
 * content is parsed as a JSON list of JXVoteResultBean. Each entry becomes one TextView with a
 * coloured name, its text, and a tap that opens that player's profile. When the last entry's type
 * is 1, a header row is put above the list.
 */
package com.tellalor.sing.app.room.main.talk.roomchat.viewholder

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import app.gift.chat.BaseChatViewFactory
import com.google.gson.reflect.TypeToken
import com.renvovia.app.BaseApplication
import com.tellalor.sing.app.room.data.JXVoteResultBean
import com.tellalor.sing.service.im.bean.JXMessage
import com.tellalor.sing.service.room.bean.JMTalkMessage
import com.dravivo.common.R
import com.dravivo.multiadapter.ItemViewBinder
import com.dravivo.multiadapter.ItemViewHolder
import com.blankj.utilcode.util.GsonUtils

class VoteViewHolder : ItemViewBinder<JMTalkMessage, VoteViewHolder.ViewHolder>() {
    companion object {
        val ITEM_ID: Int = R.layout.room_chat_vote
    }
    override fun dataCouldBind(anyData: Any): Boolean {
        return anyData is JXMessage && anyData.type == 19
    }
    override fun areItemsTheSame(oldItem: JMTalkMessage, newItem: JMTalkMessage): Boolean {
        return oldItem.localId == newItem.localId
    }

    override fun onBindViewHolder(holder: ViewHolder, data: JMTalkMessage, position: Int) {
        // Rows are added by code, so a recycled holder must drop the previous message's rows
        // before new ones are added.
        holder.rootView?.removeAllViews()
        var type: Int = 0
        // The JSON must be a list of JXVoteResultBean objects. The list's order decides the row
        // order and which row is treated as first place.
        val list: MutableList<JXVoteResultBean> = GsonUtils.fromJson(data.content, object : TypeToken<List<JXVoteResultBean?>?>() {}.type)
        val orderSize = list.size
        var maxVote :Int= 0
        var color:Int=0
        for (order:Int in 0 until orderSize) {
                val voteBean = list[order]
                // Only the last entry's type is still held after the loop. That value decides
                // whether the header is added.
                type = voteBean.type
                val ssb = SpannableStringBuilder()
                val tv = TextView(holder.context)
                tv.textSize = 12f
                color = BaseApplication.getApplication().resources.getColor(R.color.room_chat_yellow)
                tv.setTextColor(color)
                val name = voteBean.name
                // The name is appended first, so its colour span runs from index 0 to the name's
                // length, before the content text.
                if (!TextUtils.isEmpty(name)) {
                    ssb.append(name)
                    color = BaseApplication.getApplication().resources.getColor(R.color.color_chat_name)
                    ssb.setSpan(
                        ForegroundColorSpan(color),
                        0, name!!.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
                ssb.append(voteBean.content)
                // The first entry of type 1 with votes is marked first and sets maxVote. Later
                // entries with the same count are marked as tied. With votes 5, 5, 3 the rows read
                // first, tied, then unmarked. If the first entry has 0 votes, maxVote stays 0, and
                // since later entries need more than 0 votes, none is marked tied.
                if (voteBean.type == 1 && voteBean.voteNum > 0) {
                    if (order == 0) {
                        ssb.append(",获得本轮投票第一")
                        maxVote = voteBean.voteNum
                    } else if (maxVote == voteBean.voteNum) {
                        ssb.append(",并列本轮投票第一")
                    }
                }
                tv.text = ssb
                tv.setOnClickListener { v: View? ->
                    BaseChatViewFactory.showUserProfile(
                        voteBean.playerId
                    )
                }
                val lp = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                // LayoutParams margins are in pixels, so the 5px gap looks smaller on denser
                // screens.
                lp.topMargin = 5
                holder.rootView?.addView(tv, lp)

        }
        if (type == 1) {
            val tv = TextView(holder.context)
            tv.textSize = 12f
            color = BaseApplication.getApplication().resources.getColor(R.color.room_chat_yellow)
            tv.setTextColor(color)
            tv.text = "投票结果："
            // Index 0 places the header above the rows added in the loop.
            holder.rootView?.addView(tv, 0)
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val root = inflate(parent, ITEM_ID)
        return ViewHolder(root)
    }

    class ViewHolder(itemView: View) :
        ItemViewHolder<JMTalkMessage>(itemView) {
        val context: Context = itemView.context
        val rootView: LinearLayout?

        init {
            // The layout's root view must be a LinearLayout, or this cast throws when the holder
            // is created.
            rootView = itemView as LinearLayout
        }
    }

}
