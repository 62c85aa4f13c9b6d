/*
 * Formats durations as zero-padded clock strings. formatDuration takes milliseconds and drops the
 * hour field under an hour; formatHms takes seconds and always shows hours.
 */
package com.tellalor.sing.util;

import androidx.annotation.NonNull;

public class TimeUtils {
    public static String formatDuration(long duration) {
        // Truncates to whole seconds: 3725000 gives "01:02:05", and 65999 gives "01:05".
        duration = duration / 1000;
        long h = duration / 3600;

        long m = (duration - h * 3600) / 60;

        long s = duration - (h * 3600 + m * 60);

        String durationValue;
        if (h == 0) {
            durationValue = padTwoDigits(m) + ":" + padTwoDigits(s);
        } else {
            durationValue = padTwoDigits(h) + ":" + padTwoDigits(m) + ":" + padTwoDigits(s);
        }

        return durationValue;
    }

    public static String formatHms(long time) {
        String ms = "";
        // 3725 seconds gives "01:02:05"; hours of 100 or more print in full.
        long hour = time / 3600;
        time = time % 3600;
        if (hour < 10) {
            ms = "0" + hour;
        } else {
            ms = "" + hour;
        }
        ms = ms + ":";
        long minus = time / 60;
        time = time % 60;
        if (minus < 10) {
            ms = ms + "0" + minus;
        } else {
            ms = ms + minus;
        }
        ms = ms + ":";
        long second = time;
        if (second < 10) {
            ms = ms + "0" + second;
        } else {
            ms = ms + second;
        }
        return ms;
    }

    @NonNull
    public static String padTwoDigits(long t) {
        // Pads only values below 10; larger values are not cut to two digits.
        return (t < 10 ? "0" : "") + String.valueOf(t);
    }

}
