/*
 * Holds a private log tag and two package-visible timing values, which are static but not final,
 * so other code in the package can change them.
 */
package com.tellalor.sing.service.room.basicmgr;

import org.jetbrains.annotations.NotNull;

public final class JMRoomStatusCtrlKt {
    @NotNull
    private static final String TAG = "RoomStatusCtrl";
    static int TIME_TO_LIVE_IN_SECONDS = 60 * 1000;
    static long TIME_REQ_DELAY = 300;
}
