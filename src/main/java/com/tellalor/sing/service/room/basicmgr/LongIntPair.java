/*
 * Pairs a long timestamp with an int index, and the constructor takes the timestamp first, unlike
 * the field order.
 */
package com.tellalor.sing.service.room.basicmgr;

public class LongIntPair {
    public int index;
    public long timestamp;

    public LongIntPair(long timestamp, int index) {
        this.timestamp = timestamp;
        this.index = index;
    }

    public long getTimestamp() { return timestamp; }

    public int getIndex() { return index; }
}
