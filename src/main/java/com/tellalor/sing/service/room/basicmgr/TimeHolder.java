/*
 * Holds one mutable long time, readable through the field or getTime.
 */
package com.tellalor.sing.service.room.basicmgr;

public class TimeHolder {
    public long time;

    public TimeHolder(long time) {
        this.time = time;
    }

    public long getTime() { return time; }
}
