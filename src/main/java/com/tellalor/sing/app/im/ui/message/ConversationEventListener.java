/*
 * Receives conversation-list events: newly created conversations, changed conversations, the total
 * unread count, and the end of a server sync.
 */
package com.tellalor.sing.app.im.ui.message;

import com.tellalor.sdk.im.interfaces.beans.IMConversation;

import java.util.List;

/**
 * desc: 会话列表界面各种事件的监听
 */
public interface ConversationEventListener {

    void onNewConversation(List<IMConversation> newConversations);

    void onConversationChanged(List<IMConversation> updateConversations);

    void updateTotalUnreadMessageCount(long unreadCount);

    void onSyncServerFinish();
}
