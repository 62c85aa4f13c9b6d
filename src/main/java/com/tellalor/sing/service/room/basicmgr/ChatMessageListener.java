package com.tellalor.sing.service.room.basicmgr;

import com.tellalor.sing.service.room.bean.JMTalkMessage;

/**
 * Six chat callbacks with no default bodies, so every implementer must define all of them.
 */
public interface ChatMessageListener {
    
    void onMessageCount(int count);
    
    void onChatMessage(long userId, int roomId);
    
    void onTalkMessage(JMTalkMessage talkMessage);
    
    void onTipShown(String msg);
    
    void onSendMessage(JMTalkMessage talkMessage);
    
    void onNotice(String msg);

    /**
     * The names callers also use: addMessage and addLocalMessage put a message into the local chat,
     * sendMessage and sendTalkMessage send it to the room, showDragonBall asks for dragon balls.
     */
    default void addMessage(JMTalkMessage talkMessage) {
        onSendMessage(talkMessage);
    }

    default void addLocalMessage(JMTalkMessage talkMessage) {
        onSendMessage(talkMessage);
    }

    default void sendMessage(JMTalkMessage talkMessage) {
        onTalkMessage(talkMessage);
    }

    default void sendTalkMessage(JMTalkMessage talkMessage) {
        onTalkMessage(talkMessage);
    }

    default void showDragonBall(int type) {
        onMessageCount(type);
    }
}
