package com.tellalor.sing.service.room.basicmgr;

/**
 * The value is public and mutable, so getValue reflects later writes.
 */
public class BLTGameStartedEvent {
    public boolean value;

    public BLTGameStartedEvent(boolean value) {
        this.value = value;
    }

    public boolean getValue() { return value; }
}
