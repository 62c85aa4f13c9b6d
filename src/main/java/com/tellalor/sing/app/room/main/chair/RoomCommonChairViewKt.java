package com.tellalor.sing.app.room.main.chair;

import org.jetbrains.annotations.NotNull;

/**
 * Holds a single private tag string constant and no other members.
 */
public final class RoomCommonChairViewKt {

    @NotNull
    private static final String TAG = "RoomCommonChairView";
}
