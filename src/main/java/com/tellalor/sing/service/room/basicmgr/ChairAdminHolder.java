/*
 * Wraps a single JmBroadcastChairAdminOpt message in one object, and the public field can be
 * replaced after construction.
 */
package com.tellalor.sing.service.room.basicmgr;

import pb.nano.JmRoomExt;

public class ChairAdminHolder {
    public JmRoomExt.JmBroadcastChairAdminOpt opt;

    public ChairAdminHolder(JmRoomExt.JmBroadcastChairAdminOpt opt) {
        this.opt = opt;
    }

    public JmRoomExt.JmBroadcastChairAdminOpt getOpt() { return opt; }
}
