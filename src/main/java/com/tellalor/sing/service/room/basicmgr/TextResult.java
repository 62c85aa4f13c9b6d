/*
 * Holds one text string, readable through its public field or getText.
 */
package com.tellalor.sing.service.room.basicmgr;

public class TextResult {
    public String text;

    public TextResult(int errorCode, String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
