/*
 * Binds one day of the daily check-in reward list for the multi-type adapter. dataCouldBind
 * accepts items with itemType 0, onCreateViewHolder inflates the layout from getLayoutResId, and
 * onBindViewHolder styles the cell from the item's task. ViewHolder looks up its child views once
 * when it is created, so binding only sets their state. getLayoutResId and onBindViewHolder are
 * open so the final-day subclass can swap its layout and binding while sharing ViewHolder. Both
 * layouts must therefore contain every ID that ViewHolder looks up.
 */
package com.tellalor.sing.app.newbie.viewholder

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.display2.DensityUtil
import app.init.AppEnv
import com.dalsarel.image.glide.GlideLoader
import com.tellalor.sing.app.newbie.DailyCheckInData
import com.tellalor.sing.service.app.JMPathData
import com.dravivo.common.R
import com.dravivo.multiadapter.ItemViewBinder
import com.dravivo.multiadapter.ItemViewHolder

open class DailyCheckInRewardViewHolder :
    ItemViewBinder<DailyCheckInData, DailyCheckInRewardViewHolder.ViewHolder>() {

    companion object {
        const val TAG = "NewbieDailyCheckInRewardViewHolder"
        val LAYOUT_RES_ID = R.layout.item_newbie_daily_checkin_rewards_list
    }

    /**
     * Each lookup is assigned to a non-null type, so a layout that lacks one of these IDs fails
     * when the holder is created.
     */
    class ViewHolder(itemView: View) : ItemViewHolder<DailyCheckInData>(itemView) {
        val context = itemView.context
        val itemContainer: View = itemView.findViewById(R.id.itemContainer)
        val checkInStateIconIV: ImageView = itemView.findViewById(R.id.checkInStateIconIV)
        val rewardIconIV: ImageView = itemView.findViewById(R.id.rewardIconIV)
        val labelDayTV: TextView = itemView.findViewById(R.id.labelDayTV)
        val rewardCountTV: TextView = itemView.findViewById(R.id.rewardCountTV)
    }

    override fun onBindViewHolder(
        holder: ViewHolder,
        data: DailyCheckInData,
        position: Int
    ) {
        // Stays normal unless the task is done or is today's task.
        var dayStatusBgId = R.drawable.shape_checkin_reward_item_bg_normal
        // With a null task, nothing is rebound, so a recycled cell keeps the previous item's
        // state.
        data.task?.let {
            // Done is checked before today, so status 1 wins when both hold.
            if (it.status == 1) {
                holder.checkInStateIconIV.visibility = View.VISIBLE
                dayStatusBgId = R.drawable.shape_checkin_reward_item_bg_done
                holder.labelDayTV.setTextColor(AppEnv.getColor(R.color.c_c8c9cd))
                holder.rewardCountTV.setTextColor(AppEnv.getColor(R.color.c_ff9100))
            } else if(it.isTodayTask) {
                holder.checkInStateIconIV.visibility = View.INVISIBLE
                dayStatusBgId = R.drawable.shape_checkin_reward_item_bg_in_progress
                holder.labelDayTV.setTextColor(AppEnv.getColor(R.color.white))
                holder.rewardCountTV.setTextColor(AppEnv.getColor(R.color.white))
            }else {
                holder.checkInStateIconIV.visibility = View.INVISIBLE
                holder.labelDayTV.setTextColor(AppEnv.getColor(R.color.c_c8c9cd))
                holder.rewardCountTV.setTextColor(AppEnv.getColor(R.color.c_ff9100))
            }

            // Default icon size: types 1 and 2 keep 20dp, types 3 and 4 switch to 30dp, and any
            // other type keeps 20dp.
            var size = DensityUtil.dpToPx(20f)
            when (it.rewardType) {
                1, 2 -> {
                    holder.rewardCountTV.text = "x" + it.rewardCount
                    size = DensityUtil.dpToPx(20f)
                }
                3 -> {
                    holder.rewardCountTV.text = AppEnv.getString(R.string.Permanent)
                    size = DensityUtil.dpToPx(30f)
                }
                4 -> {
                    // For example, rewardCount 7 gives ValidDays with "7", and 1 gives ValidDay
                    // with "1".
                    holder.rewardCountTV.text = 
                        if (it.rewardCount > 1) AppEnv.getFormattedString(R.string.ValidDays, it.rewardCount.toString()) else AppEnv.getFormattedString(R.string.ValidDay, it.rewardCount.toString())

                    size = DensityUtil.dpToPx(30f)
                }
            }

            // Puts the task's dayNum into the CheckinDays format, for example dayNum 3 becomes
            // "3".
            holder.labelDayTV.text = AppEnv.getFormattedString(R.string.CheckinDays, it.dayNum.toString())
            holder.itemContainer.setBackgroundResource(dayStatusBgId)

            // The size is applied in a posted runnable, after this bind returns, and sets width
            // and height to the same value so the icon stays square.
            holder.rewardIconIV.post {
                val layoutParam = holder.rewardIconIV.layoutParams
                layoutParam.width = size
                layoutParam.height = size
                holder.rewardIconIV.layoutParams = layoutParam
            }

            // Uses getOssCdnResourceUrl for the icon, not getOssCdnUrl, which the completion
            // dialog uses.
            GlideLoader.loadImage(
                holder.rewardIconIV,
                JMPathData.getOssCdnResourceUrl(it.rewardIcon)
            )
        }

    }

    override fun dataCouldBind(anyData: Any): Boolean {
        // The cast throws for any item that is not DailyCheckInData; the subclass overrides this
        // check to accept itemType 1.
        return ((anyData as DailyCheckInData).itemType == 0)
    }

    open fun getLayoutResId(): Int = LAYOUT_RES_ID

    override fun onCreateViewHolder(parent: ViewGroup): ItemViewHolder<out DailyCheckInData> {
        // Calling getLayoutResId here, not LAYOUT_RES_ID, lets a subclass inflate its own layout
        // into the shared ViewHolder.
        return ViewHolder(inflate(parent, getLayoutResId()))
    }
}
