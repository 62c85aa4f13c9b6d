/*
 * Holds one check-in day's reward details and status, defaulting to empty strings, zero and false.
 */
package com.tellalor.sing.app.newbie

data class CheckInTask(
    var dayNum: String = "",
    var rewardType: Int = 0,
    var rewardIcon: String = "",
    var rewardCount: Int = 0,
    var rewardDesc: String = "",
    var status: Int = 0,
    var isTodayTask: Boolean = false
)
