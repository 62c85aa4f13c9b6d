package app.report;

import app.log.Logger;

/**
 * Takes the errors the code reports and writes them to the error log. A message is a format
 * text when arguments follow it.
 */
public class ErrorReporter {

    private static final String TAG = "ErrorReporter";

    public static void report(String format, Object... args) {
        Logger.error(TAG, format(format, args));
    }

    public static void report(Throwable e, String format, Object... args) {
        Logger.errorWithException(TAG, format(format, args), e);
    }

    public static void reportError(Throwable e, String format, Object... args) {
        report(e, format, args);
    }

    public static void reportException(Throwable e, String format, Object... args) {
        report(e, format, args);
    }

    public static void logError(Throwable e, String format, Object... args) {
        report(e, format, args);
    }

    private static String format(String format, Object... args) {
        return args == null || args.length == 0 || format == null ? format : String.format(format, args);
    }
}
