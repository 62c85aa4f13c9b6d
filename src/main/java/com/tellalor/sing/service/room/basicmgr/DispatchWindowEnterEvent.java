/*
 * Carries one mutable long value, set at construction, with no getter.
 */
package com.tellalor.sing.service.room.basicmgr;

public class DispatchWindowEnterEvent {
    public long value;

    public DispatchWindowEnterEvent(long value) {
        this.value = value;
    }
}
