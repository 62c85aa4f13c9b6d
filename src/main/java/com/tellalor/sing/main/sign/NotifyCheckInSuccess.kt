package com.tellalor.sing.main.sign

import app.checkin.CheckinStatus

/**
 * 签到
 */
data class NotifyCheckInSuccess(val response: CheckinStatus?)
