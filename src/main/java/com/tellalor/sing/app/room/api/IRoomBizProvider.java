/*
 * Interface with two room actions: show a play dialog, clear pattern data.
 */
package com.tellalor.sing.app.room.api;

import android.content.Context;

import org.jetbrains.annotations.NotNull;

public interface IRoomBizProvider {

    void showNewRoomPlayDialog(@NotNull Context context);

    void clearRoomPatternData();

}
