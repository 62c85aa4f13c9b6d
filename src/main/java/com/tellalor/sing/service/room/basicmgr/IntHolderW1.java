/*
 * Holds one mutable int, set by the constructor, with no getter.
 */
package com.tellalor.sing.service.room.basicmgr;

public class IntHolderW1 {
    public int value;

    public IntHolderW1(int value) {
        this.value = value;
    }
}
