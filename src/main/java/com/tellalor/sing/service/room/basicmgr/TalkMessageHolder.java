/*
 * Wraps one JMTalkMessage so it can be passed as a single object, exposed through getMessage.
 */
package com.tellalor.sing.service.room.basicmgr;

import com.tellalor.sing.service.room.bean.JMTalkMessage;

public class TalkMessageHolder {
    public JMTalkMessage message;

    public TalkMessageHolder(JMTalkMessage message) {
        this.message = message;
    }

    public JMTalkMessage getMessage() { return message; }
}
