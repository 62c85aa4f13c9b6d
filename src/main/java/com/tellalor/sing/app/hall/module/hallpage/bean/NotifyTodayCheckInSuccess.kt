/*
 * Event payload carrying a possibly null check-in status.
 */
package com.tellalor.sing.app.hall.module.hallpage.bean

import app.checkin.CheckinStatus

data class NotifyTodayCheckInSuccess(val response: CheckinStatus?)
