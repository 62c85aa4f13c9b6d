/*
 * Base listener that keeps the four ConversationEventListener methods abstract and adds optional
 * hooks with do-nothing defaults. Subclasses must implement the required events and override only
 * the extra hooks they use.
 */
package com.tellalor.sing.app.im.ui.message;

import com.tellalor.sdk.im.interfaces.beans.IMConversation;

import java.util.List;

import org.jetbrains.annotations.Nullable;

public abstract class SimpleConversationEventListener implements ConversationEventListener {

    @Override
    public abstract void onNewConversation(List<IMConversation> newConversations);

    @Override
    public abstract void onConversationChanged(List<IMConversation> updateConversations);

    @Override
    public abstract void updateTotalUnreadMessageCount(long unreadCount);

    @Override
    public abstract void onSyncServerFinish();

    public void onReceiveMessage(@Nullable String peerId, boolean isCollection) {

    }

    public void onMessageSendForHideConversation(@Nullable String conversationId) {

    }

    /**
     * Returns false by default, so unless a subclass overrides it, no conversation is reported as
     * a top conversation.
     */
    public boolean isTopConversation(@Nullable String conversationId) {
        return false;
    }

    public void clearConversationMessage(@Nullable String conversationId, boolean displayUnreadMessage) {

    }

    public void clearFoldMarkAndDeleteConversation(@Nullable String conversationId) {

    }

    public void refreshUserStatusFragmentUI() {

    }

    /**
     * Returns 0 by default; a subclass that tracks unread messages must override it to report a
     * real total.
     */
    public long getUnreadTotal() {
        return 0;
    }

    public void onFriendRemarkChanged(@Nullable String id, @Nullable String remarkName) {

    }

    public void deleteConversation(@Nullable String conversationId, boolean hideFollowPage) {

    }
}
