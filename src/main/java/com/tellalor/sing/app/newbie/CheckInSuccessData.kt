/*
 * Holds one check-in result: the reward task, the streak length and the jump route.
 */
package com.tellalor.sing.app.newbie

data class CheckInSuccessData(
    var task: CheckInTask? = null,
    var finishDays: Int = 0,//已连续签到天数
    var jump: String = ""
)
