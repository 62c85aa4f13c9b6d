/*
 * Turns epoch timestamps, mostly given in seconds, into display strings with Chinese labels:
 * relative ages, today and yesterday labels, dates and weekday names. formatFriendlyTime is the
 * hub. It compares the timestamp with the current time by calendar day and year through isSameDay,
 * isBeforDay and isSameYear. It then hands off to formatToday, formatYestoday or a date pattern,
 * and the formatFriendly*Time wrappers only fix its arguments for each screen. All formatting ends
 * in getFormatFromMillSeconds, and Calendar and SimpleDateFormat both use the device's default
 * time zone.
 */
package com.dalsarel.utils

import android.text.TextUtils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

private val WEAKS = arrayOf("星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六")

fun formatCommunityTime(createTime: Long?): String? {
    if (createTime == null) return ""
    val ddd = createTime

    // Date().time is in milliseconds, so dividing by 1000 puts it in the same unit as createTime,
    // which must therefore be in seconds.
    val timeDiff = Date().time / 1000 - ddd
    // Buckets are checked from largest to smallest with a strict >, and the count uses integer
    // division. A difference of 90000 s is more than day (86400) but not more than month, so it
    // gives 1天前. A difference of 60 s or less, or a negative one from a future time, gives 刚刚.
    return if (timeDiff > year) {
        (timeDiff / year).toString() + "年前"
    } else if (timeDiff > month) {
        (timeDiff / month).toString() + "个月前"
    } else if (timeDiff > day) {
        (timeDiff / day).toString() + "天前"
    } else if (timeDiff > hour) {
        (timeDiff / hour).toString() + "个小时前"
    } else if (timeDiff > minute) {
        (timeDiff / minute).toString() + "分钟前"
    } else {
        "刚刚"
    }
}

private const val minute = 60L
private const val hour = 60 * minute
private const val day = 24 * hour
/**
 * These units are in seconds. A month counts as 31 days and a year as 12 such months, which is 372
 * days.
 */
private const val month = 31 * day
private const val year = 12 * month

/**
 * @param todayPrefix  今天xx-xx (自定义) null表示不显示
 * @param yesterdayPrefix  昨天xx-xx（自定义）
 * @param todayFormat  今天时间格式
 * @param yesterdayFormat  昨天时间格式
 * @param otherSameYearFormat  同一年 除去今天、昨天的日期格式
 * @param otherYearFormat  除去今天、昨天的跨年日期格式
 */
fun formatFriendlyTime(ddd: Long, todayPrefix: String?, yesterdayPrefix: String?, todayFormat: String?, yesterdayFormat: String?, otherSameYearFormat: String = "MM月dd日", otherYearFormat: String?): String {
    val now = Calendar.getInstance()
    // ddd is in seconds. The millisecond copy is used only for the day and year comparisons, while
    // the formatters below take the original seconds.
    val ddd1 = ddd * 1000
    // Order matters here. Today is checked before yesterday, and both come before the same-year
    // case, so a time from yesterday never reaches otherSameYearFormat.
    if (isSameDay(ddd1, now.timeInMillis)) {// 同一天
        return formatToday(ddd, todayPrefix, todayFormat)
    } else if (isBeforDay(now.timeInMillis, ddd1)) {// 昨天
        return formatYestoday(ddd, yesterdayPrefix, yesterdayFormat)
    } else if (isSameYear(ddd1, now.timeInMillis)) {
        return getFormatFromSeconds(ddd, otherSameYearFormat)
    } else {
        return getFormatFromSeconds(ddd, otherYearFormat ?: "yyyy-MM-dd")
    }
}

