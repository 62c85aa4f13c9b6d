/*
 * Holds a list of JMTalkMessage by reference, and the getter returns that same list, so changes
 * made through it show in the holder.
 */
package com.tellalor.sing.service.room.basicmgr;

import com.tellalor.sing.service.room.bean.JMTalkMessage;

import java.util.List;

public class TalkMessageListT3 {
    public List<JMTalkMessage> messages;

    public TalkMessageListT3(List<JMTalkMessage> messages) {
        this.messages = messages;
    }

    public List<JMTalkMessage> getMessages() { return messages; }
}
