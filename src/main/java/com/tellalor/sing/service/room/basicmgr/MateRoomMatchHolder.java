/*
 * Wraps one JmMateRoomMatch message as a single object, exposed through a public field and
 * getMatch.
 */
package com.tellalor.sing.service.room.basicmgr;

import pb.nano.JmRoomExt;

public class MateRoomMatchHolder {
    public JmRoomExt.JmMateRoomMatch match;

    public MateRoomMatchHolder(JmRoomExt.JmMateRoomMatch match) {
        this.match = match;
    }

    public JmRoomExt.JmMateRoomMatch getMatch() { return match; }
}
