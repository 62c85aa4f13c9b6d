/*
 * Wraps one JmBroadcastForbidSpeak message so it travels as a single object, and the field stays
 * public and replaceable.
 */
package com.tellalor.sing.service.room.basicmgr;

import pb.nano.JmRoomExt;

public class ForbidSpeakHolder {
    public JmRoomExt.JmBroadcastForbidSpeak forbidSpeak;

    public ForbidSpeakHolder(JmRoomExt.JmBroadcastForbidSpeak forbidSpeak) {
        this.forbidSpeak = forbidSpeak;
    }

    public JmRoomExt.JmBroadcastForbidSpeak getForbidSpeak() { return forbidSpeak; }
}
