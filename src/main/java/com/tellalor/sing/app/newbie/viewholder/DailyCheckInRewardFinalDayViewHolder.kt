/*
 * Binds the final-day cell of the daily check-in reward list. It reuses the parent binder's
 * ViewHolder and creation code but supplies its own layout through getLayoutResId. Binding follows
 * the parent: task status picks the check icon, background and text colors, rewardType picks the
 * count text, and the reward icon is resized and loaded. Here the icon stays 44dp for every reward
 * type, and the binder accepts items with itemType 1, while the parent accepts 0.
 */
package com.tellalor.sing.app.newbie.viewholder

import android.view.View
import app.display2.DensityUtil
import app.init.AppEnv
import com.dalsarel.image.glide.GlideLoader
import com.tellalor.sing.app.newbie.DailyCheckInData
import com.tellalor.sing.service.app.JMPathData
import com.dravivo.common.R

class DailyCheckInRewardFinalDayViewHolder : DailyCheckInRewardViewHolder() {
    companion object {
        const val TAG = "NewbieDailyCheckInRewardFinalDayViewHolder"
        val LAYOUT_RES_ID = R.layout.item_newbie_daily_checkin_rewards_list_final_day
    }

    override fun getLayoutResId(): Int = LAYOUT_RES_ID

    override fun onBindViewHolder(
        holder: ViewHolder,
        data: DailyCheckInData,
        position: Int
    ) {
        // Starts from the normal background; only the done and today branches replace it.
        var dayStatusBgId = R.drawable.shape_checkin_reward_item_bg_normal
        // A null task leaves every view in the cell unchanged.
        data.task?.let {
            // Status 1 is checked first, so a completed task uses done styling even if it is
            // today's task.
            if (it.status == 1) {
                holder.checkInStateIconIV.visibility = View.VISIBLE
                dayStatusBgId = R.drawable.shape_checkin_reward_item_bg_done
                holder.labelDayTV.setTextColor(AppEnv.getColor(R.color.c_c8c9cd))
                holder.rewardCountTV.setTextColor(AppEnv.getColor(R.color.c_ff9100))
            } else if(it.isTodayTask){
                holder.checkInStateIconIV.visibility = View.INVISIBLE
                dayStatusBgId = R.drawable.shape_checkin_reward_item_bg_in_progress
                holder.labelDayTV.setTextColor(AppEnv.getColor(R.color.white))
                holder.rewardCountTV.setTextColor(AppEnv.getColor(R.color.white))
            }else {
                holder.checkInStateIconIV.visibility = View.INVISIBLE
                holder.labelDayTV.setTextColor(AppEnv.getColor(R.color.c_c8c9cd))
                holder.rewardCountTV.setTextColor(AppEnv.getColor(R.color.c_ff9100))
            }

            // Never reassigned below, so all reward types get a 44dp icon.
            var size = DensityUtil.dpToPx(44f)
            // Any rewardType other than 1 to 4 sets no text, so the view keeps whatever it already
            // shows.
            when (it.rewardType) {
                1, 2 -> {
                    holder.rewardCountTV.text = "x" + it.rewardCount
                }
                3 -> {
                    holder.rewardCountTV.text = AppEnv.getString(R.string.Permanent)
                }
                4 -> {
                    // A count of 3 uses ValidDays with "3"; a count of 1 or less uses ValidDay.
                    holder.rewardCountTV.text =
                        if (it.rewardCount > 1) AppEnv.getFormattedString(R.string.ValidDays, it.rewardCount.toString()) else AppEnv.getFormattedString(R.string.ValidDay, it.rewardCount.toString())

                }
            }

            holder.labelDayTV.text = AppEnv.getFormattedString(R.string.CheckinDays, it.dayNum.toString())
            holder.itemContainer.setBackgroundResource(dayStatusBgId)

            // The resize is posted to the view's queue, so it runs after this bind returns.
            holder.rewardIconIV.post {
                val layoutParam = holder.rewardIconIV.layoutParams
                layoutParam.width = size
                layoutParam.height = size
                holder.rewardIconIV.layoutParams = layoutParam
            }

            GlideLoader.loadImage(
                holder.rewardIconIV,
                JMPathData.getOssCdnResourceUrl(it.rewardIcon)
            )
        }
    }

    override fun dataCouldBind(anyData: Any): Boolean {
        // Any item that is not DailyCheckInData makes this cast throw ClassCastException.
        return ((anyData as DailyCheckInData).itemType == 1)
    }

}