//格式化今天
private fun formatToday(ddd: Long, todayPrefix: String?, todayFormat: String?): String {
    var str: String = ""
    if (!TextUtils.isEmpty(todayPrefix)) {
        str += todayPrefix
    }
    if (!TextUtils.isEmpty(todayFormat)) {
        str += getFormatFromSeconds(ddd, todayFormat!!)
    }
    // The prefix and the formatted time are joined. If both are null or empty, the result falls
    // back to HH:mm. For example, formatFriendlyMsgTime passes the prefix 今天 and no format, so it
    // yields just 今天.
    return if (TextUtils.isEmpty(str)) getFormatFromSeconds(ddd, "HH:mm") else str
}

//格式化昨天
private fun formatYestoday(ddd: Long, yesterdayPrefix: String?, yesterdayFormat: String?): String {
    var str: String = ""
    if (!TextUtils.isEmpty(yesterdayPrefix)) {
        str += yesterdayPrefix
    }
    if (!TextUtils.isEmpty(yesterdayFormat)) {
        str += getFormatFromSeconds(ddd, yesterdayFormat!!)
    }
    // This joins the parts the same way as formatToday, but the empty fallback keeps a 昨天 label in
    // front of HH:mm.
    return if (TextUtils.isEmpty(str)) "昨天 " + getFormatFromSeconds(ddd, "HH:mm") else str
}

fun getDay(date: Date): Int {
    val calendar = Calendar.getInstance()
    calendar.time = date
    return calendar.get(Calendar.DAY_OF_MONTH)
}

fun getHour(date: Date): Int {
    val calendar = Calendar.getInstance()
    calendar.time = date
    return calendar.get(Calendar.HOUR_OF_DAY)
}

fun getMinute(date: Date): Int {
    val calendar = Calendar.getInstance()
    calendar.time = date
    return calendar.get(Calendar.MINUTE)
}

fun getWeek(date: Date): String {
    val calendar = Calendar.getInstance()
    calendar.time = date
    val `val` = calendar.get(Calendar.DAY_OF_WEEK)
    // DAY_OF_WEEK starts at 1 (Sunday), WEAKS starts at index 0
    return if (`val` - 1 < WEAKS.size) WEAKS[`val` - 1] else ""
}

// ydd毫秒级
fun isBeforDay(todayInM: Long, ydayInM: Long): Boolean {
    val calendar = Calendar.getInstance()
    calendar.time = Date(todayInM)
    // Moves the first time back one calendar day before reading its year and day of year. For 1
    // March of a leap year, this lands on 29 February.
    calendar.add(Calendar.DAY_OF_YEAR, -1)
    val t1y = calendar.get(Calendar.YEAR)
    val t1d = calendar.get(Calendar.DAY_OF_YEAR)
    calendar.time = Date(ydayInM)
    val t2y = calendar.get(Calendar.YEAR)
    val t2d = calendar.get(Calendar.DAY_OF_YEAR)
    // This is true only when the second argument falls on the calendar day before the first,
    // including across a year boundary.
    return t1y == t2y && t1d == t2d
}

/**
 * 判断是否是同一天 毫秒级
 */
fun isSameDay(date1: Long, date2: Long): Boolean {
    val calendar = Calendar.getInstance()
    calendar.time = Date(date1)
    val t1y = calendar.get(Calendar.YEAR)
    val t1d = calendar.get(Calendar.DAY_OF_YEAR)
    calendar.time = Date(date2)
    val t2y = calendar.get(Calendar.YEAR)
    val t2d = calendar.get(Calendar.DAY_OF_YEAR)
    // Both times are read through the same default-time-zone Calendar, so two instants on the same
    // local date match even if their hours differ.
    return t1y == t2y && t1d == t2d
}

/*
    判断是否是同一年
     */
fun isSameYear(date1: Long, date2: Long): Boolean {
    val calendar = Calendar.getInstance()
    calendar.time = Date(date1)
    val t1y = calendar.get(Calendar.YEAR)
    calendar.time = Date(date2)
    val t2y = calendar.get(Calendar.YEAR)
    return t1y == t2y
}


