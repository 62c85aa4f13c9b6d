package com.tellalor.sing.service.room.basicmgr;

/**
 * Holds one int, e.g. the error code of a failed sit-on-chair request.
 */
public class IntHolder {
    public int value;

    public IntHolder(int value) {
        this.value = value;
    }
}
