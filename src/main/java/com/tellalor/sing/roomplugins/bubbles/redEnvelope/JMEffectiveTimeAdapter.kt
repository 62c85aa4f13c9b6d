/*
 * Lists integer effective-time options as tappable rows and remembers which one the user picked.
 * Binding marks the row at mSelectPosition as selected. A click moves that index, redraws the rows
 * and reports the position to the item click listener, while selectEffectiveTime reads the chosen
 * value back.
 */
package com.tellalor.sing.roomplugins.bubbles.redEnvelope

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import com.tellalor.sing.app.widgets.adapter.JMBaseRecyclerAdapter
import com.dravivo.common.R

class JMEffectiveTimeAdapter(context: Context) : JMBaseRecyclerAdapter<Int, JMEffectiveTimeAdapter.ViewHolder>(context) {


    /**
     * Index into mDataList of the chosen row; it starts at 0, so the first option is preselected.
     */
    private var mSelectPosition = 0

    /**
     * Returns the value at the selected index, or -1 when the list is empty; with data [1, 3, 7]
     * and the second row tapped it yields 3.
     */
    val selectEffectiveTime: Int get() {
        if (mDataList.size > 0) {
            return getItem(mSelectPosition) as Int
        }
        return -1
    }


    override fun customViewHolder(group: ViewGroup?, i: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(group?.context).inflate(R.layout.bubble_item_effective_time, group, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, i: Int) {
        holder.mTimeTv.text  = holder.itemView.context.getString(R.string.bubble_effective_time,mDataList[i])
        holder.mTimeTv.isSelected = i == mSelectPosition
        holder.itemView.setOnClickListener {view ->
            val position = holder.adapterPosition
            if (position == RecyclerView.NO_POSITION) return@setOnClickListener
            mSelectPosition = position
            // A full refresh lets the previously selected row lose its selected state as well as
            // the new one gain it.
            notifyDataSetChanged()
            // The selected position is passed as both of the first two arguments.
            mItemClickListener?.onItemClick(mSelectPosition,mSelectPosition,view)
        }
    }


    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        @BindView(R.id.bubble_item_time_tv)
        lateinit var mTimeTv: TextView




        init {
            ButterKnife.bind(this, itemView)
        }
    }

}
