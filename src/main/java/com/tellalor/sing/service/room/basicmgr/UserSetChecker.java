package com.tellalor.sing.service.room.basicmgr;

/**
 * Read-only contract: reports the count and whether a room id is an activity room, with no
 * mutation.
 */
public interface UserSetChecker {

    int getCount();

    boolean isActivityRoom(long roomId);
}
