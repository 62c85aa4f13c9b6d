/*
 * Final class holding only a private log-tag constant.
 */
package com.tellalor.sing.service.room.basicmgr;

import org.jetbrains.annotations.NotNull;

public final class JMRoomThemeCtrlKt {
    @NotNull
    private static final String TAG = "RoomService_RoomThemeCtrl";
}
