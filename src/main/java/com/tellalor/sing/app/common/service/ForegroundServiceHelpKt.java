/*
 * Holds private constants: a log tag, the message codes 1 and 2, and a delay of 5000 milliseconds.
 */
package com.tellalor.sing.app.common.service;

import org.jetbrains.annotations.NotNull;

public final class ForegroundServiceHelpKt {
    @NotNull
    private static final String TAG = "ForegroundServiceHelp";
    private static final int MSG_START_SERVICE = 1;
    private static final int MSG_STOP_SERVICE = 2;
    private static final long SHOT_DELAY = 5000L;

}
