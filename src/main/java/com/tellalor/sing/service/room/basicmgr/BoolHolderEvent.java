package com.tellalor.sing.service.room.basicmgr;

/**
 * Holds one boolean; true closes the game result dialog.
 */
public class BoolHolderEvent {
    private final boolean value;

    public BoolHolderEvent(boolean value) {
        this.value = value;
    }

    public boolean getValue() {
        return value;
    }
}
