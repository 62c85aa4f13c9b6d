/*
 * A talk message for a given talk id, passed to the parent constructor, that carries one
 * fly-screen bean through its getter and setter.
 */
package com.tellalor.sing.app.common.data;

import com.tellalor.sing.service.room.bean.JMTalkMessage;

public class JMBlackGoldPhotoMessage extends JMTalkMessage {

    private JMFlyScreenBean item;

    public JMBlackGoldPhotoMessage(long talkId) {
        super(talkId);
    }

    public JMFlyScreenBean getItem() {
        return item;
    }

    public void setItem(JMFlyScreenBean item) {
        this.item = item;
    }
}
