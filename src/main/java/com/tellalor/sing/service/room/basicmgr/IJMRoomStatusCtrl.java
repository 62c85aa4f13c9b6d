/*
 * Looks up a player's room by uid; per the annotation, implementations may return null.
 */
package com.tellalor.sing.service.room.basicmgr;

import org.jetbrains.annotations.Nullable;

import pb.nano.JmRoomExt;

public interface IJMRoomStatusCtrl {

    @Nullable
    JmRoomExt.JmRoomIdName getPlayerRoomStatus(long uid);
}
