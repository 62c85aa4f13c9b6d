/*
 * Wraps a list of chat messages so they are delivered together in one event.
 */
package com.tellalor.sing.service.room.basicmgr;

import com.tellalor.sing.service.room.bean.JMTalkMessage;

import java.util.List;

/**
 * 收到的一批房间聊天消息.
 */
public class ChatMessagesEvent {
    private final List<JMTalkMessage> messages;

    public ChatMessagesEvent(List<JMTalkMessage> messages) {
        // The caller's list reference is kept, not copied, so later changes to that list show
        // through getMessages.
        this.messages = messages;
    }

    public List<JMTalkMessage> getMessages() {
        return messages;
    }
}
