// Stand-in for Tencent Mars' xlog front class com.tencent.mars.xlog.Log (mars-xlog, not on Maven
// Central): the calls the app makes, logged through android.util.Log; appenderFlushSync flushes Xlog's file.
package com.tencent.mars.xlog;

public class Log {

    public static void e(String tag, String msg) {
        android.util.Log.e(tag, String.valueOf(msg));
    }

    public static void w(String tag, String msg) {
        android.util.Log.w(tag, String.valueOf(msg));
    }

    public static String getStackTraceString(Throwable tr) {
        return android.util.Log.getStackTraceString(tr);
    }

    public static void appenderFlushSync(boolean isSync) {
        Xlog.flush();
    }
}
