/*
 * Holds one daily check-in entry: a reward task, today's day number, days finished and today's
 * status, each -1 until set, plus an item type matching the constants below.
 */
package com.tellalor.sing.app.newbie

import app.checkin.DailyTaskReward

class DailyCheckInData(
    var task: DailyTaskReward? = null,
    // 今天是第几天
    var todayNum: Int = -1,
    // 已完成的天数
    var finishDays: Int = -1,
    // 今天的签到状态，0 未签到，1 已签到
    var todayStatus: Int = -1,
    var itemType: Int = 0
) {
    companion object {
        const val STATE_NOT_CHECK_IN_DONE = 0
        const val STATE_CHECK_IN_DONE = 1

        const val ITEM_TYPE_NORMAL = 0
        const val ITEM_TYPE_FINAL_DAY = 1
    }
}
