/*
 * Holds one mutable int in a public field that holders can change.
 */
package com.tellalor.sing.service.room.basicmgr;

public class IntValueBox {
    public int value;

    public IntValueBox(int value) {
        this.value = value;
    }
}
