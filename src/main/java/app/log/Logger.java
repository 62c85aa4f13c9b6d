/*
 * Static facade over Tencent Mars Xlog. init stores a LogConfig in shared static state and opens
 * the native log with a level and mode picked by the debug flag. The writing helpers funnel into
 * writeLog with a tag built from the name prefix, while the debug helpers have empty bodies.
 * writeLog drops output from any process but the main one. The class also lists the save
 * directory's log files, newest first, and zips them into xlog.zip there, reporting through a
 * ZipCallback. Call init before logging or zipping, or the default empty save path is used.
 */
package app.log;

import android.os.Process;

import com.tencent.mars.xlog.Xlog;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.display2.ProcessNameHelper;

public class Logger {
    public static LogConfig config = new LogConfig();
    public static String zipFileName = "xlog.zip";

    public static Xlog xlog = new Xlog();



    public static void init(LogConfig config) {
        Logger.config = config;
        // Level and mode both follow the debug flag: 1 and 1 when debuggable, 2 and 0 otherwise.
        int level = config.isDebuggable() ? 1 : 2;
        int mode = config.isDebuggable() ? 1 : 0;
        Xlog.open(true, level, mode, config.getSavePath(), config.getSavePath(), config.getNamePrefix(), "");
        // Turns off console echo so output goes only to the log files.
        xlog.setConsoleLogOpen(0L, false);

        // debugMessage has an empty body, so this call writes nothing.
        debugMessage("init xlog:" + config);
    }

    public static String buildTag(Object tag) {
        // For example, prefix "xlog" and tag "Room" give "xlog.Room". A null tag gives
        // "xlog.null", because string concatenation renders null that way.
        return config.getNamePrefix() + "." + tag;
    }

    // Only verbose, error, info and warning levels are written
    public static void writeLog(int level, String tag, String filename, String funcName, int line, int pid, long tid, long mainTid, String msg) {
        // This check runs before the level switch, so any other process gets no output at any
        // level.
        if (!ProcessNameHelper.isMainProcess()){ return; }

        // Null or empty messages become "", so Xlog never receives null.
        if (msg == null || msg.isEmpty()) {

            msg = "";
        }
        // All four accepted levels take the same write. Any other level value falls into the empty
        // default and is discarded.
        switch (level) {
            case Xlog.LEVEL_VERBOSE:
                Xlog.logWrite2(level, tag, filename, funcName, line, pid, tid, mainTid, msg);
                break;
            case Xlog.LEVEL_ERROR:
                Xlog.logWrite2(level, tag, filename, funcName, line, pid, tid, mainTid, msg);
                break;
            case Xlog.LEVEL_INFO:
                Xlog.logWrite2(level, tag, filename, funcName, line, pid, tid, mainTid, msg);
                break;
            case Xlog.LEVEL_WARNING:
                Xlog.logWrite2(level, tag, filename, funcName, line, pid, tid, mainTid, msg);
                break;
            default:

        }
    }

    public static String getZipFilePath() {
        return config.getSavePath() + File.separator + zipFileName;
    }

    public static String getLogDir() {
        return config.getSavePath();
    }

    // 单独的外部接口
    public static void verbose(Object tag, String msg) {

        // File and function names are empty and the line is 0. The native thread id comes from
        // Process.myTid, and the mainTid slot gets the calling thread's Java id.
        writeLog(Xlog.LEVEL_VERBOSE, buildTag(tag), "", "", 0, Process.myPid(), Process.myTid(), Thread.currentThread().getId(), msg);
    }

    public static void d(String msg) {
        debugMessage(msg);
    }

    public static void d(Object tag, String msg) {
        debug(tag, msg);
    }

    public static void infoFormat(Object tag, String format, Object... args) {
        infoFormatted(tag, format, args);
    }

    public static void errorFormat(Object tag, String format, Object... args) {
        errorFormatted(tag, format, args);
    }

    /**
     * Empty body: debug, debugFormatted, d and debugMessage produce no output.
     */
    public static void debug(Object tag, String msg) {
    }


    public static void debugFormatted(Object tag, String format, Object... args) {
    }


    public static void info(Object tag, String msg) {

        writeLog(Xlog.LEVEL_INFO, buildTag(tag), "", "", 0, Process.myPid(), Process.myTid(), Thread.currentThread().getId(), msg);
    }

    public static void log(Object tag, String msg) {
        info(tag, msg);
    }

    public static void log(String msg) {
        infoMessage(msg);
    }

    public static void logFormat(Object tag, String format, Object... args) {
        infoFormatted(tag, format, args);
    }

    public static void infoFormatted(Object tag, String format, Object... args) {

        // String.format runs before writeLog, so a format that does not match its arguments throws
        // even in processes whose output would be dropped.
        writeLog(Xlog.LEVEL_INFO, buildTag(tag), "", "", 0, Process.myPid(), Process.myTid(), Thread.currentThread().getId(), String.format(format, args));
    }


