/*
 * Holds one mutable int, set by the constructor, with no getter.
 */
package com.tellalor.sing.service.room.basicmgr;

public class IntHolderS4 {
    public int value;

    public IntHolderS4(int value) {
        this.value = value;
    }
}
