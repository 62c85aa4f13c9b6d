/*
 * Holds one mutable int, set by the constructor, with no getter.
 */
package com.tellalor.sing.service.room.basicmgr;

public class IntHolderT1 {
    public int value;

    public IntHolderT1(int value) {
        this.value = value;
    }
}
