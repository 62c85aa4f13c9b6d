/*
 * Pairs a boolean flag with a string, both public and mutable, and the constructor sets them
 * together.
 */
package com.tellalor.sing.service.room.basicmgr;

public class BoolStringPair {
    public boolean enabled;
    public String text;

    public BoolStringPair(boolean enabled, String text) {
        this.enabled = enabled;
        this.text = text;
    }

    public String getText() { return text; }

    public boolean isEnabled() { return enabled; }
}
