package report;

import app.report.ErrorReporter;

/**
 * Takes the crashes and caught exceptions the code reports, through ErrorReporter.
 */
public class CrashReporter {

    private static final CrashReporter instance = new CrashReporter();

    public static CrashReporter getInstance() {
        return instance;
    }

    public void log(String message) {
        ErrorReporter.report(message);
    }

    public static void post(String tag, Throwable e) {
        ErrorReporter.report(e, tag);
    }
}
