/*
 * Holds two int arrays by reference without copying them, and each array is exposed through its
 * own getter.
 */
package com.tellalor.sing.service.room.basicmgr;

public class IntArrayPair {
    public int[] first;
    public int[] second;

    public IntArrayPair(int[] first, int[] second) {
        this.first = first;
        this.second = second;
    }

    public int[] getSecond() { return second; }

    public int[] getFirst() { return first; }
}
