package com.tellalor.sing.service.room.basicmgr;

/**
 * Wraps one int count in a public, mutable field.
 */
public class CpConnectChairUpdateEvent {
    public int count;

    public CpConnectChairUpdateEvent(int count) {
        this.count = count;
    }
}
