package com.tellalor.sing.service.im.basicmgr;

import java.util.Set;

import callback.GreetCallback;
import callback.SimpleCallback;

/**
 * The friend manager of the IM service (ImService.getFriendMgr; FriendshipController): the
 * friend, focus, fans and black lists, greetings, and the life cycle it follows. The methods are
 * the ones FriendshipController implements.
 */
public interface ImConversationManager {

    void start();

    void clearBatch();

    void queryGreetContent();

    void release();

    void deleteConversations(Set<Long> ids);

    void deleteGreet(int appId, SimpleCallback cb);

    void sendGreet(String contentId, SimpleCallback cb);

    void replyGreet(long appId, SimpleCallback cb);

    void saveGreet(int appId, String contentId, GreetCallback cb);

    void setPageSize(int index);

    void searchFriend(int index, int size, String keyword);

    boolean isFollowing(long appId);

    void deleteMessages(long[] id, int operType);

    void setRemark(long id, String alias);

    /**
     * Loads a friend list from the server: 2 friends, 1 focus, -1 the blacklist.
     */
    void setUnreadLimit(int userType);

    void modifyFriendShip(long mUserID, int unfollow);

    boolean isBlocked(long userId);

    default boolean isBlack(long userId) {
        return isBlocked(userId);
    }

    /**
     * operType as modifyFriendShip takes it: 3 blocks the user, 4 unblocks.
     */
    default void setBlack(long userId, int operType) {
        modifyFriendShip(userId, operType);
    }
}
