/*
 * Wraps one JMTalkMessage in a public field so it can be passed along.
 */
package app.gift;

import com.tellalor.sing.service.room.bean.JMTalkMessage;

public class TalkMessageHolder {
    public JMTalkMessage message;
    public TalkMessageHolder(JMTalkMessage message1){
        message = message1;
    }
}
