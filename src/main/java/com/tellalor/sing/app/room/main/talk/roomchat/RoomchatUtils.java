/*
 * Singleton helper that asks for a user's profile by posting a TimedEntry on the event bus; user
 * ids of zero or below are dropped, and one overload also passes an extra string.
 */
package com.tellalor.sing.app.room.main.talk.roomchat;

import event.EventBus;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.room.TimedEntry;

public final class RoomchatUtils {
    @NotNull
    public static final RoomchatUtils INSTANCE = new RoomchatUtils();

    private RoomchatUtils() {
    }

    public final void showUserProfile(long userId, @Nullable String extra) {
        if (userId > 0) {
            EventBus.post(new TimedEntry(userId, true, extra));
        }
    }

    public final void showUserProfile(long userId) {
        if (userId > 0) {
            EventBus.post(new TimedEntry(userId, true));
        }
    }
}
