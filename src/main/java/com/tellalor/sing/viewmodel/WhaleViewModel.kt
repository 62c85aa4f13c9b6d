/*
 * Keeps per-user records for a task reward dialog and forwards login and dialog requests to user
 * services. The show time and show count are stored in SharedData under keys ending in the current
 * user id. needShowTaskRewardDialog reads both values, and saveTaskRewardDialogShowTime updates
 * them, so the caller must save after showing for the daily and count limits to apply. The login
 * check goes to the user service's login manager, and the country and sex dialogs go to
 * JMProviderManager.user(); each does nothing when its service is missing.
 */
package com.tellalor.sing.viewmodel

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel

import app.account2.LoginResponse
import app.log.Logger
import app.service.ServiceLocator

import com.dalsarel.data.SharedData
import com.renvovia.basic.Ret
import com.tellalor.sing.provider.JMProviderManager
import com.tellalor.sing.service.user.IJMUserService

import java.util.Calendar
import java.util.Date

class WhaleViewModel : ViewModel() {

    private val tag = "WhaleViewModel"

    /**
     * Returns the year-and-day-of-year (year * 1000 + day of year) of the last recorded show, or -1 if none was stored. Because of -1,
     * any current day counts as later. A null user id makes the key end in "null".
     */
    private fun getTaskRewardDialogShowDay(): Int {
        val userService = ServiceLocator.getService(IJMUserService::class.java)
        val userSession = userService.getUserSession()
        val userId = userSession?.getMasterProfile()?.getId()
        // The stored value is epoch milliseconds written by saveTaskRewardDialogShowTime; a value
        // of zero or less is treated as never shown.
        val showDay = SharedData.getInstance().getLong("TASK_REWARD_DIALOG_SHOW_TIME_" + userId, -1)
        return if (showDay > 0) {
            val calendar = Calendar.getInstance()
            calendar.time = Date(showDay)
            // Weighting the year by 1000 keeps the comparison right across a year boundary, since
            // a day of year is at most 366. Year Y, day 365 gives Y*1000+365, which is less than
            // (Y+1)*1000+1.
            calendar.get(Calendar.YEAR) * 1000 + calendar.get(Calendar.DAY_OF_YEAR)
        } else {

            -1
        }
    }

    /**
     * True only for one-to-one anchors shown fewer than 3 times, when today is a later calendar
     * day than the last show's. Example: last shown on day 5 with count 1. Day 5 gives false
     * and day 6 gives true.
     */
    fun needShowTaskRewardDialog(): Boolean {
        val userService = ServiceLocator.getService(IJMUserService::class.java)
        val userId = userService.getUserSession()?.getMasterProfile()?.getId()
        // The count is never reset, so each user-id key allows at most 3 shows in total, at most
        // one per calendar day.
        val showedCount = SharedData.getInstance().getInt("TASK_REWARD_DIALOG_SHOW_COUNT_" + userId, 0)
        val now = Calendar.getInstance()
        val nowDay = now.get(Calendar.YEAR) * 1000 + now.get(Calendar.DAY_OF_YEAR)
        val lastShowDay = getTaskRewardDialogShowDay()
        val userService2 = ServiceLocator.getService(IJMUserService::class.java)
        // A missing session or profile counts as not an anchor, so the result is false.
        val isOne2OneAnchor = userService2.getUserSession()?.getMasterProfile()?.isOne2OneAnchor() ?: false
        Logger.infoMessage("WOOHOO_TaskReward---currUserId=$userId,lastShowDay=$lastShowDay, (nowDay > lastShowDay)=${nowDay > lastShowDay}, showedCount=${showedCount}, isOne2OneAnchor = $isOne2OneAnchor")
        return (nowDay > lastShowDay && showedCount < 3) && isOne2OneAnchor
    }

    fun saveTaskRewardDialogShowTime() {
        val userService = ServiceLocator.getService(IJMUserService::class.java)
        val userId = userService.getUserSession()?.getMasterProfile()?.getId()
        // Stores the current time in milliseconds, which getTaskRewardDialogShowDay turns back
        // into a year-and-day value.
        SharedData.getInstance().putLong("TASK_REWARD_DIALOG_SHOW_TIME_" + userId, Calendar.getInstance().timeInMillis)
        val showedCount = SharedData.getInstance().getInt("TASK_REWARD_DIALOG_SHOW_COUNT_" + userId, 0)
        SharedData.getInstance().putInt("TASK_REWARD_DIALOG_SHOW_COUNT_" + userId, showedCount + 1)
    }

    private fun getCurrentDay(): Int {
        // Returns the day of month (1 to 31), not the year*1000+day-of-year form used for the
        // dialog.
        return Calendar.getInstance().get(Calendar.DAY_OF_MONTH)
    }

    suspend fun checkLogin(loginType: Int, account: String, password: String, isHaveCode: Boolean): Ret<LoginResponse>? {
        // Returns null when the user service has no login manager; otherwise it suspends on that
        // manager's checkLogin and returns its result.
        val loginManager = ServiceLocator.getService(IJMUserService::class.java).getLoginManager() ?: return null
        return loginManager.checkLogin(loginType, account, password, isHaveCode)
    }

    fun showSelectCountryDialog(activity: FragmentActivity) {
        val cacheUserService = JMProviderManager.user()
        // Shows nothing when the user provider is null.
        cacheUserService?.showSelectCountryDialog(activity)
    }

    fun showSexChoiceDialog(activity: FragmentActivity) {
        val cacheUserService = JMProviderManager.user()
        // Shows nothing when the user provider is null.
        cacheUserService?.showSexChoiceDialog(activity)
    }

    fun updateGender(v: Int) {
    }


}
