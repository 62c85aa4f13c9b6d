/*
 * Shows one rule text per row. It takes the list of strings that RoomHourRankRulesDialog submits
 * and writes each string straight into the row's text view.
 */
package com.tellalor.sing.app.room.rank.viewholder

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.dravivo.common.R
import com.dravivo.multiadapter.ItemViewBinder
import com.dravivo.multiadapter.ItemViewHolder

class RoomHourRankingRulesHolder : ItemViewBinder<String, RoomHourRankingRulesHolder.ViewHolder>() {


    /**
     * The string is shown as-is. Any "%s" substitution has already been done by the dialog.
     */
    override fun onBindViewHolder(holder: ViewHolder, data: String, i: Int) {
        holder.ruleContentTV.text = data
    }

    /**
     * Accepts any item, so nothing here checks that the data is really a String.
     */
    override fun dataCouldBind(anyData: Any): Boolean {
        return true
    }

    override fun onCreateViewHolder(parent: ViewGroup): ItemViewHolder<out String> {
        return ViewHolder(inflate(parent, ITEM_ID))
    }


    class ViewHolder(itemView: View) : ItemViewHolder<String>(itemView) {

        val ruleContentTV: TextView = itemView.findViewById(R.id.ruleContentTV)
    }


    companion object {
        val ITEM_ID: Int = R.layout.item_room_hour_ranking_rules
    }
}
