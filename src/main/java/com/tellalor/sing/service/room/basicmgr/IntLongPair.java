/*
 * Pairs an int index with a long timestamp, and the class defines no getters.
 */
package com.tellalor.sing.service.room.basicmgr;

public class IntLongPair {
    public int index;
    public long timestamp;

    public IntLongPair(int index, long timestamp) {
        this.index = index;
        this.timestamp = timestamp;
    }
}
