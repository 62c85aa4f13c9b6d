/*
 * Wraps one GetRoomPPConfRes response message, exposed through its public field and getPpConf.
 */
package com.tellalor.sing.service.room.basicmgr;

import pb.nano.JmRoomExt;

public class PpConfHolder {
    public JmRoomExt.GetRoomPPConfRes ppConf;

    public PpConfHolder(JmRoomExt.GetRoomPPConfRes ppConf) {
        this.ppConf = ppConf;
    }

    public JmRoomExt.GetRoomPPConfRes getPpConf() { return ppConf; }
}
