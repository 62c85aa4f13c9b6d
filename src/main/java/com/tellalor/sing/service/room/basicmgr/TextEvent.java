package com.tellalor.sing.service.room.basicmgr;

/**
 * Event carrying one text value; null is stored as given.
 */
public class TextEvent {
    public String text;

    public TextEvent(String str) {
        text = str;
    }

}
