/*
 * Callbacks delivering a room configuration and the outcome of creating an auction task, with a
 * nullable message and code on failure.
 */
package com.tellalor.sing.app.room.main.dialog;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import pb.nano.JmRoomExt;

public interface IAuctionRelationView {
    void onGetConfSud(@NotNull JmRoomExt.RoomPPConf conf);

    void onCreateAuctionTaskSuccess();

    void onCreateAuctionTaskFailed(@Nullable String msg, int code);
}
