package com.tellalor.sing.service.room.basicmgr;

/**
 * Read-only contract: reports the count and membership by user id, with no mutation.
 */
public interface UserSetChecker {

    int getCount();

    boolean containsUser(long userId);
}
