/*
 * Event carrying one boolean flag, fixed at construction and read with getFlag.
 */
package com.tellalor.sing.service.room.basicmgr;

public class RoomClearScreenEvent {

    public boolean flag;

    public RoomClearScreenEvent(boolean flag) {
        this.flag = flag;
    }

    public boolean getFlag() {
        return flag;
    }
}