//--------------以下是规则按照需求来---------------
fun formatFriendlyChatTime(ddd: Long): String {
    // Chat: today shows only HH:mm because the prefix is null. Yesterday has neither a prefix nor
    // a format, so the fallback 昨天 HH:mm applies.
    return formatFriendlyTime(ddd, null, null, "HH:mm", null, "MM月dd日 HH:mm", "yyyy年MM月dd日 HH:mm")
}

fun formatFriendlyMsgTime(ddd: Long): String {
    return formatFriendlyTime(ddd, "今天", "昨天", null, null, "MM月dd日", "yyyy年MM月dd日")
}

/**
 * Orders: today and yesterday both join a label with HH:mm, for example 今天 14:05. The trailing
 * space in each prefix separates the label from the time.
 */
fun formatFriendlyOrderTime(ddd: Long): String {
    return formatFriendlyTime(ddd, "今天 ", "昨天 ", "HH:mm", "HH:mm", "MM/dd HH:mm", "yyyy-MM-dd HH:mm")
}

fun formatFriendlySysMsgTime(ddd: Long): String {
    // System messages: today shows bare HH:mm, and yesterday shows just 昨天.
    return formatFriendlyTime(ddd, null, "昨天", "HH:mm", null, "MM月dd日", "yyyy-MM-dd")
}
//访客记录
fun formatFriendlyVisiterTime(ddd: Long): String {
    // A null cross-year format makes formatFriendlyTime use yyyy-MM-dd.
    return formatFriendlyTime(ddd, "今天", "昨天", null, null, "MM月dd日",null)
}

const val FORMAT_MD_CN="MM月dd日"
const val FORMAT_MD_EN="MM/dd"
const val FORMAT_MD_HM="MM-dd HH:mm"

fun formatHM(ddd: Long): String {
    return getFormatFromSeconds(ddd, "HH:mm")
}

/**
 * Unlike the other formatters here, this one takes milliseconds, not seconds.
 */
fun formatHMS(ddd: Long): String {
    return getFormatFromMillSeconds(ddd, "HH:mm:ss")
}

fun formatMD(ddd: Long, format: String = FORMAT_MD_CN): String {
    return getFormatFromSeconds(ddd, format)
}

fun formatYMD(ddd: Long, format: String = "yyyy-MM-dd"): String {
    return getFormatFromSeconds(ddd, format)
}
const val FORMAT_YM="yyyy-MM"
const val FORMAT_HM="HH:mm"
const val FORMAT_HMS="HH:mm:ss"

const val FORMAT_YMD="yyyy-MM-dd"
const val FORMAT_YMD_CN="yyyy年MM月dd日"
const val FORMAT_YMD_HM="yyyy-MM-dd HH:mm"
const val FORMAT_YMD_HMS="yyyy-MM-dd HH:mm:ss"
const val FORMAT_YMD_POINT="yyyy.MM.dd"
const val FORMAT_YMD_EN="yyyy/MM/dd"

fun formatYMDCN(ddd: Long): String {
    return getFormatFromSeconds(ddd, FORMAT_YMD_CN)
}
fun formatYMDPOINT(ddd: Long): String {
    return getFormatFromSeconds(ddd, FORMAT_YMD_POINT)
}



/**
 * Every seconds-based formatter in this file goes through here.
 */
fun getFormatFromSeconds(date: Long, format: String): String {
    return getFormatFromMillSeconds(date * 1000, format)
}

fun getFormatFromMillSeconds(date: Long, format: String): String {
    // A new SimpleDateFormat is built on each call with the default locale and time zone, so no
    // formatter is cached or shared between calls.
    val sdf = SimpleDateFormat(format)
    return sdf.format(Date(date))
}

/**
 * Returns the current time in whole seconds, the unit most functions here expect.
 */
fun getTimeSeconds(): Int {
    return (System.currentTimeMillis() / 1000).toInt()
}

fun getWEAKS(): Array<String> {
    return WEAKS
}
