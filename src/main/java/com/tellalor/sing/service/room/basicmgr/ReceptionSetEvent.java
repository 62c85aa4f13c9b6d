/*
 * Carries the server's reply to a set-reception request; RoomService posts it on the event bus
 * when that request succeeds.
 */
package com.tellalor.sing.service.room.basicmgr;

import pb.nano.JmRoomExt;

public class ReceptionSetEvent {
    public JmRoomExt.JmSetReceptionRes reception;

    public ReceptionSetEvent(JmRoomExt.JmSetReceptionRes reception) {
        this.reception = reception;
    }

    public JmRoomExt.JmSetReceptionRes getReception() {
        return reception;
    }
}
