package com.tellalor.sing.service.im.basicmgr;

import java.util.Set;

import callback.GreetCallback;
import callback.SimpleCallback;

/**
 * The friend and conversation side of IM (FriendshipController): loading conversations and their
 * pages, drafts, unread counts and removal.
 */
public interface ImConversationManager {
    void deleteConversations(Set<Long> ids);

    void loadConversations(int appId, SimpleCallback cb);

    void release();

    void loadConversationById(String contentId, SimpleCallback cb);

    void pause();

    void resume();

    void setPageSize(int index);

    void loadPage(int index, int size, String keyword);

    void fetchMessages(int appId, String contentId, GreetCallback cb);

    void loadConversation(long appId, SimpleCallback cb);

    boolean isConversationLoaded(long appId);

    void deleteMessages(long[] id, int operType);

    void updateDraft(long id, String alias);

    void setUnreadLimit(int userType);

    void start();

    void updateUnRead(long mUserID, int unfollow);

    boolean hasConversation(long userId);
}
