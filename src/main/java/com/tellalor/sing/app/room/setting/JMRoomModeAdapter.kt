/*
 * Binds room pattern beans to the JMRoomPatternView in each item layout, setting name and
 * description, checked state, a readable validity term and a CDN icon with a placeholder. The
 * companion formats a term given in seconds by picking the largest unit it reaches, from forever
 * down to minutes. Days and hours round up only when the remainder holds a whole smaller unit,
 * while minutes round up on any leftover second.
 */
package com.tellalor.sing.app.room.setting

import app.init.AppEnv
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalsarel.image.glide.GlideLoader
import com.tellalor.sing.app.room.data.beans.JXRoomPatternBean
import com.tellalor.sing.service.app.JMPathData
import com.dravivo.common.R

class JMRoomModeAdapter(layoutId: Int): BaseQuickAdapter<JXRoomPatternBean, BaseViewHolder>(layoutId) {

    companion object {
        const val TAG = "MyPrivilegeDialog"
        const val ONE_MINUTE_IN_SECONDS = 60
        const val ONE_HOUR_IN_SECONDS = 3600
        const val ONE_DAY_IN_SECONDS = 86400
        /**
         * 315,360,000 seconds, which still fits in an Int.
         */
        const val TEN_YEARS_IN_SECONDS = 86400 * 365 * 10

        //计算有效期的时间并且根据不同的单位显示
        @JvmStatic
        fun getTermOfValidityStr(term_of_validity: Long): String {
            if (term_of_validity >= TEN_YEARS_IN_SECONDS) {
                return AppEnv.getString(R.string.UserPrivilege_Forever)
            }
            if (term_of_validity >= ONE_DAY_IN_SECONDS) {
                var value: Long = term_of_validity / ONE_DAY_IN_SECONDS
                // Example: 90,000 s is one day with a remainder of 3,600 s, so it becomes 2 days.
                // 89,999 s has a remainder under an hour and stays at 1 day.
                if ((term_of_validity - value * ONE_DAY_IN_SECONDS) / ONE_HOUR_IN_SECONDS > 0) {
                    value += 1
                }
                return AppEnv.getFormattedString(R.string.UserPrivilege_DayTime, value.toString())
            }
            if (term_of_validity >= ONE_HOUR_IN_SECONDS) {
                var value: Long = term_of_validity / ONE_HOUR_IN_SECONDS
                if ((term_of_validity - value * ONE_HOUR_IN_SECONDS) / ONE_MINUTE_IN_SECONDS > 0) {
                    value += 1
                }
                return AppEnv.getFormattedString(R.string.UserPrivilege_TimeHour, value.toString())
            }
            if (term_of_validity >= ONE_MINUTE_IN_SECONDS) {
                var value: Long = term_of_validity / ONE_MINUTE_IN_SECONDS
                // Example: 61 s gives 1 minute plus one leftover second, so it shows 2 minutes.
                if (term_of_validity % ONE_MINUTE_IN_SECONDS > 0) {
                    value += 1
                }
                return AppEnv.getFormattedString(
                    R.string.UserPrivilege_TimeMin,
                    value.toString()
                )
            }
            // A term from 1 to 59 s shows as 1 minute. Zero or a negative term gives an empty
            // string.
            return if (term_of_validity > 0) {
                AppEnv.getFormattedString(R.string.UserPrivilege_TimeMin, "1")
            } else ""
        }
    }

    override fun convert(holder: BaseViewHolder, item: JXRoomPatternBean) {
        // Any layoutId passed to this adapter must contain a JMRoomPatternView with the id
        // room_pattern_view.
        val view = holder.getView<JMRoomPatternView>(R.id.room_pattern_view)
        view.setNameAndDesc(item.title,item.description)
        view.setChecked(item.isSelected)
        // validTime is widened to Long and read as seconds.
        view.setValidityTime(getTermOfValidityStr(item.validTime.toLong()))

        // The icon path is resolved to a CDN URL, and the mipmap background is shown as the
        // placeholder.
        GlideLoader.loadImage(view.iconImageView,
            JMPathData.getOssCdnUrl(item.icon),R.mipmap.img_room_pattern_normal_bg)
    }
}
