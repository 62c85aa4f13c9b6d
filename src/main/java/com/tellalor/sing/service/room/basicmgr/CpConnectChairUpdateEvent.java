package com.tellalor.sing.service.room.basicmgr;

/**
 * The chair whose CP connection is to be updated.
 */
public class CpConnectChairUpdateEvent {
    public int chairId;

    public CpConnectChairUpdateEvent(int chairId) {
        this.chairId = chairId;
    }
}
