/*
 * Binds a first-place row of the hourly room ranking for a JMTalkMessage item, inflating its own
 * layout for each holder. Only the rank number is written on bind. The avatar, owner avatar, room
 * name and charm-difference views are looked up but keep their inflated content.
 */
package com.tellalor.sing.app.room.rank.viewholder

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.tellalor.sing.service.room.bean.JMTalkMessage
import com.dravivo.common.R
import com.dravivo.multiadapter.ItemViewBinder
import com.dravivo.multiadapter.ItemViewHolder

class RoomHourRankingNo1ViewHolder : ItemViewBinder<JMTalkMessage, RoomHourRankingNo1ViewHolder.ViewHolder>() {


    override fun onBindViewHolder(holder: ViewHolder, data: JMTalkMessage, i: Int) {
        // The position i is zero-based, so position 0 shows "1".
        holder.rankIndexTV?.text = (i + 1).toString()
    }

    /**
     * Returns true for every object, whatever its type.
     */
    override fun dataCouldBind(anyData: Any): Boolean {
        return true
    }

    override fun onCreateViewHolder(parent: ViewGroup): ItemViewHolder<out JMTalkMessage> {
        return ViewHolder(inflate(parent, ITEM_ID))
    }


    /**
     * Each view is looked up once when the holder is created, then reused on every bind.
     */
    class ViewHolder(itemView: View) : ItemViewHolder<JMTalkMessage>(itemView) {

        val context: Context = itemView.context
        val rankIndexTV: TextView = itemView.findViewById(R.id.rankIndexTV)
        val avatarIV: ImageView = itemView.findViewById(R.id.avatarIV)
        val ownerAvatarIV: ImageView = itemView.findViewById(R.id.ownerAvatarIV)
        val roomNameTV: TextView = itemView.findViewById(R.id.roomNameTV)
        val charmDiffTV: TextView = itemView.findViewById(R.id.charmDiffTV)

    }


    companion object {
        val ITEM_ID: Int = R.layout.item_room_hour_ranking_no1
    }
}