    public static void warn(Object tag, String msg) {

        writeLog(Xlog.LEVEL_WARNING, buildTag(tag), "", "", 0, Process.myPid(), Process.myTid(), Thread.currentThread().getId(), msg);
    }

    public static void warnFormatted(Object tag, String format, Object... args) {

        writeLog(Xlog.LEVEL_WARNING, buildTag(tag), "", "", 0, Process.myPid(), Process.myTid(), Thread.currentThread().getId(), String.format(format, args));
    }

    public static void error(Object tag, String msg) {

        writeLog(Xlog.LEVEL_ERROR, buildTag(tag), "", "", 0, Process.myPid(), Process.myTid(), Thread.currentThread().getId(), msg);
    }

    public static void error(Object tag, String msg, Throwable e) {
        errorWithException(tag, msg, e);
    }

    /**
     * Logs nothing when e is null, even if a message was given. Otherwise it writes
     * "msg:<format>,ex:<e.toString()>", using format as literal text rather than as a format
     * string.
     */
    public static void errorWithException(Object tag, String format, Throwable e) {
        if (e == null) {
            return;
        }

        writeLog(Xlog.LEVEL_ERROR, buildTag(tag), "", "", 0, Process.myPid(), Process.myTid(), Thread.currentThread().getId(), "msg:" + format + ",ex:" + e);
    }

    /**
     * As errorWithException, at info level.
     */
    public static void infoWithException(Object tag, String format, Throwable e) {
        if (e == null) {
            return;
        }

        writeLog(Xlog.LEVEL_INFO, buildTag(tag), "", "", 0, Process.myPid(), Process.myTid(), Thread.currentThread().getId(), "msg:" + format + ",ex:" + e);
    }

    public static void errorFormatted(Object tag, String format, Object... args) {

        writeLog(Xlog.LEVEL_ERROR, buildTag(tag), "", "", 0, Process.myPid(), Process.myTid(), Thread.currentThread().getId(), String.format(format, args));
    }

    public static void errorException(Object tag, Throwable e) {
        if (e == null) {
            return;
        }

        // Writes only e.getMessage(), without the exception type. A null message becomes "" in
        // writeLog.
        writeLog(Xlog.LEVEL_ERROR, buildTag(tag), "", "", 0, Process.myPid(), Process.myTid(), Thread.currentThread().getId(), e.getMessage());
    }

    public static void debugMessage(String msg) {
    }


    public static void infoMessage(String msg) {

        // An empty tag yields the prefix plus a dot, for example "xlog.".
        writeLog(Xlog.LEVEL_INFO, buildTag(""), "", "", 0, Process.myPid(), Process.myTid(), Thread.currentThread().getId(), msg);

    }


    public static void warnMessage(String msg) {

        writeLog(Xlog.LEVEL_WARNING, buildTag(""), "", "", 0, Process.myPid(), Process.myTid(), Thread.currentThread().getId(), msg);

    }


    public static void errorMessage(String msg) {

        writeLog(Xlog.LEVEL_ERROR, buildTag(""), "", "", 0, Process.myPid(), Process.myTid(), Thread.currentThread().getId(), msg);

    }


    public static boolean isLogFile(File file, String fileName) {
        // The File argument is unused. The method has the (File, String) shape of a FilenameFilter
        // for listFiles, and it accepts names ending in .xlog plus one exact fixed name.
        return fileName.endsWith(".xlog") || fileName.equals("agora");
    }

    public static int compareByLastModified(File a, File b) {
        // Sorts newest first, because a later lastModified for a returns -1. Returning the sign of
        // the long difference, rather than casting it to int, avoids overflow on large gaps.
        long delta = a.lastModified() - b.lastModified();
        if (delta > 0) {
            return -1;
        } else if (delta == 0) {
            return 0;
        } else {
            return 1;
        }
    }

    public static List<File> listLogFiles() {
        File dir = new File(config.getSavePath());
        File[] fileArray = dir.listFiles(Logger::isLogFile);
        // listFiles returns null when the directory is missing or unreadable, so the method falls
        // back to an empty list.
        if (fileArray != null) {
            Arrays.sort(fileArray, Logger::compareByLastModified);
            // Arrays.asList gives a fixed-size list backed by the array, so callers cannot add or
            // remove entries.
            return Arrays.asList(fileArray);
        }

        return new ArrayList<>();
    }

    public static void zipLogs(ZipCallback callback) {
        try {
            final String zipFilePath = getZipFilePath();
            // The FileOutputStream opened by ZipUtils overwrites any earlier xlog.zip. That zip
            // sits in the save path but does not end in .xlog, so listLogFiles never includes it.
            boolean ok = ZipUtils.zipFiles(Logger.listLogFiles(), new File(zipFilePath));
            if (ok) {
                callback.onZipResult(true, zipFilePath);
            } else {
                callback.onZipResult(false, "zip failed");
            }
        } catch (IOException ex) {
            callback.onZipResult(false, ex.getLocalizedMessage());
            ex.printStackTrace();
        }
    }

}
