// Stand-in for a utility of Tencent's TIMChat demo app (com.tencent.qcloud.timchat, never published),
// written from its callers: how a message's time (seconds since 1970) reads: the
// time of day for today, month and day within the year, else the full date.
package com.tencent.qcloud.timchat.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class TimeUtil {

    public static String getTimeStrV2(long timeStamp) {
        return format(timeStamp, false);
    }

    /** As getTimeStrV2, with the time of day also on older dates. */
    public static String getChatTimeStrV2(long timeStamp) {
        return format(timeStamp, true);
    }

    private static String format(long seconds, boolean withTime) {
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(seconds * 1000);
        Calendar now = Calendar.getInstance();
        String pattern;
        if (then.get(Calendar.YEAR) == now.get(Calendar.YEAR) && then.get(Calendar.DAY_OF_YEAR) == now.get(Calendar.DAY_OF_YEAR)) {
            pattern = "HH:mm";
        } else if (then.get(Calendar.YEAR) == now.get(Calendar.YEAR)) {
            pattern = withTime ? "MM-dd HH:mm" : "MM-dd";
        } else {
            pattern = withTime ? "yyyy-MM-dd HH:mm" : "yyyy-MM-dd";
        }
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(seconds * 1000));
    }
}
