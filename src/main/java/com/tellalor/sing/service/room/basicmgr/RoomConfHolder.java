/*
 * Wraps one JmGetRoomConfRes response message, exposed through its public field and getRoomConf.
 */
package com.tellalor.sing.service.room.basicmgr;

import pb.nano.JmRoomExt;

public class RoomConfHolder {
    public JmRoomExt.JmGetRoomConfRes roomConf;

    public RoomConfHolder(JmRoomExt.JmGetRoomConfRes roomConf) {
        this.roomConf = roomConf;
    }

    public JmRoomExt.JmGetRoomConfRes getRoomConf() { return roomConf; }
}
