/*
 * Binds SelectTimeItem entries of type 1 as rows of a kick-out time list. Row 0 is drawn as a
 * grey, normal-weight prompt, whatever its data holds. Every other row shows its duration in bold
 * dark text, as whole hours or minutes. Clicking any row except row 0 posts a KickOutTimeEvent
 * with that item's seconds and user id on the EventBus. Dividers are shown under every row except
 * the last.
 */
package com.tellalor.sing.app.room.main.operation.viewholder

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import app.init.AppEnv

import com.tellalor.sing.app.room.main.operation.SelectTimeItem
import com.tellalor.sing.service.room.basicmgr.KickOutTimeEvent
import com.dravivo.common.R
import com.dravivo.multiadapter.ItemViewBinder
import com.dravivo.multiadapter.ItemViewHolder

import event.EventBus

class TimeViewHolder :
    ItemViewBinder<SelectTimeItem, TimeViewHolder.ViewHolder>() {

    companion object {
        val ITEM_ID = R.layout.item_select_kick_out_time
        /**
         * Durations in SelectTimeItem.seconds are compared against these second counts.
         */
        const val ONE_HOUR_IN_SECONDS = 60 * 60L
        const val ONE_MINUTE_IN_SECONDS = 60L
    }

    class ViewHolder(itemView: View) : ItemViewHolder<SelectTimeItem>(itemView) {
        val context = itemView.context
        val itemContainer: View = itemView.findViewById(R.id.itemContainer)
        val textView: TextView = itemView.findViewById(R.id.textTV)
        val viewDivider: View = itemView.findViewById(R.id.viewDivider)
    }

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder =
        ViewHolder(inflate(parent, ITEM_ID))

    /**
     * Only items of type 1 match; other types and non-SelectTimeItem data are left to other
     * binders.
     */
    override fun dataCouldBind(anyData: Any): Boolean {
        val SelectTimeItem = anyData as? SelectTimeItem
        return SelectTimeItem != null && SelectTimeItem.type == 1
    }

    override fun onBindViewHolder(holder: ViewHolder, data: SelectTimeItem, position: Int) {
        // The choice is made by adapter position, so whichever item sits first becomes the prompt
        // row and its seconds are ignored.
        if (position == 0) {
            holder.textView.setTextColor(Color.parseColor("#949494"))
            holder.textView.setTypeface(null, Typeface.NORMAL)
            holder.textView.text = AppEnv.getString(R.string.ChooseKickOutTime)

        }else{
            holder.textView.setTextColor(Color.parseColor("#ff1b1c33"))
            holder.textView.setTypeface(null, Typeface.BOLD)
            holder.textView.text = getTimeText(data.seconds)
        }

        // The last item has no divider below it
        if (position == adapter.itemCount - 1) {
            holder.viewDivider.setVisibility(View.GONE)
        } else {
            // Both branches set the divider because a recycled holder may still carry GONE from an
            // earlier last-row bind.
            holder.viewDivider.setVisibility(View.VISIBLE)
        }

        // The listener captures the position from this bind, so the row-0 check uses that value.
        holder.itemContainer.setOnClickListener {
            // The first row is only a hint and has no time to pick
            if (position != 0) {
                EventBus.post(KickOutTimeEvent(data.seconds, data.userId))
            }
        }
    }

    /**
     * Durations of one hour or more use hour strings, and shorter ones use minute strings;
     * division truncates. For example, 3600 gives Time_Hour with "1", 7200 gives Time_Hours with
     * "2", and 5400 also gives Time_Hours with "1". 60 gives Time_Minute with "1", 1800 gives
     * Time_Minutes with "30", and 30 gives Time_Minutes with "0".
     */
    private fun getTimeText(time: Long): CharSequence =
        if (time >= ONE_HOUR_IN_SECONDS) {
            if (time == ONE_HOUR_IN_SECONDS) {
                AppEnv.getFormattedString(R.string.Time_Hour, (time / ONE_HOUR_IN_SECONDS).toString())
            } else {
                AppEnv.getFormattedString(
                    R.string.Time_Hours,
                    (time / ONE_HOUR_IN_SECONDS).toString()
                )
            }
        } else {
            if (time == ONE_MINUTE_IN_SECONDS) {
                AppEnv.getFormattedString(
                    R.string.Time_Minute,
                    (time / ONE_MINUTE_IN_SECONDS).toString()
                )
            } else {
                AppEnv.getFormattedString(
                    R.string.Time_Minutes,
                    (time / ONE_MINUTE_IN_SECONDS).toString()
                )
            }
        }

}
