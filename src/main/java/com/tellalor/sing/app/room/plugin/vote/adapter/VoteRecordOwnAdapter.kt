/*
 * Binds VoteRecordOwnItemBean rows into the vote_record_own_item layout through the JMBaseAdapter
 * base class. Its three list methods let a caller replace the rows, add more rows after the
 * existing ones, or empty the list.
 */
package com.tellalor.sing.app.room.plugin.vote.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import app.util.DateUtils
import com.dravivo.common.R
import com.tellalor.sing.app.widgets.recyclerview.base.JMBaseAdapter
import com.tellalor.sing.app.widgets.recyclerview.base.JMBaseViewHolder
import com.tellalor.sing.app.room.plugin.vote.VoteRecordOwnItemBean

/**
 * The user's own vote records, one row each: date, clock time, vote name, player name and id.
 */
class VoteRecordOwnAdapter(private val context: Context) : JMBaseAdapter<VoteRecordOwnItemBean>() {

    fun clearItems() {
        clear()
    }

    fun setItems(list: List<VoteRecordOwnItemBean>) {
        setDatas(list)
    }

    fun appendItems(list: List<VoteRecordOwnItemBean>) {
        addAll(list)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): JMBaseViewHolder {
        // The row is inflated with the parent for its layout params but is not attached, because
        // the list attaches it when the holder is used.
        val view = LayoutInflater.from(context).inflate(R.layout.vote_record_own_item, parent, false)
        return JMBaseViewHolder(context, view)
    }

    override fun bindViewHolder(holder: JMBaseViewHolder, item: VoteRecordOwnItemBean, position: Int) {
        // The single time value fills two columns. The first shows the date with the year first,
        // and the next line shows the 24-hour clock time.
        holder.findViewById<TextView>(R.id.tv_date).text = DateUtils.formatMillis("yyyy.MM.dd", item.time)
        holder.findViewById<TextView>(R.id.tv_time).text = DateUtils.formatMillis("HH:mm", item.time)
        holder.findViewById<TextView>(R.id.tv_vote_name).text = item.voteName
        holder.findViewById<TextView>(R.id.tv_player_name).text = item.nickName
        // The id gets a prefix, so player id 123 reads "ID 123".
        holder.findViewById<TextView>(R.id.tv_player_id).text = "ID " + item.playerId
    }
}
