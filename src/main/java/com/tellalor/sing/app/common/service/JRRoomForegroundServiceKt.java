/*
 * Holds a private log tag and a public string key, "content", exposed as CONTENT.
 */
package com.tellalor.sing.app.common.service;

import org.jetbrains.annotations.NotNull;

public final class JRRoomForegroundServiceKt {
    @NotNull
    private static final String TAG = "ForegroundService";

    @NotNull
    public static final String CONTENT = "content";
}
