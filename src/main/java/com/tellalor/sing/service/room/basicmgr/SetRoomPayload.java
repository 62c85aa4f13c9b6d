/*
 * Wraps the JmSetRoomRes passed at construction, readable through the public field or getResult.
 */
package com.tellalor.sing.service.room.basicmgr;

import pb.nano.JmRoomExt;

public class SetRoomPayload {

    public JmRoomExt.JmSetRoomRes result;

    public SetRoomPayload(JmRoomExt.JmSetRoomRes result) {
        this.result = result;
    }

    public JmRoomExt.JmSetRoomRes getResult() {
        return result;
    }
}
