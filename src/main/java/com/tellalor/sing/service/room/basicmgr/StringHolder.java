/*
 * Wraps one string, readable through the public field or getText.
 */
package com.tellalor.sing.service.room.basicmgr;

public class StringHolder {
    public String text;

    public StringHolder(String text) {
        this.text = text;
    }

    public String getText() { return text; }
}
