// Stand-in for Tencent Mars' Xlog (com.tencent.mars:mars-xlog, not on Maven Central), written from
// app.log.Logger: each line goes to android.util.Log and, once open() has named a log folder, is
// appended as text to <logDir>/<prefix>_<yyyyMMdd>.xlog (the files the feedback screen zips).
package com.tencent.mars.xlog;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class Xlog {
    public static final int LEVEL_VERBOSE = 0;
    public static final int LEVEL_DEBUG = 1;
    public static final int LEVEL_INFO = 2;
    public static final int LEVEL_WARNING = 3;
    public static final int LEVEL_ERROR = 4;

    private static final String[] LEVEL_NAMES = {"V", "D", "I", "W", "E"};
    private static volatile int minLevel = LEVEL_VERBOSE;
    private static volatile String logDir;
    private static volatile String namePrefix = "";
    private static Writer writer;
    private static String writerDay;

    /**
     * Only level, logDir and nameprefix are used; isLoadLib, mode, cacheDir and pubkey are
     * ignored, so lines are written as plain text without the cache-folder buffering, compression
     * and public-key encryption that Xlog applies to its files.
     */
    public static void open(boolean isLoadLib, int level, int mode, String cacheDir, String logDir, String nameprefix, String pubkey) {
        minLevel = level;
        Xlog.logDir = logDir;
        namePrefix = nameprefix == null ? "" : nameprefix;
        if (logDir != null) {
            new File(logDir).mkdirs();
        }
    }

    /** The console here is android.util.Log, which the tests read: it stays on. */
    public void setConsoleLogOpen(long instancePtr, boolean isOpen) {
    }

    public static void logWrite2(int level, String tag, String filename, String funcname, int line, int pid, long tid, long maintid, String log) {
        if (level < minLevel) {
            return;
        }
        int priority = android.util.Log.VERBOSE + Math.min(Math.max(level, 0), LEVEL_ERROR);
        android.util.Log.println(priority, tag, log);
        writeFile(level, tag, pid, tid, log);
    }

    private static synchronized void writeFile(int level, String tag, int pid, long tid, String log) {
        if (logDir == null) {
            return;
        }
        Date now = new Date();
        String day = new SimpleDateFormat("yyyyMMdd", Locale.US).format(now);
        try {
            if (writer == null || !day.equals(writerDay)) {
                if (writer != null) {
                    writer.close();
                }
                writer = new FileWriter(new File(logDir, namePrefix + "_" + day + ".xlog"), true);
                writerDay = day;
            }
            writer.write(new SimpleDateFormat("HH:mm:ss.SSS", Locale.US).format(now) + " " + LEVEL_NAMES[Math.min(Math.max(level, 0), LEVEL_ERROR)]
                    + "/" + tag + " [" + pid + "," + tid + "] " + log + "\n");
        } catch (IOException e) {
            android.util.Log.w("Xlog", "log file: " + e);
        }
    }

    static synchronized void flush() {
        if (writer != null) {
            try {
                writer.flush();
            } catch (IOException ignored) {
            }
        }
    }
}
