/*
 * Final holder class whose only member is a private static string tag.
 */
package com.tellalor.sing.app.room.main.chair.ownerchair;

import org.jetbrains.annotations.NotNull;

public final class JXRoomOwnerHeadViewKt {
    @NotNull
    private static final String TAG = "RoomOwnerHeadView";
}
