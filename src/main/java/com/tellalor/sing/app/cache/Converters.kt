/*
 * Room type converters that store a Calendar as epoch milliseconds and rebuild it in the default
 * time zone and locale on read.
 */
package com.tellalor.sing.app.cache

import androidx.room.TypeConverter
import java.util.Calendar

class Converters {
    // 将Calendar对象转换为存储的Long值
    @TypeConverter
    fun calendarToDatestamp(calendar: Calendar): Long = calendar.timeInMillis

    // 将存储的Long值转换回Calendar对象
    @TypeConverter
    fun datestampToCalendar(value: Long): Calendar =
        Calendar.getInstance().apply { timeInMillis = value }
}
