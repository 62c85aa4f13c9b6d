/*
 * Gives access to the shared friend cache and the IM service.
 */
package app.im;

public interface ImContext {
    FriendCache getImSession();

    ImService getIImBasicMgr();
}
