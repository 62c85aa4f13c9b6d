/*
 * Binds one JmActGift to a reward row: the icon is loaded from a CDN URL built by JMPathData, nick
 * is shown as the name, and a validity label is set. getTermOfValidityStr turns a duration in
 * seconds into a forever, day, hour or minute string, usually rounding up when a remainder is
 * left. dataCouldBind routes only JmActGift items to this binder.
 */
package com.tellalor.sing.app.activitys

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.init.AppEnv
import com.dalsarel.image.glide.GlideLoader
import com.renvovia.base.BaseDialogFragment
import com.tellalor.sing.service.app.JMPathData
import com.dravivo.common.R
import com.dravivo.multiadapter.ItemViewBinder
import com.dravivo.multiadapter.ItemViewHolder
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import pb.nano.JmActivityExt

class RechargeRewardItemView(private val dialogFragment: BaseDialogFragment) : ItemViewBinder<JmActivityExt.JmActGift, RechargeRewardItemView.ViewHolder>() {

    companion object {
        var PRIVILEGEDLG_PAG = 0

        const val TAG: String = "RechargeRewardItemView"

        /**
         * Durations are in seconds. TEN_YEARS_IN_SECONDS equals 3650 days, the point from which a
         * term is labelled forever.
         */
        const val ONE_DAY_IN_SECONDS = 86400
        const val ONE_HOUR_IN_SECONDS = 3600
        const val ONE_MINUTE_IN_SECONDS = 60
        const val TEN_YEARS_IN_SECONDS = 315360000

        @JvmStatic
        fun getTermOfValidityStr(termOfValidity: Long): String {
            // Checks run from the longest unit to the shortest, so each branch only sees values
            // below the previous threshold.
            if (termOfValidity >= TEN_YEARS_IN_SECONDS) {
                return AppEnv.getString(R.string.UserPrivilege_Forever)
            } else if (termOfValidity >= ONE_DAY_IN_SECONDS) {
                val day = termOfValidity / ONE_DAY_IN_SECONDS
                // Only whole leftover hours round up. 90000 s gives day 1 and hour 1, so it shows
                // 2 days, while 88200 s gives hour 0 and shows 1 day.
                val hour = (termOfValidity - day * ONE_DAY_IN_SECONDS) / ONE_HOUR_IN_SECONDS

                if (hour > 0) {
                    return AppEnv.getFormattedString(R.string.UserPrivilege_DayTime, (day + 1).toString())
                } else {
                    return AppEnv.getFormattedString(R.string.UserPrivilege_DayTime, day.toString())
                }
            } else if (termOfValidity >= ONE_HOUR_IN_SECONDS) {
                val hour = termOfValidity / ONE_HOUR_IN_SECONDS
                // The same rule applies one unit down: 3660 s gives minute 1 and shows 2 hours,
                // while 3630 s gives minute 0 and shows 1 hour.
                val minute = (termOfValidity - hour * ONE_HOUR_IN_SECONDS) / ONE_MINUTE_IN_SECONDS

                if (minute > 0) {
                    return AppEnv.getFormattedString(R.string.UserPrivilege_TimeHour, (hour + 1).toString())
                } else {
                    return AppEnv.getFormattedString(R.string.UserPrivilege_TimeHour, hour.toString())
                }
            } else if (termOfValidity >= ONE_MINUTE_IN_SECONDS) {
                val minute = termOfValidity / ONE_MINUTE_IN_SECONDS

                // Here any leftover second rounds up: 61 s shows 2 minutes, and 120 s also shows
                // 2.
                if (termOfValidity % ONE_MINUTE_IN_SECONDS > 0) {
                    return AppEnv.getFormattedString(R.string.UserPrivilege_TimeMin, (minute + 1).toString())
                } else {
                    return AppEnv.getFormattedString(R.string.UserPrivilege_TimeMin, minute.toString())
                }
            }

            // Anything under a minute, including zero and negative values, falls through to the
            // day string with "0".
            return AppEnv.getFormattedString(R.string.UserPrivilege_DayTime, "0")
        }
    }

    val df = DecimalFormat("#.0", DecimalFormatSymbols(Locale.ENGLISH))

    override fun onBindViewHolder(holder: ViewHolder, data: JmActivityExt.JmActGift, position: Int) {
        holder.giftIcon.let {
            GlideLoader.loadV3(it, JMPathData.getOssCdnResourceUrl(data.icon), radius = 10, fragment = dialogFragment)
        }
        holder.giftName.text = data.nick
        // A giftNum of 2 forces the forever label without reading overdueTime. Any other value
        // goes through the duration rules.
        if (data.giftNum == 2) {
            holder.leftTime.text = AppEnv.getString(R.string.UserPrivilege_Forever)
        } else {
            holder.leftTime.text = getTermOfValidityStr(data.overdueTime)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        return ViewHolder(inflate(parent, R.layout.recharge_reward_list_item_layout))
    }

    override fun dataCouldBind(anyData: Any): Boolean {
        return anyData is JmActivityExt.JmActGift
    }

    class ViewHolder(itemView: View) : ItemViewHolder<JmActivityExt.JmActGift>(itemView) {
        val giftIcon: ImageView = itemView.findViewById(R.id.reward_icon)
        val leftTime: TextView = itemView.findViewById(R.id.left_time)
        val giftName: TextView = itemView.findViewById(R.id.reward_name)
    }

}
