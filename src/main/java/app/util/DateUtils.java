/*
 * Formats and parses dates with SimpleDateFormat, using per-thread cached formatters and public
 * pattern strings. It computes an age from a yyyy-MM-dd birth date. It labels times from today and
 * yesterday with a caller-supplied prefix, and older times as month/day and time.
 * formatRelativeDateTime, formatChineseDate and formatDateOrYesterday take Unix seconds and
 * multiply by 1000 themselves, while formatMillis and formatDate take milliseconds or a Date.
 * Formatters use the default time zone, and getHour and getMinute reuse the shared static calendar
 * field.
 */
package app.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * 日期工具类
 */
@Deprecated
public class DateUtils {

    public static final String[] weekNames = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};

    /**
     * Each ThreadLocal gives every thread its own SimpleDateFormat, since one instance must not be
     * shared across threads while formatting.
     */
    public static final ThreadLocal<SimpleDateFormat> shortDateFormat = new ThreadLocal<SimpleDateFormat>() {
        @Override
        public SimpleDateFormat initialValue() {
            return new SimpleDateFormat("yyyy-MM-dd");
        }
    };
    public static final ThreadLocal<SimpleDateFormat> timeFormat = new ThreadLocal<SimpleDateFormat>() {
        @Override
        public SimpleDateFormat initialValue() {
            // timePattern is read only when a thread first calls get(), after class initialization
            // has finished, so its later declaration is already set. Changing timePattern
            // afterwards affects only threads that have not used this formatter yet.
            return new SimpleDateFormat(timePattern);
        }
    };

    public static final ThreadLocal<SimpleDateFormat> dateOnlyFormat = new ThreadLocal<SimpleDateFormat>() {
        @Override
        public SimpleDateFormat initialValue() {
            return new SimpleDateFormat("yyyy-MM-dd");
        }
    };
    public static final ThreadLocal<SimpleDateFormat> monthDayTimeFormat = new ThreadLocal<SimpleDateFormat>() {
        @Override
        public SimpleDateFormat initialValue() {
            return new SimpleDateFormat("MM/dd HH:mm");
        }
    };
    public static final ThreadLocal<SimpleDateFormat> monthDayFormat = new ThreadLocal<SimpleDateFormat>() {
        @Override
        public SimpleDateFormat initialValue() {
            return new SimpleDateFormat(chineseMonthDayPattern);
        }
    };
    public static String yearPattern = "yyyy";
    public static String timePattern = "HH:mm";
    public static String monthDayTimePattern = "MM-dd HH:mm";
    public static String datePattern = "yyyy-MM-dd";

    public static String dateTimePattern = "yyyy-MM-dd HH:mm";
    public static String dateTimeSecondPattern = "yyyy-MM-dd HH:mm:ss";
    public static String dateTimeMillisPattern = "yyyy-MM-dd HH:mm:ss.S";
    public static String dateTimeSssPattern = "yyyy-MM-dd HH:mm:ss:SSS";
    public static String compactDateTimePattern = "yyyyMMddHHmmssS";

    public static String chineseDatePattern = "yyyy年MM月dd日";
    public static String chineseDateHourPattern = "yyyy年MM月dd日 HH时";
    public static String chineseDateHourMinutePattern = "yyyy年MM月dd日 HH时mm分";

    public static String chineseDateTimePattern = "yyyy年MM月dd日  HH时mm分ss秒";
    public static String chineseMonthDayTimePattern = "MM月dd日 HH:mm";
    public static String chineseDateTimeMillisPattern = "yyyy年MM月dd日  HH时mm分ss秒SSS毫秒";
    public static String chineseMonthDayPattern = "MM月dd日";
    public static Calendar calendar = null;

    /**
     * 获取用户年龄
     */
    public static int getAge(String birthTimeString) {
        // Returns 0 for a null or empty string, for an unparsable string, or for a birth date
        // after now.
        int age = 0;
        // 先把String转化为时间
        if (!"".equals(birthTimeString) && null != birthTimeString) {
            SimpleDateFormat formatY = new SimpleDateFormat("yyyy-MM-dd");
            Date birthTime = null;
            try {
                birthTime = formatY.parse(birthTimeString);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            Calendar cal = Calendar.getInstance();

            if (birthTime != null && !(cal.getTime().before(birthTime))) {
                int yearNow = cal.get(Calendar.YEAR);
                int monthNow = cal.get(Calendar.MONTH);
                int dayNow = cal.get(Calendar.DATE);

                cal.setTime(birthTime);
                int yearBirth = cal.get(Calendar.YEAR);
                int monthBirth = cal.get(Calendar.MONTH);
                int dayBirth = cal.get(Calendar.DATE);

                // Starts from the difference in calendar years, then subtracts one when this
                // year's birthday has not yet arrived. Someone born 30 years ago whose birthday
                // falls later in the current month gets 29, and on the birthday itself gets 30.
                age = yearNow - yearBirth;

                // 今年还没过生日则减一岁
                if (monthNow <= monthBirth) {
                    if (monthNow == monthBirth) {
                        if (dayNow < dayBirth) {
                            age--;
                        }
                    } else {
                        age--;
                    }
                }
            }
        }

        return age;
    }

    public static String formatDate(String pattern, Date date) {
        SimpleDateFormat formatter = new SimpleDateFormat(pattern);
        return formatter.format(date);
    }

    public static String formatRelativeDateTime(long time, String todayLabel, String yesterdayLabel) {

        Date today = new Date();

        Date date = new Date(time * 1000L); //convert from seconds to ms

        // Counts whole days since the epoch in the default time zone. 0 means today, 1 yesterday, and
        // anything above 1 uses the month-day format.
        TimeZone zone = TimeZone.getDefault();
        // Adding each instant's zone offset before dividing by a day's milliseconds counts local
        // days, so the day boundary falls at local midnight rather than UTC midnight.
        int idx = (int) ((today.getTime() + zone.getOffset(today.getTime())) / 24 / 60 / 60 / 1000
                - (date.getTime() + zone.getOffset(date.getTime())) / 24 / 60 / 60 / 1000);


        // For example, 23:50 on the previous local day, viewed at 00:30, gives idx 1 and returns
        // yesterdayLabel followed by 23:50. Three days back gives idx 3 and a MM/dd HH:mm string.
        if (idx > 1) {
            return monthDayTimeFormat.get().format(date);
        } else {
            int hour = getHour(date);
            int mins = getMinute(date);
            if (idx == 0) {
                return todayLabel + String.format(Locale.US, "%02d:%02d", hour, mins);
            } else {
                return yesterdayLabel + String.format(Locale.US, "%02d:%02d", hour, mins);
            }
        }

    }

    public static int getHour(Date date) {
        // Replaces the shared static calendar with a fresh default-zone instance on each call
        // before reading the field.
        calendar = Calendar.getInstance();

        calendar.setTime(date);
        return calendar.get(Calendar.HOUR_OF_DAY);
    }

    public static int getMinute(Date date) {
        calendar = Calendar.getInstance();

        calendar.setTime(date);
        return calendar.get(Calendar.MINUTE);
    }


    /**
     * Takes milliseconds, unlike formatChineseDate. Any exception during formatting returns null
     * after the stack trace is printed.
     */
    public static String formatMillis(String pattern, long time) {
        SimpleDateFormat formatter = new SimpleDateFormat(pattern);
        Date date = new Date(time);
        try {
            return formatter.format(date);
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    public static String formatChineseDate(long time) {
        return formatDate(chineseDatePattern, new Date(time * 1000L)); //convert from seconds to ms
    }

    /** 今天只返回时间，昨天加“昨天”前缀，更早返回月日时间*/
    public static String formatDateOrYesterday(long time) {
        // An empty today label means today's entries show only the HH:mm time.
        return formatRelativeDateTime(time, "", "昨天");
    }


    /**
     * Truncates to whole seconds, the unit that formatRelativeDateTime and formatChineseDate
     * expect.
     */
    public static int currentTimeSeconds() {
        return (int) (System.currentTimeMillis() / 1000);
    }

}
