/*
 * Holds one mutable long, set by the constructor, with no getter.
 */
package com.tellalor.sing.service.room.basicmgr;

public class RoomIdHolderR4 {
    public long value;

    public RoomIdHolderR4(long value) {
        this.value = value;
    }
}
