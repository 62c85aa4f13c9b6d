/*
 * Limits login attempts per key by storing recent failure times in the default ConfigStore as one
 * dash-joined string. recordCheckError adds the current time, recordCheckSuccess clears the list,
 * and checkCanLogin counts the failures from the last hour. Every read goes through
 * clipErrorTimeStamp, so entries older than CHECK_CD are never counted.
 */
package com.tellalor.sing.app.user.login.id

import time.TimeUtil
import com.dalvenix.core.CoreValue
import com.tellalor.sing.util.ConfigStore
import com.tellalor.sing.util.EmptyUtils
import com.tellalor.sing.util.StringUtils

fun recordCheckSuccess(key: String?) {
    // An empty string means no history, because clipErrorTimeStamp returns null for it.
    ConfigStore.getDefault(CoreValue.application).putString(getKey(key), "")
}

fun recordCheckError(key: String?) {
    val defaultSharedPref = ConfigStore.getDefault(CoreValue.application)
    var result = ""
    // Stale entries are dropped before the list is rewritten, so the stored string only keeps
    // failures from the last hour plus the new one.
    val valueList: List<String>? = clipErrorTimeStamp(defaultSharedPref.getString(getKey(key), ""))
    if (valueList != null && valueList.isNotEmpty()) {
        for (value in valueList) {
            result += "$value-"
        }
    }
    // For example, "1000-2000" becomes "1000-2000-<now>". An empty history becomes just "<now>".
    result += "${TimeUtil.currentTimeMillis()}"
    ConfigStore.getDefault(CoreValue.application).putString(getKey(key), result)
}

//检查是否可以登录
fun checkCanLogin(playerId: String):Boolean {
    val defaultSharedPref = ConfigStore.getDefault(CoreValue.application)
    val key = getKey(playerId)
    val errorTimeStamp = defaultSharedPref.getString( key , "")
    val checkHistory = clipErrorTimeStamp(errorTimeStamp)
    // With 9 failures in the last hour this returns true. With 10 it returns false until the
    // oldest one ages out.
    return EmptyUtils.isEmptyCollection(checkHistory) || (checkHistory?.size?:0 < CHECK_COUNT_LIMIT)
}

private fun clipErrorTimeStamp(errorTimeStamp: String?): List<String>? {
    //检查之前先进行一次清理
    var checkHistory: List<String>? = null
    if (!StringUtils.isEmpty(errorTimeStamp)) {
        checkHistory = errorTimeStamp?.split(SEPARATOR)
    }

    if (!EmptyUtils.isEmptyCollection(checkHistory)) {
        val lessThanTime = TimeUtil.currentTimeMillis() - CHECK_CD
        checkHistory = checkHistory?.filter {
            // Entries that cannot be parsed become 0 through toLong, so they are always filtered
            // out.
            toLong(it) > lessThanTime
        }
    }
    return checkHistory
}

private fun getKey(key: String?):String {
    // A null key is written into the template as the text "null", so it still gets its own stored
    // entry.
    return "$KEY_CHECK_HISTORY_ERROR${SEPARATOR}$key"
}

private fun toLong(value: String?) = try {
    (value?:"").toLong()
} catch (e: Exception) {
    0L
}


private const val KEY_CHECK_HISTORY_ERROR = "key_check_history_error"

private const val CHECK_COUNT_LIMIT = 10     //错误次数限制， 10次

private const val CHECK_CD = 60 * 60 * 1000   //错误检测cd， 1小时

private const val SEPARATOR = "-"
