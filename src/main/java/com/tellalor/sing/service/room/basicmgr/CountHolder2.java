package com.tellalor.sing.service.room.basicmgr;

/**
 * Wraps one int count in a public, mutable field.
 */
public class CountHolder2 {
    public int count;

    public CountHolder2(int count) {
        this.count = count;
    }
}
