package com.tellalor.sing.service.room.basicmgr;

/**
 * Wraps one int type in a public, mutable field.
 */
public class BilliardGameBackgroundEvent {
    public int type;

    public BilliardGameBackgroundEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
