/*
 * Holds two mutable long values, first and second, as a plain pair.
 */
package com.tellalor.sing.service.room.basicmgr;

public class IdPair {
    public long first;
    public long second;

    public IdPair(long first, long second) {
        this.first = first;
        this.second = second;
    }
}
