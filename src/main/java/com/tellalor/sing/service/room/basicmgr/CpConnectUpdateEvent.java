/*
 * Immutable holder for one connection count, set in the constructor and read back unchanged.
 */
package com.tellalor.sing.service.room.basicmgr;

/**
 * CP 连线数量变化.
 */
public class CpConnectUpdateEvent {
    private final int count;

    public CpConnectUpdateEvent(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }
}
