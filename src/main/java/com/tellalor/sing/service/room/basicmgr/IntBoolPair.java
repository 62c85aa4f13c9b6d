/*
 * Pairs an int count with a boolean flag, both public fields that are also exposed through
 * getters.
 */
package com.tellalor.sing.service.room.basicmgr;

public class IntBoolPair {
    public int count;
    public boolean enabled;

    public IntBoolPair(int count, boolean enabled) {
        this.count = count;
        this.enabled = enabled;
    }

    public int getCount() { return count; }

    public boolean isEnabled() { return enabled; }
}
