/*
 * Turns second counts into display strings. One method builds a coarse remaining-time label from
 * localized resources, and others build zero-padded clock forms such as mm:ss and hh:mm:ss.
 * updateChronometerFormat sets a Chronometer's format instead, so the chronometer's own
 * elapsed-time text gets a leading zero on the hour.
 */
package com.tellalor.sing.util;

import android.os.SystemClock;
import android.widget.Chronometer;

import app.init.AppEnv;

import com.dravivo.common.R;

public class TimeFormatUtils {

    public static String formatRemainingTime(Long remainingSeconds) {
        String currTimeStr = "";
        // 315360000 seconds is 3650 days, and at or beyond that the forever label is used. A null
        // Long throws on unboxing here.
        if (remainingSeconds >= 315360000) {
            currTimeStr = AppEnv.getString(R.string.UserPrivilege_Forever);
        } else if (remainingSeconds >= 86400) { //1天
            // Whole days are rounded up only when the remainder holds a full hour. 90000 s is 1
            // day plus 3600 s, giving 2, while 89999 s gives 1.
            long currTimeNum = remainingSeconds / 86400;
            long leftSeconds = remainingSeconds - (86400 * currTimeNum);
            long carryNum = leftSeconds / 3600;
            if (carryNum > 0) {
                currTimeNum += 1;
            }
            currTimeStr = AppEnv.getFormattedString(R.string.UserPrivilege_DayTime, Long.toString(currTimeNum));
        } else if (remainingSeconds >= 3600) { //1小时
            // The same rule applies to hours and whole minutes: 3660 s gives 2 hours and 3659 s
            // gives 1.
            long currTimeNum = remainingSeconds / 3600;
            long leftSeconds = remainingSeconds - (3600 * currTimeNum);
            long carryNum = leftSeconds / 60;
            if (carryNum > 0) {
                currTimeNum += 1;
            }
            currTimeStr = AppEnv.getFormattedString(R.string.UserPrivilege_TimeHour, Long.toString(currTimeNum));
        } else if (remainingSeconds >= 60) {//1分钟
            long currTimeNum = remainingSeconds / 60;
            // Here any leftover second rounds up, so 61 s gives 2 minutes.
            long leftSeconds = remainingSeconds % 60;
            if (leftSeconds > 0) {
                currTimeNum += 1;
            }

            currTimeStr = AppEnv.getFormattedString(R.string.UserPrivilege_TimeMin, Long.toString(currTimeNum));
        } else if (remainingSeconds > 0) {
            // 1 to 59 seconds show as one minute. Zero and negative values give an empty string.
            currTimeStr = AppEnv.getFormattedString(R.string.UserPrivilege_TimeMin, "1");
        }

        return currTimeStr;
    }

    public static String formatSeconds(int timeSeconds) {
        long hour = 0;
        long minute = 0;
        long second = 0;
        int secondTime = timeSeconds % 3600;

        // Hours are split out when there are more than 3600 s, and secondTime holds what remains
        // past whole hours. 3661 gives hour 1 with 61 s left, so "01:01:01". 125 gives minute 2
        // and second 5, so "02:05".
        if (timeSeconds > 3600) {
            hour = timeSeconds / 3600;
            if (secondTime != 0) {
                if (secondTime >= 60) {
                    minute = secondTime / 60;
                    second = secondTime % 60;
                    if (second == 0) {
                        second = 0;
                    }
                } else {
                    second = secondTime;
                    minute = 0;
                }
            } else {
                minute = 0;
                second = 0;
            }
        } else {
            minute = timeSeconds / 60;
            second = timeSeconds % 60;
            if (second != 0) {
                hour = 0;
            } else {
                hour = 0;
                second = 0;
            }
        }

        String minuteStr = "";
        // Minutes and seconds are padded to two digits, and so are hours when shown. Values of 10
        // and above are printed in full.
        if (minute < 10) {
            minuteStr = "0" + minute;
        } else {
            minuteStr = minute + "";
        }
        String secondStr = "";
        if (second < 10) {
            secondStr = "0" + second;
        } else {
            secondStr = second + "";
        }
        if (hour <= 0) {
            return minuteStr + ":" + secondStr;
        } else {
            String hourStr = "";
            if (hour < 10) {
                hourStr = "0" + hour;
            } else {
                hourStr = hour + "";
            }
            return hourStr + ":" + minuteStr + ":" + secondStr;
        }
    }

    public static String formatHourOfDay(int hourOfDay) {
        String hourStr = "";
        // 9 gives "09:00" and 14 gives "14:00".
        if (hourOfDay < 10) {
            hourStr = "0" + hourOfDay;
        } else {
            hourStr = hourOfDay + "";
        }
        return hourStr + ":00";
    }

    public static String formatDurationHms(long durationSeconds) {
        long minutes = durationSeconds / 60;
        long seconds = durationSeconds % 60;
        long hours = 0;
        // 3725 s is 62 min 5 s, which is split into 1 h 2 min, giving "01:02:05". Without hours
        // the result is mm:ss, so 125 gives "02:05".
        if (minutes >= 60) {
            hours = minutes / 60;
            minutes = minutes % 60;
        }
        String secondStr = "";
        if (seconds < 10) {
            secondStr = "0" + seconds;
        } else {
            secondStr = seconds + "";
        }
        String minuteStr = "";
        if (minutes < 10) {
            minuteStr = "0" + minutes;
        } else {
            minuteStr = minutes + "";
        }
        String hourStr = "";
        if (hours < 10) {
            hourStr = "0" + hours;
        } else {
            hourStr = hours + "";
        }
        if (hours != 0) {
            return hourStr + ":" + minuteStr + ":" + secondStr;
        } else {
            return minuteStr + ":" + secondStr;
        }
    }

    public static String formatHoursDecimal(long durationSeconds) {
        float hours = 1.0f * durationSeconds / 3600;
        // Rounded to one decimal place, then ".0" is removed: 5400 s gives "1.5", and 7200 s gives
        // 2.0 and so "2".
        return ("" + Math.round(hours * 10) / 10f).replace(".0", "");
    }

    /**
     * @param chronometer 根据 chronometer 的 base 格式化当前格式
     */
    public static void updateChronometerFormat(Chronometer chronometer) {
        // h, m and s come from the time elapsed since the chronometer's base, in elapsedRealtime
        // milliseconds.
        int h = (int) ((SystemClock.elapsedRealtime() - chronometer.getBase()) / 1000 / 60 / 60);
        int m = (int) ((SystemClock.elapsedRealtime() - chronometer.getBase()) / 1000 / 60) % 60;
        int s = (int) ((SystemClock.elapsedRealtime() - chronometer.getBase()) / 1000) % 60;
        // The chronometer's own text is mm:ss under an hour and h:mm:ss after. Under an hour h is
        // 0, so the format adds "00:" and gives e.g. "00:05:30". From 1 to 9 hours a single "0"
        // gives e.g. "03:15:00". From 10 hours no prefix is needed.
        if (h < 1) {
            // At 59:59 the hour form is chosen one second early, so the tick to 1:00:00 reads
            // "01:00:00".
            if (m == 59 && s == 59) {
                chronometer.setFormat("0%s");
            } else {
                chronometer.setFormat("0" + String.valueOf(h) + ":%s");
            }
        } else if (h < 10) {
            chronometer.setFormat("0%s");
        } else {
            chronometer.setFormat("%s");
        }

    }
}
