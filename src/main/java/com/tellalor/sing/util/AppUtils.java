package com.tellalor.sing.util;

import android.content.Context;

import app.report.ErrorReporter;

/**
 * The app's package and its failure reports.
 */
public class AppUtils {

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }

    /**
     * Reports a failure, with the place it happened, when ok is false.
     */
    public static void reportFailure(boolean ok) {
        if (!ok) {
            ErrorReporter.report("failure at %s", new Throwable().getStackTrace()[1]);
        }
    }
}
