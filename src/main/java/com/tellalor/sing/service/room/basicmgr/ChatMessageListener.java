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
}
