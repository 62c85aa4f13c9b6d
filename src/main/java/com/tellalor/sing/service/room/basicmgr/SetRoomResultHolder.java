/*
 * Wraps the JmSetRoomRes given at construction, readable through the public result field or
 * getResult.
 */
package com.tellalor.sing.service.room.basicmgr;

import pb.nano.JmRoomExt;

public class SetRoomResultHolder  {


    public JmRoomExt.JmSetRoomRes result;


    public SetRoomResultHolder(JmRoomExt.JmSetRoomRes protoResult) {
        this.result = protoResult;
    }

    public JmRoomExt.JmSetRoomRes getResult() {
        return result;
    }
}
