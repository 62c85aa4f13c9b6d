/*
 * Shows a list of integers, one per row, in a RecyclerView by extending JMBaseRecyclerAdapter.
 * customViewHolder inflates each row from gift_num_list_item. onBindViewHolder fetches the item
 * for the position and shows it in the holder's number TextView.
 */
package com.tellalor.sing.app.gift.view.popupwindow

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.tellalor.sing.app.widgets.adapter.JMBaseRecyclerAdapter
import com.dravivo.common.R

class JMGiftNumRecyclerAdapter(context: Context) :
    JMBaseRecyclerAdapter<Int, JMGiftNumRecyclerAdapter.GiftNumHolderView>(context) {
    override fun customViewHolder(parent: ViewGroup, viewType: Int): GiftNumHolderView {
        return GiftNumHolderView(
            LayoutInflater.from(parent.context).inflate(R.layout.gift_num_list_item, parent, false)
        )
    }

    override fun onBindViewHolder(holder: GiftNumHolderView, position: Int) {
        val item = getItem(position)
        if (item != null) {
            // The Int is shown as its plain decimal string, for example 99 becomes "99". A null
            // item leaves the row unchanged.
            holder.mGiftNumTv.text = item.toString()
        }
    }

    inner class GiftNumHolderView(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var mGiftNumTv: TextView
        var mGiftNumDes: TextView

        init {
            mGiftNumTv = this.itemView.findViewById(R.id.gift_num_tv)
            mGiftNumDes = this.itemView.findViewById(R.id.gift_num_des)
        }
    }
}
